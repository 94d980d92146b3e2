/*
 * Holds one text row of a glossary item; CompleteGlossaryText pairs it with its assets, references
 * and styles.
 */
package com.garvirio.core.entities;

import java.io.Serializable;

/**
 * One text of a glossary item.
 */
public class GlossaryText implements Serializable {
    private int id;
    /**
     * Id of the owning GlossaryItem, stored as an int rather than a link.
     */
    private int glossaryItem;
    private String text;
    private int orderText;

    public GlossaryText(int id, int glossaryItem, String text, int orderText) {
        this.id = id;
        this.glossaryItem = glossaryItem;
        this.text = text;
        this.orderText = orderText;
    }

    public int getId() {
        return id;
    }

    public int getGlossaryItem() {
        return glossaryItem;
    }

    public String getText() {
        return text;
    }

    public int getOrderText() {
        return orderText;
    }
}
