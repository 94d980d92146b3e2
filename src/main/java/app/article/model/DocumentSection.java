/*
 * Pairs a GlossaryItem header with a list of Article items; after the no-argument constructor both
 * stay null.
 */
package app.article.model;

import java.io.Serializable;
import java.util.List;

public class DocumentSection implements Serializable {
    private List<Article>  items ;
    private GlossaryItem header ;

    public DocumentSection() {
    }

    public DocumentSection(GlossaryItem header, List<Article> items)  {
        this.header = header;
        this.items = items;
    }

    public List<Article> getItems() {
        return items;
    }

    public GlossaryItem getHeader() {
        return header;
    }

}
