/*
 * Pairs a Lesson with its list of ChapterBundle chapters, each a question with its choices, giving
 * a two-level Serializable structure that is filled through setters.
 */
package com.garvirio.database.model;

import com.garvirio.database.Lesson;

import java.io.Serializable;
import java.util.List;

public class SubjectBundle implements Serializable {

    private List<ChapterBundle> chapters;
    private Lesson lesson;

    public List<ChapterBundle> getChapters() {
        return chapters;
    }

    public Lesson getLesson() {
        return lesson;
    }

    public void setChapters(List<ChapterBundle> chapters) {
        this.chapters = chapters;
    }

    public void setLesson(Lesson lesson) {
        this.lesson = lesson;
    }

}
