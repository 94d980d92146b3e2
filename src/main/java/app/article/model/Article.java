package app.article.model;

import java.io.Serializable;
import java.util.List;

/**
 * Fields stay null after the no-arg constructor; getters return stored lists directly.
 */
public class Article implements Serializable {
    private GlossaryText2 title;
    private List<Asset2> sections;
    private List<CrossRef2> references;
    private List<IntraRef2> images;
    private List<Style2> tables;

    public Article() {
    }

    /**
     * Lists are kept as passed, so later caller changes show through.
     */
    public Article(GlossaryText2 title, List<Asset2> sections, List<CrossRef2> references, List<IntraRef2> images, List<Style2> tables) {
        this.title = title;
        this.sections = sections;
        this.references = references;
        this.images = images;
        this.tables = tables;
    }

    public List<CrossRef2> getReferences() {
        return references;
    }

    public GlossaryText2 getTitle() {
        return title;
    }

    public List<IntraRef2> getImages() {
        return images;
    }

    public List<Style2> getTables() {
        return tables;
    }

}
