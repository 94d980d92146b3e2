/*
 * Holds one chapter for the UI in a MutableLiveData that screens read through getChapter. When
 * restoring, it is filled at once with an empty CompleteChapter. Otherwise the first value of the
 * chapter query for the id is copied in and the query is dropped, so later database changes never
 * reach the screen.
 */
package com.garvirio.emee.chapter;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.garvirio.core.entities.fromrelations.CompleteChapter;

import app.content.chapters.ChapterQueriesKt;

public class ChapterViewModel extends AndroidViewModel {

    private final MutableLiveData<CompleteChapter> chapterData = new MutableLiveData<>();

    public ChapterViewModel(Application application, int id, boolean isRestoringChapter) {
        super(application);
        // Both branches use setValue or observeForever, which LiveData allows only on the main
        // thread, so the model must be built there.
        if (isRestoringChapter) {
            chapterData.setValue(new CompleteChapter());
        } else {
            LiveData<CompleteChapter> liveData =
                    ChapterQueriesKt.getChapterLiveData(id);
            // Observes only the first emission, then detaches itself
            liveData.observeForever(new Observer<CompleteChapter>() {
                @Override
                public void onChanged(CompleteChapter chapter) {
                    chapterData.setValue(chapter);
                    liveData.removeObserver(this);
                }
            });
        }
    }

    public LiveData<CompleteChapter> getChapter() {
        return chapterData;
    }
}
