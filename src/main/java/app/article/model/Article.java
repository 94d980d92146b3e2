/*
 * Plain data holder for an article: a GlossaryText title plus four lists, typed as Asset for
 * sections, CrossRef for references, IntraRef for images and Style for tables.
 */
package app.article.model;

import java.io.Serializable;
import java.util.List;

public class Article implements Serializable {
    private GlossaryText title;
    private List<Asset> sections;
    private List<CrossRef> references;
    private List<IntraRef> images;
    private List<Style> tables;

    public Article() {
    }

    /**
     * Stores each list reference as passed, so later changes made by the caller show through the
     * getters.
     */
    public Article(GlossaryText title, List<Asset> sections, List<CrossRef> references, List<IntraRef> images, List<Style> tables) {
        this.title = title;
        this.sections = sections;
        this.references = references;
        this.images = images;
        this.tables = tables;
    }

    /**
     * Returns the references field, which is null after the no-argument constructor.
     */
    public List<CrossRef> getCrossRefList() {
        return references;
    }

    public GlossaryText getTitle() {
        return title;
    }

    public List<IntraRef> getIntraRefList() {
        return images;
    }

    public List<Style> getTables() {
        return tables;
    }

}
