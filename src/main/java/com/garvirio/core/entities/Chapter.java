/*
 * Holds one chapter row: the six values come in through the constructor and leave through getters,
 * with no setters shown. Section holds a Chapter, so the chapter is serialized along with a
 * section.
 */
package com.garvirio.core.entities;

import java.io.Serializable;

/**
 * A chapter of content; id is null when the source had none.
 */
public class Chapter implements Serializable {
    /**
     * Unboxing the result of getId into an int throws a NullPointerException in the null case, so
     * callers check it first.
     */
    private Integer id;
    private String title;
    private String chapterRef;
    private String fileName;
    private String lang;
    private String version;

    public Chapter(Integer id, String title, String chapterRef, String fileName, String lang, String version) {
        this.id = id;
        this.title = title;
        this.chapterRef = chapterRef;
        this.fileName = fileName;
        this.lang = lang;
        this.version = version;
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getChapterRef() {
        return chapterRef;
    }

    public String getFileName() {
        return fileName;
    }

    public String getLang() {
        return lang;
    }

    public String getVersion() {
        return version;
    }
}
