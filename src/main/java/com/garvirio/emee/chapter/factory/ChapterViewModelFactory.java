package com.garvirio.emee.chapter.factory;

import android.app.Application;

import androidx.lifecycle.l0;
import androidx.lifecycle.n0;

import com.garvirio.emee.chapter.ChapterViewModel;

public class ChapterViewModelFactory extends n0.c {

    private Application application;
    private int chapterId;
    private boolean newChapter;

    public ChapterViewModelFactory(Application application, int chapterId, boolean newChapter) {
        this.application = application;
        this.chapterId = chapterId;
        this.newChapter = newChapter;
    }

    @Override
    public <T extends l0> T a(Class<T> modelClass) {
        // modelClass is not checked, so every request gets a ChapterViewModel. newChapter is
        // passed as isRestoringChapter.
        return (T) new ChapterViewModel(application, chapterId,  newChapter);
    }
}
