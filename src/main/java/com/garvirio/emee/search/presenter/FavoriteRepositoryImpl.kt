package com.garvirio.emee.search.presenter

import app.content.source.UserSessionRepositoryImpl
import app.lib.content.source.activation.getHomeCategory
import app.lib.content.source.activation.isCategoryActivated
import app.lib.content.source.activation.isSectionActivated
import app.lib.content.source.chapters.getGlossaryItem
import app.lib.content.source.lookup.getChapter
import app.lib.content.source.sections.getItemTitle
import app.bridge.DataSource
import com.garvirio.emee.search.mapper.favorite.FavoriteEntityMapper
import com.garvirio.favoritemodule.data.model.FavoriteBundle
import com.garvirio.favoritemodule.data.model.FavoriteChapter
import com.garvirio.favoritemodule.data.model.FavoriteGlossaryItem

internal class FavoriteRepositoryImpl : DataSource {
    override fun getItem(id: Int): FavoriteChapter {
        return FavoriteEntityMapper.toChapterModel(getChapter(id))
    }

    override fun getStyle(id: Int): FavoriteBundle {
        // The style comes from the home category with this id.
        return FavoriteEntityMapper.toCompleteHomeCategoryModel(getHomeCategory(id))
    }

    override fun getLabel(id: Int): String {
        return getItemTitle(id)
    }

    /**
     * Reports the category's activation state as its selection.
     */
    override fun isSelected(id: Int): Boolean {
        return isCategoryActivated(id)
    }

    override fun getSection(id: Int): FavoriteGlossaryItem {
        // A glossary item that maps to null throws NullPointerException instead of returning.
        return FavoriteEntityMapper.toGlossaryItemModel(getGlossaryItem(id))!!
    }

    override fun isExpanded(id: Int): Boolean {
        // Expansion likewise reports the section's activation state.
        return isSectionActivated(id)
    }

    private val store by lazy {
        UserSessionRepositoryImpl()
    }
}
