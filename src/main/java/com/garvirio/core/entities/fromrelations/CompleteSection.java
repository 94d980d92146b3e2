/*
 * Pairs a Section with CompleteParagraphe and CompleteItem lists, giving a section body with each
 * run's assets, styles and references. CompleteChapter holds a list of these.
 */
package com.garvirio.core.entities.fromrelations;

import com.garvirio.core.entities.Section;
import java.io.Serializable;
import java.util.List;

/**
 * A section with its paragraphs and items.
 */
public class CompleteSection implements Serializable {
    private Section section;
    /**
     * The lists are stored as given and may be null; the Section's own items and paragraphes
     * remain separate fields.
     */
    private List<CompleteParagraphe> completeParagrapheList;
    private List<CompleteItem> completeItemList;

    public CompleteSection(Section section, List<CompleteParagraphe> completeParagrapheList, List<CompleteItem> completeItemList) {
        this.section = section;
        this.completeParagrapheList = completeParagrapheList;
        this.completeItemList = completeItemList;
    }

    public Section getSection() {
        return section;
    }

    public List<CompleteParagraphe> getCompleteParagrapheList() {
        return completeParagrapheList;
    }

    public List<CompleteItem> getCompleteItemList() {
        return completeItemList;
    }
}
