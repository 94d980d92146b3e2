/*
 * Holds one glossary entry row, set through the constructor and read through getters.
 * MinimumGlossary carries only its id, title, type and subType, and CompleteGlossaryItem pairs it
 * with its texts.
 */
package com.garvirio.core.entities;

import java.io.Serializable;

/**
 * An entry of a glossary chapter; type and subType select the glossary it belongs to.
 */
public class GlossaryItem implements Serializable {
    private int id;
    /**
     * chapter is the owning chapter's id as an int, not a Chapter object.
     */
    private int chapter;
    private String title;
    private int orderValue;
    private String sectionRef;
    /**
     * These are plain ints, so a missing code cannot be null here, unlike HomeSection.subType.
     */
    private int type;
    private int subType;

    public GlossaryItem(int id, int chapter, String title, int orderValue, String sectionRef, int type, int subType) {
        this.id = id;
        this.chapter = chapter;
        this.title = title;
        this.orderValue = orderValue;
        this.sectionRef = sectionRef;
        this.type = type;
        this.subType = subType;
    }

    public int getId() {
        return id;
    }

    public int getChapter() {
        return chapter;
    }

    public String getTitle() {
        return title;
    }

    public int getOrderValue() {
        return orderValue;
    }

    public String getSectionRef() {
        return sectionRef;
    }

    public int getType() {
        return type;
    }

    public int getSubType() {
        return subType;
    }
}
