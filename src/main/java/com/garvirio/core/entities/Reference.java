package com.garvirio.core.entities;

import java.io.Serializable;

/**
 * The source of a revision card: a title and a picture name.
 */
public class Reference implements Serializable {
    private Integer id;
    private String title;
    private String picture;

    public Reference(Integer id, String title, String picture) {
        this.id = id;
        this.title = title;
        this.picture = picture;
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }
}
