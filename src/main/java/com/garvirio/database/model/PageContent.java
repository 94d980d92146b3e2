/*
 * Holds one Content2 page with the cross-reference, intra-reference, style and asset lists
 * attached to it; TopicBundle and CategoryNode keep lists of these. Besides the plain accessors,
 * firstText and firstLink read the head of a list so the caller need not check for null or empty
 * first.
 */
package com.garvirio.database.model;

import com.garvirio.database.AssetRecord;
import com.garvirio.database.Content2;
import com.garvirio.database.CrossRefRoomEntity;
import com.garvirio.database.IntraRefRoomEntity;
import com.garvirio.database.StyleRecord;

import java.io.Serializable;
import java.util.List;

public class PageContent implements Serializable {

    private Content2 page;

    private List<CrossRefRoomEntity> texts;
    private List<IntraRefRoomEntity> links;
    private List<StyleRecord> images;
    private List<AssetRecord> categories;

    public List<AssetRecord> getCategories() {
        return categories;
    }

    public Content2 getPage() {
        return page;
    }

    /**
     * Returns null both when texts was never set and when it was set to an empty list, so a null
     * result cannot tell the two apart.
     */
    public CrossRefRoomEntity firstText() {
        if (texts != null && !texts.isEmpty()) {
            return texts.get(0);
        }
        return null;
    }

    public List<CrossRefRoomEntity> getTexts() {
        return texts;
    }

    /**
     * Follows the same rule as firstText: for links set to [a, b] it returns a, and for null or an
     * empty list it returns null.
     */
    public IntraRefRoomEntity firstLink() {
        if (links != null && !links.isEmpty()) {
            return links.get(0);
        }
        return null;
    }

    public List<IntraRefRoomEntity> getLinks() {
        return links;
    }

    public List<StyleRecord> getImages() {
        return images;
    }

    public void setCategories(List<AssetRecord> categories) {
        this.categories = categories;
    }

    public void setPage(Content2 page) {
        this.page = page;
    }

    public void setTexts(List<CrossRefRoomEntity> texts) {
        this.texts = texts;
    }

    public void setLinks(List<IntraRefRoomEntity> links) {
        this.links = links;
    }

    public void setImages(List<StyleRecord> images) {
        this.images = images;
    }
}
