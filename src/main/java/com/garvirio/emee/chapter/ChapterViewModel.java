package com.garvirio.emee.chapter;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.a0;
import androidx.lifecycle.c;
import androidx.lifecycle.z;

import com.garvirio.core.entities.fromrelations.CompleteChapter;

import app.content.chapters.ChapterQueriesKt;

public class ChapterViewModel extends c {

    private final z<CompleteChapter> chapterData = new z<>();

    /**
     * When isRestoringChapter is true, the id lookup is skipped, id goes unused, and chapterData
     * starts from an empty CompleteChapter.
     */
    public ChapterViewModel(Application application, int id, boolean isRestoringChapter) {
        super(application);
        if (isRestoringChapter) {
            chapterData.n(new CompleteChapter());
        } else {
            LiveData<CompleteChapter> liveData =
                    ChapterQueriesKt.getChapterLiveData(id);
            // Observes only the first emission, then detaches itself
            liveData.i(new a0<CompleteChapter>() {
                @Override
                public void a(CompleteChapter chapter) {
                    chapterData.n(chapter);
                    liveData.m(this);
                }
            });
        }
    }

    /**
     * Returns the same instance for the model's lifetime, also after the query observer has
     * detached.
     */
    public LiveData<CompleteChapter> getChapter() {
        return chapterData;
    }
}
