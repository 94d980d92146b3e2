/*
 * Adapts the content store to the checklist data source. Each lookup fetches chapters, sections or
 * items by id or title and converts them with ContentMapper into checklist models.
 */
package com.garvirio.emee.search.presenter

import app.checklist.ChecklistDataSource
import app.checklist.model.Chapter as Chapter2
import app.checklist.model.Item as Item2
import app.checklist.model.Section as Section2
import app.content.chapters.getChapterByTitle as findChapter
import app.data.repository.extensions.getItemSubtitle as getItemTitle
import app.data.repository.extensions.getItems
import app.data.repository.extensions.getSection
import app.data.repository.extensions.getSections
import app.data.repository.extensions.getSectionsRange
import com.garvirio.emee.content.mapper.ContentMapper

internal class ContentRepositoryImpl : ChecklistDataSource {
    override fun findEntry(title: String): Chapter2? {
        // An unknown title yields null rather than an error.
        return findChapter(title)?.let(ContentMapper::toChapter)
    }

    override fun getTitle(id: Int): String? {
        return getItemTitle(id)
    }

    override fun getItemsInRange(start: Int, end: Int): List<Section2> {
        // Throws NullPointerException if ContentMapper returns null for any section in the range.
        return getSectionsRange(start, end).map { ContentMapper.toSection(it)!! }
    }

    override fun getSectionItems(id: Int): List<Item2> {
        return getItems(id).map(ContentMapper::toItem)
    }

    override fun getItem(id: Int): Section2? {
        // Returns null either when no section has this id or when the mapper returns null.
        return getSection(id)?.let(ContentMapper::toSection)
    }

    override fun getItemsForSection(id: Int): List<Section2> {
        return getSections(id).map { ContentMapper.toSection(it)!! }
    }

    override fun getSectionIndex(list: List<Section2>?, current: Section2?): Int? {
        // Never returns null: a null list gives -1, and so does a list with no match. Example: ids
        // [4, 7, 9] with current id 7 give 1. With current null, each id is compared against null.
        return list?.indexOfFirst { it.id == current?.id } ?: -1
    }
}
