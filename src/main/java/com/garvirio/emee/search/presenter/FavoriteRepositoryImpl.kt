/*
 * Feeds the favorites module. Each call loads a chapter, home category, glossary item or label
 * from the content store and converts it with the favorite EntityMapper. The lock checks pass the
 * activation state through unchanged.
 */
package com.garvirio.emee.search.presenter

import app.content.source.UserSessionRepositoryImpl
import app.content.home.getHomeCategory
import app.content.home.isCategoryActivated
import app.content.home.isSectionActivated
import app.content.chapters.getGlossaryItem
import app.chapter.getChapter
import app.data.repository.extensions.getItemSubtitle as getItemTitle
import app.bridge.DataSource
import com.garvirio.emee.mapper.favorite.EntityMapper as FavoriteEntityMapper
import com.garvirio.favoritemodule.data.model.FavoriteBundle
import com.garvirio.favoritemodule.data.model.FavoriteChapter
import com.garvirio.favoritemodule.data.model.FavoriteGlossaryItem

internal class FavoriteRepositoryImpl : DataSource {
    override fun getChapterModel(id: Int): FavoriteChapter {
        return FavoriteEntityMapper.toChapterModel(getChapter(id))
    }

    override fun getHomeCategoryModel(id: Int): FavoriteBundle {
        return FavoriteEntityMapper.toCompleteHomeCategoryModel(getHomeCategory(id))
    }

    override fun getLabel(subType: Int): String? {
        // Uses the same getItemSubtitle lookup as ContentRepositoryImpl.getTitle, so both return
        // the same text for an id.
        return getItemTitle(subType)
    }

    /**
     * Reports the category's activation state: true while it is locked.
     */
    override fun isCategoryLocked(id: Int): Boolean {
        return isCategoryActivated(id)
    }

    override fun getGlossaryItemModel(id: Int): FavoriteGlossaryItem {
        // Throws NullPointerException when the mapper gives null, so a missing glossary item fails
        // here instead of reaching the favorites module.
        return FavoriteEntityMapper.toGlossaryItemModel(getGlossaryItem(id))!!
    }

    override fun isSectionLocked(id: Int): Boolean {
        // Likewise the section's activation state.
        return isSectionActivated(id)
    }

    private val store by lazy {
        UserSessionRepositoryImpl()
    }
}
