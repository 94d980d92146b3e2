/*
 * Holds one home-screen card row, set once through the constructor. getHomeType turns its type
 * code into a SectionType through the shared ContentMapper instance, so the screen a card opens is
 * decided there, not here. CompleteHomeCategory pairs a category with its sections.
 */
package com.garvirio.core.entities;

import app.content.mapping.ContentMapper;
import app.glossary.model.SectionType;
import java.io.Serializable;

/**
 * A card of the home screen. title, description, subDescription and coverImage are resource names; activated 0 locks it for anonymous users.
 */
public class HomeCategory implements Serializable {
    private int id;
    private String title;
    private String description;
    /**
     * hidden and ordre are plain ints, while type and activated are boxed and may be null.
     */
    private int hidden;
    private int ordre;
    private Integer type;
    /**
     * Because this is boxed, a caller comparing it with 0 must handle null.
     */
    private Integer activated;
    private String subDescription;
    private String coverImage;

    public HomeCategory(int id, String title, String description, int hidden, int ordre, Integer type, Integer activated, String subDescription, String coverImage) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.hidden = hidden;
        this.ordre = ordre;
        this.type = type;
        this.activated = activated;
        this.subDescription = subDescription;
        this.coverImage = coverImage;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getHidden() {
        return hidden;
    }

    public int getOrdre() {
        return ordre;
    }

    public Integer getType() {
        return type;
    }

    public Integer getActivated() {
        return activated;
    }

    public String getSubDescription() {
        return subDescription;
    }

    public String getCoverImage() {
        return coverImage;
    }

    /**
     * The screen this category opens, from its type code.
     */
    public SectionType getHomeType() {
        // A null type is passed to the mapper as 0, so a row without a type gets whatever category
        // 0 maps to instead of an unboxing NullPointerException.
        return ContentMapper.getInstance().toContentCategory(type == null ? 0 : type);
    }
}
