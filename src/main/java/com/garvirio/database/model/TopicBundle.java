/*
 * Pairs an ItemRecord summary with the PageContent entries under it; CategoryTree and CategoryNode
 * each hold a list of these. Serializable, with fields null until set.
 */
package com.garvirio.database.model;

import com.garvirio.database.ItemRecord;

import java.io.Serializable;
import java.util.List;

public class TopicBundle implements Serializable {

    private ItemRecord summary;
    private List<PageContent> contents;

    public List<PageContent> getContents() {
        return contents;
    }

    public ItemRecord getSummary() {
        return summary;
    }

    public void setContents(List<PageContent> contents) {
        this.contents = contents;
    }

    public void setSummary(ItemRecord summary) {
        this.summary = summary;
    }
}
