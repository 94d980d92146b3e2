/*
 * Query helpers for chapters, glossary items and search, each delegating to an ExtendedContentDao
 * that defaults to ContentRepositoryImpl and can be swapped by passing another one. Glossary
 * lookups first turn a chapter title, or a reference id, into a key and then query items with it.
 * Results are nullable values, LiveData or RxJava Singles, as the repository returns them.
 */
package app.content.chapters

import androidx.lifecycle.LiveData
import app.content.source.ContentRepositoryImpl
import app.content.source.ExtendedContentDao
import com.garvirio.core.entities.Chapter
import com.garvirio.core.entities.GlossaryItem
import com.garvirio.core.entities.SearchItem
import com.garvirio.core.entities.fromrelations.CompleteChapter
import com.garvirio.core.entities.fromrelations.CompleteGlossaryItem
import io.reactivex.Single

fun getChapterByTitle(title: String, contentRepository: ExtendedContentDao = ContentRepositoryImpl): Chapter? {
    return contentRepository.findChapter(title)
}

fun getChapterTitle(id: Int, contentRepository: ExtendedContentDao = ContentRepositoryImpl): String? {
    return contentRepository.getChapter(id)?.title
}

fun getChapterLiveData(id: Int): LiveData<CompleteChapter> {
    return loadChapterLiveData(id)
}

fun loadChapterLiveData(id: Int, contentRepository: ExtendedContentDao = ContentRepositoryImpl): LiveData<CompleteChapter> {
    return contentRepository.observeChapter(id)!!
}

fun getChapterGlossary(
    title: String,
    type: Int,
    subType: Int,
    contentRepository: ExtendedContentDao = ContentRepositoryImpl
): Single<List<CompleteGlossaryItem>> {
    // This type and sub type pair is loaded without looking up the chapter.
    if (type == 3 && subType == 30) {
        // Returns the items for this pair directly, so the title argument is ignored on this path.
        return getGlossaryItems(type, subType, contentRepository)
    }

    val chapter = getChapterByTitle(title, contentRepository)
    // A missing chapter, or one whose id is 0, skips the query and yields an empty list; for
    // example, an unknown title gives Single.just(emptyList()).
    return if (chapter != null && chapter.id != 0) {
        contentRepository.getChapterGlossaryItems(chapter.id!!, type, subType)
    } else {
        Single.just(emptyList())
    }
}

fun getGlossaryItems(type: Int, subType: Int, contentRepository: ExtendedContentDao = ContentRepositoryImpl): Single<List<CompleteGlossaryItem>> {
    return contentRepository.getGlossaryItems(type, subType)
}

fun findGlossaryItem(
    id: Int?,
    reference: String?,
    contentRepository: ExtendedContentDao = ContentRepositoryImpl
): CompleteGlossaryItem? {
    // A null id, or a reference that is null, empty or only whitespace, returns null before any
    // repository call is made.
    if (id == null || reference.isNullOrBlank()) {
        return null
    }

    // "intra-ref" resolves the id through getIntraRefParaId; any other reference uses
    // getCrossRefSectionRef. A null result returns null.
    val title = if (reference == "intra-ref") {
        contentRepository.getIntraRefParaId(id)
    } else {
        contentRepository.getCrossRefSectionRef(id)
    } ?: return null

    // The string resolved above serves as the lookup key for the glossary item.
    return contentRepository.findGlossaryItem(title)
}

fun getGlossaryItem(id: Int, contentRepository: ExtendedContentDao = ContentRepositoryImpl): GlossaryItem? {
    return contentRepository.getGlossaryItem(id)
}

fun searchItems(title: String, contentRepository: ExtendedContentDao = ContentRepositoryImpl): Single<List<SearchItem>> {
    return contentRepository.searchItemsByQuery(title)!!
}
