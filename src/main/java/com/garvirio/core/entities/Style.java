/*
 * Holds one style row for a text run: htmlContent and styleType as strings, plus glossaryText and
 * content as plain int ids of the owning rows. CompleteContent.getStyle reads the first such row
 * through ContentMapper.
 */
package com.garvirio.core.entities;

import java.io.Serializable;

/**
 * The style of a content or glossary text (styleType such as bold, cross-ref).
 */
public class Style implements Serializable {
    private int id;
    private int glossaryText;
    private int content;
    /**
     * Both strings are stored as given; no parsing or checking happens here.
     */
    private String htmlContent;
    private String styleType;

    public Style(int id, int glossaryText, int content, String htmlContent, String styleType) {
        this.id = id;
        this.glossaryText = glossaryText;
        this.content = content;
        this.htmlContent = htmlContent;
        this.styleType = styleType;
    }

    public int getId() {
        return id;
    }

    public int getGlossaryText() {
        return glossaryText;
    }

    public int getContent() {
        return content;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public String getStyleType() {
        return styleType;
    }
}
