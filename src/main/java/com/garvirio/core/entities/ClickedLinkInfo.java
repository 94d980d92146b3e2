/*
 * Holds the text, target and type of a clicked link as mutable fields, set through the constructor
 * and changed through setters.
 */
package com.garvirio.core.entities;

import app.content.types.LinkType;

/**
 * The <code>ClickedLinkInfo</code> represents information about a clicked link.
 *
 */
public class ClickedLinkInfo {

    /** The link text. */
    private String text;

    /** The uri. */
    private String href;

    /** The link type. */
    private LinkType linkType;

    /**
     * The first argument is the target, stored as href, and the second is the text, so callers
     * must pass them in this order.
     */
    public ClickedLinkInfo(String uri, String text, LinkType linkType) {
        this.href = uri;
        this.text = text;
        this.linkType = linkType;
    }

    public String getHref() {
        return this.href;
    }

    public LinkType getLinkType() {
        return this.linkType;
    }

    public String getText() {
        return this.text;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setLinkType(LinkType type) {
        this.linkType = type;
    }

    public void setText(String text) {
        this.text = text;
    }
}
