/*
 * Searches sub-section items by title and sub-type inside a section whose id is resolved from a
 * section title; an unresolved section gives an empty result.
 */
package app.search.content

import app.content.source.ContentRepositoryImpl
import app.content.source.ExtendedContentDao
import com.garvirio.core.entities.SearchItem
import io.reactivex.Single

/**
 * subType defaults to 1, and sectionIdLookup defaults to resolving nestedListSectionTitle through
 * findSectionId.
 */
fun searchNestedList(
    title: String = "",
    nestedListSectionTitle: String = "",
    subType: Int = 1,
    sectionIdLookup: () -> Int? = { findSectionId(nestedListSectionTitle) },
    contentRepository: ExtendedContentDao = ContentRepositoryImpl
): Single<List<SearchItem>> {
    // A null id returns an empty Single without querying the repository.
    val selectedId: Int = sectionIdLookup() ?: return Single.just(listOf())

    // The !! throws NullPointerException if the repository returns null.
    return contentRepository.searchSubSectionItems(title, subType, selectedId)!!
}

// A non-positive id from the repository is reported as null.
fun findSectionId(title: String, contentRepository: ExtendedContentDao = ContentRepositoryImpl): Int? {
    val id = contentRepository.getIdByName(title)
    return if (id > 0) id else null
}
