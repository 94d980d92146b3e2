/*
 * Maintains boolean title flags in the content repository, where hasFlag checks whether a flag
 * exists and setFlag writes its value. Most adders create a flag as true only when it is absent,
 * but addTitle always writes true. Removers set existing flags to false rather than deleting them.
 * clearAllTitles gathers keys from both enums and every home section title, then clears each one
 * through removeTitleFrom.
 */
package app.content.flags

import app.content.home.fetchHomeCategories
import app.content.home.getHomeSection
import app.content.source.ContentRepositoryImpl
import app.content.source.ExtendedContentDao

fun clearSectionTitle(sectionId: Int, contentRepository: ExtendedContentDao = ContentRepositoryImpl) {
    val title = getHomeSection(sectionId, contentRepository)?.title
    // A section that is missing or has no title leaves every flag untouched.
    if (title != null && contentRepository.hasFlag(title)) {
        contentRepository.setFlag(title, false)
    }
}

fun removeTitle(title: String) {
    removeTitleFrom(title)
}

fun removeTitleFrom(title: String, contentRepository: ExtendedContentDao = ContentRepositoryImpl) {
    if (contentRepository.hasFlag(title)) {
        contentRepository.setFlag(title, false)
    }
}

/**
 * Existing checklist flags are not overwritten, even those already set to false.
 */
fun addEnumTitles(contentRepository: ExtendedContentDao = ContentRepositoryImpl) {
    ChecklistTitleKey.values().forEach { entry ->
        if (!contentRepository.hasFlag(entry.titleKey)) {
            contentRepository.setFlag(entry.titleKey, true)
        }
    }
}

/**
 * Enabling only creates missing flags and keeps existing values; disabling writes false for every
 * glossary key, creating any that are absent.
 */
fun setEnumTitles(enabled: Boolean, contentRepository: ExtendedContentDao = ContentRepositoryImpl) {
    GlossaryTitleKey.values().forEach { entry ->
        if (enabled) {
            if (!contentRepository.hasFlag(entry.titleKey)) {
                contentRepository.setFlag(entry.titleKey, true)
            }
        } else {
            contentRepository.setFlag(entry.titleKey, false)
        }
    }
}

fun addTitle(title: String, contentRepository: ExtendedContentDao = ContentRepositoryImpl) {
    contentRepository.setFlag(title, true)
}

/**
 * Creates the flag as true only when it is absent; an existing flag keeps its value.
 */
fun addTitleIfAbsent(title: String, contentRepository: ExtendedContentDao = ContentRepositoryImpl) {
    if (!contentRepository.hasFlag(title)) {
        contentRepository.setFlag(title, true)
    }
}

/**
 * Clears every title flag that exists: the checklist and glossary keys and the home sections'
 * titles. Absent flags are not created.
 */
fun clearAllTitles(contentRepository: ExtendedContentDao = ContentRepositoryImpl) {
    val titles = ChecklistTitleKey.values().map { it.titleKey } +
        GlossaryTitleKey.values().map { it.titleKey } +
        fetchHomeCategories(contentRepository).flatMap { it.homeSectionList }.mapNotNull { it.title }
    titles.forEach { removeTitleFrom(it, contentRepository) }
}
