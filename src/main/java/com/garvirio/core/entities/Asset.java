/*
 * Holds one asset record, built once through the constructor and read through getters only. No
 * setter is shown, so the values stay as given. Parceler's @Parcel lets it travel in Android
 * parcels, and Serializable covers Java serialization.
 */
package com.garvirio.core.entities;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

import java.io.Serializable;

/**
 * An image or figure attached to a content or glossary text.
 */
@Parcel
public class Asset implements Serializable {
    private int id;
    /**
     * crossRef and content are plain int ids of the owning rows, not object links.
     */
    private int crossRef;
    private int content;
    private String assetRef;
    private String title;
    private String caption;
    private String source;
    private String link;

    /**
     * Parceler builds the instance through this constructor, so its parameter names must keep
     * matching the field names.
     */
    @ParcelConstructor
    public Asset(int id, int crossRef, int content, String assetRef, String title, String caption, String source, String link) {
        this.id = id;
        this.crossRef = crossRef;
        this.content = content;
        this.assetRef = assetRef;
        this.title = title;
        this.caption = caption;
        this.source = source;
        this.link = link;
    }

    public int getId() {
        return id;
    }

    public int getCrossRef() {
        return crossRef;
    }

    public int getContent() {
        return content;
    }

    public String getAssetRef() {
        return assetRef;
    }

    public String getTitle() {
        return title;
    }

    public String getCaption() {
        return caption;
    }

    public String getSource() {
        return source;
    }

    public String getLink() {
        return link;
    }
}
