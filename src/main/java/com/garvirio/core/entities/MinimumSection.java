package com.garvirio.core.entities;

import java.io.Serializable;

/**
 * The id, title and sub type of a section, as search reads it.
 */
public class MinimumSection implements Serializable {
    private int id;
    private String title;
    private int subType;

    public MinimumSection(int id, String title, int subType) {
        this.id = id;
        this.title = title;
        this.subType = subType;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getSubType() {
        return subType;
    }
}
