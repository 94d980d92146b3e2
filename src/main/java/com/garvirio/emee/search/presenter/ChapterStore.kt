/*
 * Serves chapter data and per-title flags to the integration port. Chapters arrive as LiveData
 * converted to domain models, and flags are read and written through the shared preference port.
 */
package com.garvirio.emee.search.presenter

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.integration.Port as ChapterGateway
import com.garvirio.emee.domain.models.CompleteChapterData
import app.content.chapters.getChapterLiveData as retrieveCompleteChapter
import app.preferences.PreferencePorts
import com.garvirio.core.entities.fromrelations.CompleteChapter
import com.garvirio.emee.mapping.mapCompleteChapter

internal class ChapterStore(application: Application) : ChapterGateway {
    override fun observeChapter(id: Int): LiveData<CompleteChapterData> {
        // The mapped LiveData converts each value of the source only while it has an active
        // observer, and it does so on the main thread.
        return retrieveCompleteChapter(id).map {
            toChapterModel(it)
        }
    }

    override fun setFlag(title: String) {
        // The stored value is always false, with the title as the key.
        PreferencePorts.preferencePort.putFlag(title,false)
    }

    override fun getFlag(title: String): Boolean {
        return PreferencePorts.preferencePort.getFlag(title,false)
    }

    private fun toChapterModel(chapter: CompleteChapter): CompleteChapterData {
        // Throws NullPointerException if the mapper returns null for this chapter.
        return mapCompleteChapter(chapter)!!
    }
}
