/*
 * Holds one search hit for a user: the kind of match, its content type and sub type, the title
 * shown and a date. Values are set in the constructor and read through getters.
 */
package com.garvirio.core.entities;

import java.io.Serializable;
import java.util.Date;

/**
 * A search hit: type tells what was found (1 glossary item, 11 section, 12 subsection).
 */
public class SearchItem implements Serializable {
    private int id;
    private int userId;
    /**
     * Nothing in this class checks that type holds one of the codes named above.
     */
    private int type;
    private int contentType;
    private int contentSubType;
    private String title;
    /**
     * The Date object passed in is kept and returned as the same instance, and Date is mutable, so
     * changing it through getDate changes this item.
     */
    private Date date;

    public SearchItem(int id, int userId, int type, int contentType, int contentSubType, String title, Date date) {
        this.id = id;
        this.userId = userId;
        this.type = type;
        this.contentType = contentType;
        this.contentSubType = contentSubType;
        this.title = title;
        this.date = date;
    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public int getType() {
        return type;
    }

    public int getContentType() {
        return contentType;
    }

    public int getContentSubType() {
        return contentSubType;
    }

    public String getTitle() {
        return title;
    }

    public Date getDate() {
        return date;
    }
}
