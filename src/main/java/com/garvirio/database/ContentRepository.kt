/*
 * Serves the ContentDao port from a Room database that the constructor opens through
 * DatabaseInstance, so creating a repository also makes that database the one
 * DatabaseInstance.getInstance returns. Every method makes a single DAO call. Plain lookups run on
 * the caller's thread, which the database builder permits even on the main thread, and return null
 * when the query finds no row. Single and LiveData results stay lazy: their conversion to core
 * entities runs each time the query emits, after a subscriber or observer attaches.
 */
package com.garvirio.database

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.content.repo.ContentDao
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

/**
 * The content port: answers each query from the ContentDatabase's DAOs and maps the rows to core
 * entities. Several "id" parameters are other keys, as the DAOs bind them: a home category by its
 * type, a home section by its sub_type, a chapter to observe by its home_section.
 */
class ContentRepository(context: Context) : ContentDao {
    /**
     * Kept for the repository's lifetime; DatabaseInstance.open builds a new database on every
     * call, so each repository instance works on its own.
     */
    private val database = DatabaseInstance.open(context)

    override fun getChapter(id: Int): Chapter? = database.lookupDao().findById(id)?.let { toChapter(it) }

    override fun getSection(id: Int): Section? = database.contentDataSource().findCategory(id)?.let { toSection(it) }

    override fun findChapter(name: String): Chapter? = database.lookupDao().findByName(name)?.let { toChapter(it) }

    override fun getChapterGlossaryItems(chapter: Int, type: Int, subType: Int): Single<List<CompleteGlossaryItem>> =
        database.contentDao().listByChapterTypeAndSubType(chapter, type, subType).map { it.map(::toCompleteGlossaryItem) }

    override fun findGlossaryItem(title: String): CompleteGlossaryItem? =
        database.contentDao().findTopicByName(title)?.let { toCompleteGlossaryItem(it) }

    override fun getItems(id: Int): List<Item> = database.sectionsByCategoryDao().listSectionsByCategory(id).map(::toItem)

    /**
     * The query result reaches the mapper without a null check, so whether this returns null is
     * decided by toCompleteHomeCategory.
     */
    override fun getCompleteHomeCategory(id: Int): CompleteHomeCategory? = toCompleteHomeCategory(database.glossaryDao().getCompleteHomeCategoryByType(id))

    override fun getIdByName(name: String): Int = database.contentDataSource().findSectionIdByTitle(name)

    override fun getGlossaryItem(id: Int): GlossaryItem? = database.contentDao().getById(id)?.let { toGlossaryItem(it) }

    override fun getHomeCategory(id: Int): HomeCategory? = database.glossaryDao().getHomeCategoryByType(id)?.let { toHomeCategory(it) }

    override fun getHomeSection(id: Int): HomeSection? = database.homeSectionDao().getSectionBySubType(id)?.let { toHomeSection(it) }

    override fun getIntraRefParaId(glossaryTextId: Int): String? = database.intraRefDao().getParaIdByGlossaryText(glossaryTextId)

    override fun getCompleteHomeCategories(): List<CompleteHomeCategory> =
        database.glossaryDao().listSections().mapNotNull { toCompleteHomeCategory(it) }

    override fun getSections(id: Int): List<Section> = database.contentDataSource().listCategoriesByParent(id).map(::toSection)

    override fun getSectionsInRange(id: Int, id2: Int): List<Section> =
        database.contentDataSource().findCategoriesInRange(id, id2).map(::toSection)

    override fun getTopics(): List<TopicCk> = database.topicDao().getAllTopics().map(::toTopicCk)

    override fun getSectionTitleBySubType(subType: Int): String? = database.homeSectionDao().getSectionTitleBySubType(subType)

    override fun getCrossRefSectionRef(id: Int): String? = database.crossRefDao().getSectionRef(id)

    /**
     * LiveData.map converts each emission of the observed row; when the row is absent the emission
     * is null and passes through as null.
     */
    override fun observeChapter(id: Int): LiveData<CompleteChapter?> =
        database.lookupDao().observeById(id).map { it?.let(::toCompleteChapter) }

    /**
     * RxJava's map converts the whole list once the Single emits; a query error reaches the
     * subscriber unchanged.
     */
    override fun getGlossaryItems(type: Int, subType: Int): Single<List<CompleteGlossaryItem>> =
        database.contentDao().listByTypeAndSubType(type, subType).map { it.map(::toCompleteGlossaryItem) }

    /**
     * Each row is converted in two steps, first to a minimal section and then to a search item;
     * the sub-section search below differs only in its final mapper.
     */
    override fun searchItemsByTerm(query: String, subType: Int): Single<List<SearchItem>> =
        database.contentDataSource().searchSections(query, subType).map { list -> list.map { toSectionSearchItem(toMinimumSection(it)) } }

    override fun searchSubSectionItems(query: String, subType: Int, parentId: Int): Single<List<SearchItem>> =
        database.contentDataSource().searchSubSections(query, subType, parentId)
            .map { list -> list.map { toSubSectionSearchItem(toMinimumSection(it)) } }

    /**
     * Same two-step conversion, with glossary rows reduced to a minimal glossary before becoming
     * search items.
     */
    override fun searchItemsByQuery(query: String): Single<List<SearchItem>> =
        database.contentDao().findByKey(query).map { list -> list.map { toSearchItem(toMinimumGlossary(it)) } }

    override fun getOverviewItems(): List<CompleteOverViewItem> = database.overviewDao().getOverviewItems().map(::toCompleteOverViewItem)
}
