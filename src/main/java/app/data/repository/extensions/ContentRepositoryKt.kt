/*
 * Thin top-level wrappers over ExtendedContentDao for reading items, sections and search results.
 * Each takes its repository as a last parameter that defaults to ContentRepositoryImpl, so a
 * caller can pass any other ExtendedContentDao. Every function forwards its arguments unchanged,
 * and only searchItemsPage alters the result type.
 */
package app.data.repository.extensions

import app.content.source.ContentRepositoryImpl
import app.content.source.ExtendedContentDao

import com.garvirio.core.entities.Item
import com.garvirio.core.entities.SearchItem
import com.garvirio.core.entities.Section

import io.reactivex.Single

fun getItems(section: Int, contentRepository: ExtendedContentDao = ContentRepositoryImpl): List<Item> {
    return contentRepository.getItems(section)
}

/**
 * The id is passed in as a sub type, so the subtitle is the section title found by
 * getSectionTitleBySubType.
 */
fun getItemSubtitle(id: Int, contentRepository: ExtendedContentDao = ContentRepositoryImpl): String? {
    return contentRepository.getSectionTitleBySubType(id)
}

fun getSection(section: Int, contentRepository: ExtendedContentDao = ContentRepositoryImpl): Section? {
    return contentRepository.getSection(section)
}

fun getSectionsRange(
    startSection: Int,
    endSection: Int,
    contentRepository: ExtendedContentDao = ContentRepositoryImpl,
): List<Section> {
    return contentRepository.getSectionsInRange(startSection, endSection)
}

fun getSections(chapter: Int, contentRepository: ExtendedContentDao = ContentRepositoryImpl): List<Section> {
    return contentRepository.getSections(chapter)
}

fun searchItemsPage(
    title: String,
    subType: Int,
    contentRepository: ExtendedContentDao = ContentRepositoryImpl,
): Single<List<SearchItem>> {
    // The !! throws NullPointerException if searchItemsByTerm returns null, because this function's
    // return type is non-null.
    return contentRepository.searchItemsByTerm(title, subType)!!
}
