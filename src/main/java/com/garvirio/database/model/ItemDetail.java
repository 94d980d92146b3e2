/*
 * Holds the records attached to one item inside a SectionGroup: a single GlossaryTextRoomEntity
 * and lists of AssetRecord, CrossRefRoomEntity, IntraRefRoomEntity and StyleRecord entries. Field
 * names do not match the types they hold, so go by the declared type when filling it. Every field
 * is null until its setter runs.
 */
package com.garvirio.database.model;

import com.garvirio.database.AssetRecord;
import com.garvirio.database.CrossRefRoomEntity;
import com.garvirio.database.GlossaryTextRoomEntity;
import com.garvirio.database.IntraRefRoomEntity;
import com.garvirio.database.StyleRecord;

import java.io.Serializable;
import java.util.List;

public class ItemDetail implements Serializable {

    /**
     * Accessor names follow the field name categories, although the elements are AssetRecord
     * entries.
     */
    private List<AssetRecord> categories;
    private List<CrossRefRoomEntity> texts;

    /**
     * The only field that holds a single entity rather than a list.
     */
    private GlossaryTextRoomEntity media;

    private  List<IntraRefRoomEntity> links;

    /**
     * Accessor names follow the field name images, although the elements are StyleRecord entries.
     */
    private  List<StyleRecord> images;

    public List<AssetRecord> getCategories() {
        return categories;
    }

    public List<CrossRefRoomEntity> getTexts() {
        return texts;
    }

    public GlossaryTextRoomEntity getMedia() {
        return media;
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

    public void setTexts(List<CrossRefRoomEntity> texts) {
        this.texts = texts;
    }

    public void setMedia(GlossaryTextRoomEntity media) {
        this.media = media;
    }

    public void setLinks(List<IntraRefRoomEntity> links) {
        this.links = links;
    }

    public void setImages(List<StyleRecord> images) {
        this.images = images;
    }
}
