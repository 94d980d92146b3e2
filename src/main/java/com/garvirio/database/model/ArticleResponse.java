/*
 * Mutable holder for one ArticleMeta together with lists of SectionGroup chapters, CategoryTree
 * categories and Note entries. The no-argument constructor plus setters let it be filled field by
 * field, for example by a mapper, and getters hand back the stored references as they are.
 */
package com.garvirio.database.model;

import com.garvirio.database.ArticleMeta;
import com.garvirio.database.Note;

import java.util.List;

public class ArticleResponse {

    private ArticleMeta meta;
    private List<SectionGroup> chapters;
    private List<CategoryTree> categories;
    private List<Note> notes;

    /**
     * Leaves every field null until the matching setter runs.
     */
    public ArticleResponse() {
    }

    public ArticleMeta getMeta() {
        return meta;
    }

    public List<SectionGroup> getChapters() {
        return chapters;
    }

    public List<CategoryTree> getCategories() {
        return categories;
    }

    public void setMeta(ArticleMeta meta) {
        this.meta = meta;
    }

    public void setChapters(List<SectionGroup> chapters) {
        this.chapters = chapters;
    }

    public void setCategories(List<CategoryTree> categories) {
        this.categories = categories;
    }

    public void setNotes(List<Note> notes) {
        this.notes = notes;
    }
}
