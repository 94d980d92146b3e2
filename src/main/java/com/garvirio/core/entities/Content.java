/*
 * Holds one text run and at most one of each attached object. CompleteContent pairs a Content with
 * the full lists those objects were picked from.
 */
package com.garvirio.core.entities;

import java.io.Serializable;

/**
 * One text run of a paragraph or item, with its first link, asset, style and reference.
 */
public class Content implements Serializable {
    /**
     * id and textOrder are boxed, so either can be null, and unboxing a null into an int would
     * throw.
     */
    private Integer id;
    private Integer textOrder;
    private String text;
    /**
     * Each reference object may be null when the run has none, and the getters hand back the
     * stored object as is.
     */
    private CrossRef crossRef;
    private Asset asset;
    private Style style;
    private IntraRef intraRef;

    public Content(Integer id, Integer textOrder, String text, CrossRef crossRef, Asset asset, Style style, IntraRef intraRef) {
        this.id = id;
        this.textOrder = textOrder;
        this.text = text;
        this.crossRef = crossRef;
        this.asset = asset;
        this.style = style;
        this.intraRef = intraRef;
    }

    public Integer getId() {
        return id;
    }

    public Integer getTextOrder() {
        return textOrder;
    }

    public String getText() {
        return text;
    }

    public CrossRef getCrossRef() {
        return crossRef;
    }

    public Asset getAsset() {
        return asset;
    }

    public Style getStyle() {
        return style;
    }

    public IntraRef getIntraRef() {
        return intraRef;
    }
}
