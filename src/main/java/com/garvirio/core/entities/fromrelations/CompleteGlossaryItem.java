/*
 * Pairs a GlossaryItem with its CompleteGlossaryText list, and CompleteChapter holds a list of
 * these. Both values are set once in the constructor and returned as given, with no copy of the
 * list.
 */
package com.garvirio.core.entities.fromrelations;

import com.garvirio.core.entities.GlossaryItem;
import java.io.Serializable;
import java.util.List;

/**
 * A glossary item with its texts.
 */
public class CompleteGlossaryItem implements Serializable {
    private GlossaryItem glossaryItem;
    /**
     * This is null if the caller passes null.
     */
    private List<CompleteGlossaryText> completeGlossaryTextList;

    public CompleteGlossaryItem(GlossaryItem glossaryItem, List<CompleteGlossaryText> completeGlossaryTextList) {
        this.glossaryItem = glossaryItem;
        this.completeGlossaryTextList = completeGlossaryTextList;
    }

    public GlossaryItem getGlossaryItem() {
        return glossaryItem;
    }

    public List<CompleteGlossaryText> getCompleteGlossaryTextList() {
        return completeGlossaryTextList;
    }
}
