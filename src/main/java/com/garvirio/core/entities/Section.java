/*
 * Holds one section node of a chapter and its tree. sections holds child sections,
 * sectionFullParent points to a parent section, items and paragraphes hold its body, and chapter
 * links the owning Chapter. All values come in once through the constructor. CompleteSection pairs
 * a section with CompleteParagraphe and CompleteItem lists.
 */
package com.garvirio.core.entities;

import java.io.Serializable;
import java.util.List;

/**
 * A section of a chapter, with its items, paragraphs and child sections.
 */
public class Section implements Serializable {
    /**
     * id, subType and orderValue are boxed and may be null; unboxing a null throws.
     */
    private Integer id;
    private String annotation;
    private String fileName;
    private Integer subType;
    private Integer orderValue;
    /**
     * CrossRef and GlossaryItem also carry a sectionRef string of the same name.
     */
    private String sectionRef;
    private String startBy;
    private String title;
    private Chapter chapter;
    private List<Item> items;
    private List<Paragraphe> paragraphes;
    private List<Section> sections;
    private String styleType;
    /**
     * Items and paragraphs also point back to a Section, so the graph can hold cycles. Java
     * serialization writes each object once, but code that walks these links by hand must guard
     * against looping.
     */
    private Section sectionFullParent;

    public Section(Integer id, String annotation, String fileName, Integer subType, Integer orderValue, String sectionRef, String startBy, String title, Chapter chapter, List<Item> items, List<Paragraphe> paragraphes, List<Section> sections, String styleType, Section sectionFullParent) {
        this.id = id;
        this.annotation = annotation;
        this.fileName = fileName;
        this.subType = subType;
        this.orderValue = orderValue;
        this.sectionRef = sectionRef;
        this.startBy = startBy;
        this.title = title;
        this.chapter = chapter;
        this.items = items;
        this.paragraphes = paragraphes;
        this.sections = sections;
        this.styleType = styleType;
        this.sectionFullParent = sectionFullParent;
    }

    public Integer getId() {
        return id;
    }

    public String getAnnotation() {
        return annotation;
    }

    public String getFileName() {
        return fileName;
    }

    public Integer getSubType() {
        return subType;
    }

    public Integer getOrderValue() {
        return orderValue;
    }

    public String getSectionRef() {
        return sectionRef;
    }

    public String getStartBy() {
        return startBy;
    }

    public String getTitle() {
        return title;
    }

    public Chapter getChapter() {
        return chapter;
    }

    public List<Item> getItems() {
        return items;
    }

    public List<Paragraphe> getParagraphes() {
        return paragraphes;
    }

    public List<Section> getSections() {
        return sections;
    }

    public String getStyleType() {
        return styleType;
    }

    public Section getSectionFullParent() {
        return sectionFullParent;
    }
}
