/*
 * Holds an item node that may nest: items holds children of the same type and parent holds the
 * parent's id, so these objects form an item tree. It also links back to its Section, and
 * CompleteItem pairs an item with its full contents.
 */
package com.garvirio.core.entities;

import java.io.Serializable;
import java.util.List;

/**
 * A bullet item of a section or paragraph, with its child items and contents.
 */
public class Item implements Serializable {
    private Integer id;
    private String annotation;
    private String itemID;
    private Integer itemOrder;
    /**
     * parent is an id, not an Item, and it is boxed, so it can be null.
     */
    private Integer parent;
    private List<Item> items;
    private List<Content> contents;
    /**
     * This back link to Section means a graph of sections and items can point both ways. Java
     * serialization writes each object once and follows such links without looping.
     */
    private Section section;

    public Item(Integer id, String annotation, String itemID, Integer itemOrder, Integer parent, List<Item> items, List<Content> contents, Section section) {
        this.id = id;
        this.annotation = annotation;
        this.itemID = itemID;
        this.itemOrder = itemOrder;
        this.parent = parent;
        this.items = items;
        this.contents = contents;
        this.section = section;
    }

    public Integer getId() {
        return id;
    }

    public String getAnnotation() {
        return annotation;
    }

    public String getItemID() {
        return itemID;
    }

    public Integer getItemOrder() {
        return itemOrder;
    }

    public Integer getParent() {
        return parent;
    }

    public List<Item> getItems() {
        return items;
    }

    public List<Content> getContents() {
        return contents;
    }

    public Section getSection() {
        return section;
    }
}
