/*
 * Holds a reference row that locates a paragraph: chapterRef names the chapter and paraId the
 * paragraph within it, with text as the words shown. Values are set once through the constructor.
 */
package com.garvirio.core.entities;

import java.io.Serializable;

/**
 * A reference to a paragraph inside a chapter.
 */
public class IntraRef implements Serializable {
    private int id;
    private String chapterRef;
    /**
     * intraRefId is a string key, separate from the numeric id.
     */
    private String intraRefId;
    private String paraId;
    private String text;

    public IntraRef(int id, String chapterRef, String intraRefId, String paraId, String text) {
        this.id = id;
        this.chapterRef = chapterRef;
        this.intraRefId = intraRefId;
        this.paraId = paraId;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getChapterRef() {
        return chapterRef;
    }

    public String getIntraRefId() {
        return intraRefId;
    }

    public String getParaId() {
        return paraId;
    }

    public String getText() {
        return text;
    }
}
