/*
 * Holds one paragraph with its content runs and items, set once in the constructor and read
 * through getters. CompleteParagraphe pairs it with the fuller CompleteContent and CompleteItem
 * lists.
 */
package com.garvirio.core.entities;

import java.io.Serializable;
import java.util.List;

/**
 * A paragraph of a section, with its contents and items.
 */
public class Paragraphe implements Serializable {
    private Integer id;
    /**
     * orderValue is boxed and may be null, so sorting on it needs a null check.
     */
    private Integer orderValue;
    private String paraID;
    private String title;
    /**
     * The lists are stored and returned as given with no copy, so edits made through the getters
     * reach this object.
     */
    private List<Content> contents;
    private List<Item> items;
    private Section section;

    public Paragraphe(Integer id, Integer orderValue, String paraID, String title, List<Content> contents, List<Item> items, Section section) {
        this.id = id;
        this.orderValue = orderValue;
        this.paraID = paraID;
        this.title = title;
        this.contents = contents;
        this.items = items;
        this.section = section;
    }

    public Integer getId() {
        return id;
    }

    public Integer getOrderValue() {
        return orderValue;
    }

    public String getParaID() {
        return paraID;
    }

    public String getTitle() {
        return title;
    }

    public List<Content> getContents() {
        return contents;
    }

    public List<Item> getItems() {
        return items;
    }

    public Section getSection() {
        return section;
    }
}
