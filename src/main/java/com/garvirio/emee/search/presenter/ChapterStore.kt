package com.garvirio.emee.search.presenter

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.lib.chapter.integration.ChapterGateway
import app.lib.chapter.data.model.CompleteChapterData
import app.lib.content.source.chapters.retrieveCompleteChapter
import app.preferences.PreferencePorts
import com.garvirio.core.entities.fromrelations.CompleteChapter
import com.garvirio.emee.search.mapper.chapter.ChapterEntityMapper

internal class ChapterStore(application: Application) : ChapterGateway {
    override fun observeChapter(id: Int): LiveData<CompleteChapterData> {
        // Maps each chapter emission; nothing runs until the returned LiveData is observed.
        return Transformations.map(retrieveCompleteChapter(id)) {
            toChapterModel(it)
        }
    }

    override fun setFlag(title: String) {
        // Always passes false with the title; no value from the caller is forwarded.
        PreferencePorts.preferencePort.putFlag(title,false)
    }

    override fun getFlag(title: String): Boolean {
        return PreferencePorts.preferencePort.getFlag(title,false)
    }

    private fun toChapterModel(chapter: CompleteChapter): CompleteChapterData {
        return ChapterEntityMapper.mapCompleteChapter(chapter)
    }
}
