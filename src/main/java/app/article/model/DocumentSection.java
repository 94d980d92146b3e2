package app.article.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing needs header and items serializable; the no-arg constructor leaves both null.
 */
public class DocumentSection implements Serializable {
    private List<Article>  items ;
    private GlossaryItem2 header ;

    public DocumentSection() {
    }

    public DocumentSection(GlossaryItem2 header, List<Article> items)  {
        this.header = header;
        this.items = items;
    }

    public List<Article> getItems() {
        return items;
    }

    public GlossaryItem2 getHeader() {
        return header;
    }

}
