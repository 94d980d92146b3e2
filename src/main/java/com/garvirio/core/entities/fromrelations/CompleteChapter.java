/*
 * Groups a Chapter with its CompleteGlossaryItem and CompleteSection lists, so one object carries
 * a whole chapter tree. It also has a no-arg constructor, which leaves all three fields null.
 */
package com.garvirio.core.entities.fromrelations;

import com.garvirio.core.entities.Chapter;
import java.io.Serializable;
import java.util.List;

/**
 * A chapter with its glossary items and sections.
 */
public class CompleteChapter implements Serializable {
    private Chapter chapter;
    private List<CompleteGlossaryItem> completeGlossaryItemList;
    private List<CompleteSection> completeSectionList;

    /**
     * Objects built with this constructor return null from every getter, not empty lists.
     */
    public CompleteChapter() {
    }

    public CompleteChapter(Chapter chapter, List<CompleteGlossaryItem> completeGlossaryItemList, List<CompleteSection> completeSectionList) {
        this.chapter = chapter;
        this.completeGlossaryItemList = completeGlossaryItemList;
        this.completeSectionList = completeSectionList;
    }

    public Chapter getChapter() {
        return chapter;
    }

    public List<CompleteGlossaryItem> getCompleteGlossaryItemList() {
        return completeGlossaryItemList;
    }

    public List<CompleteSection> getCompleteSectionList() {
        return completeSectionList;
    }
}
