package app.integration

import androidx.lifecycle.LiveData
import com.garvirio.emee.domain.models.CompleteChapterData

/**
 * The chapter port installed through [configure]: a chapter by its home section, and the title
 * flags.
 */
interface Port {
    fun observeChapter(id: Int): LiveData<CompleteChapterData>

    fun setFlag(title: String)

    fun getFlag(title: String): Boolean
}
