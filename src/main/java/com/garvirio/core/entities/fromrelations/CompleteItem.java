/*
 * Pairs an Item with its CompleteContent list; CompleteParagraphe and CompleteSection hold these.
 */
package com.garvirio.core.entities.fromrelations;

import com.garvirio.core.entities.Item;
import java.io.Serializable;
import java.util.List;

/**
 * An item with its contents.
 */
public class CompleteItem implements Serializable {
    private Item item;
    private List<CompleteContent> completeContentList;

    public CompleteItem(Item item, List<CompleteContent> completeContentList) {
        this.item = item;
        this.completeContentList = completeContentList;
    }

    public Item getItem() {
        return item;
    }

    public List<CompleteContent> getCompleteContentList() {
        return completeContentList;
    }

    public CompleteContent getFirstCompleteContent() {
        // Returns null for a null or empty list, and element 0 otherwise; the other entries are
        // reached only through getCompleteContentList.
        return completeContentList == null || completeContentList.isEmpty() ? null : completeContentList.get(0);
    }
}
