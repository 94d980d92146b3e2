package com.garvirio.core.entities;

import java.io.Serializable;

/**
 * The id, title and kind of a glossary item, as search reads it.
 */
public class MinimumGlossary implements Serializable {
    private int id;
    private String title;
    private int type;
    private int subType;

    public MinimumGlossary(int id, String title, int type, int subType) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.subType = subType;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getSubType() {
        return subType;
    }
}
