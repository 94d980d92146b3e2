/*
 * Serves content queries for the app's chapters, sections, items, glossary, home categories and
 * search, without holding any state of its own. It is a single shared object implementing
 * ExtendedContentDao. Each method forwards its arguments unchanged to Dependencies.database,
 * except getFlag, hasFlag and setFlag, which go to Dependencies.preference. Results come back
 * exactly as the delegate gives them: nullable lookups stay nullable, list queries are
 * synchronous, and searches and glossary lists come back as Single. observeChapter is the one
 * method that returns LiveData. Because it is an object, the top-level helpers in
 * ContentRepositoryKt can use it as their default repository.
 */
package app.content.source

import androidx.lifecycle.LiveData

import app.ports.Dependencies

import com.garvirio.core.entities.Chapter
import com.garvirio.core.entities.GlossaryItem
import com.garvirio.core.entities.HomeCategory
import com.garvirio.core.entities.HomeSection
import com.garvirio.core.entities.Item
import com.garvirio.core.entities.SearchItem
import com.garvirio.core.entities.Section
import com.garvirio.core.entities.TopicCk
import com.garvirio.core.entities.fromrelations.CompleteChapter
import com.garvirio.core.entities.fromrelations.CompleteGlossaryItem
import com.garvirio.core.entities.fromrelations.CompleteHomeCategory
import com.garvirio.core.entities.fromrelations.CompleteOverViewItem

import io.reactivex.Single

object ContentRepositoryImpl : ExtendedContentDao {
    /**
     * Looks up a glossary entry by a section reference string rather than a numeric id, and gives
     * null when the database returns none.
     */
    override fun findGlossaryItem(sectionRef: String): CompleteGlossaryItem? {
        return Dependencies.database.findGlossaryItem(sectionRef)
    }

    override fun getItems(section: Int): List<Item> {
        return Dependencies.database.getItems(section)
    }

    override fun getSections(chapter: Int): List<Section> {
        return Dependencies.database.getSections(chapter)
    }

    override fun getOverviewItems(): List<CompleteOverViewItem> {
        return Dependencies.database.getOverviewItems()
    }

    /**
     * Returns the database's LiveData directly, so observers receive whatever updates the database
     * pushes for that chapter.
     */
    override fun observeChapter(chapter: Int): LiveData<CompleteChapter> {
        return Dependencies.database.observeChapter(chapter)
    }

    /**
     * The interface name and the database name differ here; the topic list comes from getTopics.
     */
    override fun getTopicList(): List<TopicCk> {
        return Dependencies.database.getTopics()
    }

    override fun getSection(section: Int): Section? {
        return Dependencies.database.getSection(section)
    }

    override fun getHomeSection(section: Int): HomeSection? {
        return Dependencies.database.getHomeSection(section)
    }

    override fun getGlossaryItem(id: Int): GlossaryItem? {
        return Dependencies.database.getGlossaryItem(id)
    }

    override fun getHomeCategory(section: Int): HomeCategory? {
        return Dependencies.database.getHomeCategory(section)
    }

    override fun getCrossRefSectionRef(id: Int): String? {
        return Dependencies.database.getCrossRefSectionRef(id)
    }

    override fun getIntraRefParaId(glossaryTextId: Int): String? {
        return Dependencies.database.getIntraRefParaId(glossaryTextId)
    }

    override fun getSectionTitleBySubType(subType: Int): String? {
        return Dependencies.database.getSectionTitleBySubType(subType)
    }

    override fun findChapter(title: String): Chapter? {
        return Dependencies.database.findChapter(title)
    }

    /**
     * Unlike the other lookups, this one returns a non-null Int, so any not-found case depends on
     * the database implementation.
     */
    override fun getIdByName(title: String): Int {
        return Dependencies.database.getIdByName(title)
    }

    /**
     * The Single is handed back as is; no scheduler, caching or error handling is added here.
     */
    override fun searchItemsByQuery(title: String): Single<List<SearchItem>> {
        return Dependencies.database.searchItemsByQuery(title)
    }

    // The stored flag is read with the caller's default.
    override fun getFlag(title: String, default: Boolean): Boolean {
        return Dependencies.preference.getFlag(title, default)
    }

    override fun hasFlag(title: String): Boolean {
        return Dependencies.preference.hasFlag(title)
    }

    override fun getChapter(chapterId: Int): Chapter? {
        return Dependencies.database.getChapter(chapterId)
    }

    /**
     * Both values go to the database untouched; it reads them as the glossary's type and sub type.
     */
    override fun getGlossaryItems(type: Int, subType: Int): Single<List<CompleteGlossaryItem>> {
        return Dependencies.database.getGlossaryItems(type, subType)
    }

    /**
     * The argument named default is stored as the flag's value, so setFlag(key, true) persists
     * true under that key.
     */
    override fun setFlag(title: String, default: Boolean) {
        Dependencies.preference.putFlag(title, default)
    }

    /**
     * Both bounds go to the database unchanged; whether the range includes its ends is decided
     * there.
     */
    override fun getSectionsInRange(startSection: Int, endSection: Int): List<Section> {
        return Dependencies.database.getSectionsInRange(startSection, endSection)
    }

    override fun searchSubSectionItems(
        title: String,
        subType: Int,
        parentId: Int,
    ): Single<List<SearchItem>> {
        // Arguments keep the same order as the database method: title, then subType, then
        // parentId.
        return Dependencies.database.searchSubSectionItems(title, subType, parentId)
    }

    /**
     * Unlike the sub-section search, this return type is nullable and the database result is handed back
     * unchanged, so callers must handle null.
     */
    override fun searchItemsByTerm(title: String, subType: Int): Single<List<SearchItem>>? {
        return Dependencies.database.searchItemsByTerm(title, subType)
    }

    override fun getChapterGlossaryItems(
        chapter: Int,
        type: Int,
        subType: Int,
    ): Single<List<CompleteGlossaryItem>> {
        return Dependencies.database.getChapterGlossaryItems(chapter, type, subType)
    }

    /**
     * Returns the whole list of home categories with their related data, in one synchronous call.
     */
    override fun getCompleteHomeCategories(): List<CompleteHomeCategory> {
        return Dependencies.database.getCompleteHomeCategories()
    }

    override fun getCompleteHomeCategory(categoryId: Int): CompleteHomeCategory? {
        return Dependencies.database.getCompleteHomeCategory(categoryId)
    }
}
