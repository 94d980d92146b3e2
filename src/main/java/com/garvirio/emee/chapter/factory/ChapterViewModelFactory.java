/*
 * Builds ChapterViewModel instances for a ViewModelProvider from the application, chapter id and
 * flag captured at construction.
 */
package com.garvirio.emee.chapter.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garvirio.emee.chapter.ChapterViewModel;

public class ChapterViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private Application application;
    private int chapterId;
    private boolean newChapter;

    public ChapterViewModelFactory(Application application, int chapterId, boolean newChapter) {
        this.application = application;
        this.chapterId = chapterId;
        this.newChapter = newChapter;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Ignores modelClass. The newChapter flag is passed as isRestoringChapter, so true yields
        // an empty chapter instead of a query.
        return (T) new ChapterViewModel(application, chapterId,  newChapter);
    }
}
