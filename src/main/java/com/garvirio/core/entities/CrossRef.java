/*
 * Holds a cross-reference row: it links a text to a section by sectionRef and carries the assets
 * shown with it. Values are set once in the constructor.
 */
package com.garvirio.core.entities;

import java.io.Serializable;
import java.util.List;

/**
 * A cross reference from a content or glossary text to a section.
 */
public class CrossRef implements Serializable {
    private int id;
    private String sectionRef;
    private String text;
    /**
     * The list is stored and returned as given, so a change made through the getter also changes
     * this object.
     */
    private List<Asset> assets;
    /**
     * glossaryText and content are ids of the owning text rows, held as plain ints.
     */
    private int glossaryText;
    private int content;

    public CrossRef(int id, String sectionRef, String text, List<Asset> assets, int glossaryText, int content) {
        this.id = id;
        this.sectionRef = sectionRef;
        this.text = text;
        this.assets = assets;
        this.glossaryText = glossaryText;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public String getSectionRef() {
        return sectionRef;
    }

    public String getText() {
        return text;
    }

    public List<Asset> getAssets() {
        return assets;
    }

    public int getGlossaryText() {
        return glossaryText;
    }

    public int getContent() {
        return content;
    }
}
