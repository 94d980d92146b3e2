/*
 * Turns a FavoriteItem into a Bundle of screen arguments and opens a target screen through the
 * navigation port. There are four targets. Checklist and item screens receive the same two keys.
 * The lab receives only the item id. The glossary needs extra lookups: item id to glossary
 * section, section to home category and chapter, then labels resolved from the app context.
 */
package com.garvirio.favoritemodule.ui

import android.os.Bundle
import android.util.Log
import app.labels.Labels
import app.bridge.BridgePorts
import com.garvirio.favoritemodule.data.model.FavoriteItem

object FavoriteNavigator {

    fun navigateToChecklist(favoriteItem:  FavoriteItem) {
        val  args = Bundle().apply {
            putInt("Current content type", favoriteItem.contentType)
            putInt("favoriteItemId", favoriteItem.itemId)
        }
        BridgePorts.getNavigationPort().openChecklist(args)
    }

    /**
     * The lookup chain asserts that the glossary section, its home category and the tab type are
     * non-null. The chapter may be missing, which leaves the chapter title null.
     */
    fun navigateToChapter(favoriteItem: FavoriteItem){

        val section = BridgePorts.getFavoritePort().getGlossaryItemModel(favoriteItem.itemId)
        val item = BridgePorts.getFavoritePort().getHomeCategoryModel(section!!.itemId)
        val tabId = item!!.tab.type
        val chapter = BridgePorts.getFavoritePort().getChapterModel(section!!.chapterId)
        val chapterTitle = chapter?.title
        val label = Labels.getLabel(BridgePorts.getAppContext(), BridgePorts.getFavoritePort().getLabel(section.subType))
        // contentType and subType are joined as text with no separator. For example, contentType 2
        // and subType 5 give "25", so the toolbar label key becomes "itemContent25".
        val labellooper =
            favoriteItem.contentType.toString() + favoriteItem.subType.toString()

        val toolbarTitle= Labels.getLabel(BridgePorts.getAppContext(), "itemContent$labellooper")
        val  args = Bundle().apply {
            putInt("Current content type", tabId!!)
            putString("Current toolbar item", toolbarTitle )
            putInt("Current content sub type", section.subType)
            putString("title chapter", chapterTitle)
            putInt("postion to scroll inside chapter, only for search", section.position)
            putString("title", section.title)
            putString("glossary_title", label)
            // The wheel is hidden only for tab type 3.
            putBoolean("isWheelVisible", item!!.tab.type!! != 3)
        }
        BridgePorts.getNavigationPort().openGlossary(args)
    }

    fun navigateToLab(favoriteItem: FavoriteItem){
        // Logs the title at error level each time a lab is opened.
        Log.e("procede to lab",favoriteItem.title)

        val  args = Bundle().apply {
            putInt("favoriteItemId", favoriteItem.itemId)
        }
        BridgePorts.getNavigationPort().openLab(args)
    }

    fun navigateToItem(favoriteItem: FavoriteItem) {
        val  args = Bundle().apply {
            putInt("Current content type", favoriteItem.contentType)
            putInt("favoriteItemId", favoriteItem.itemId)
        }
        BridgePorts.getNavigationPort().openItem(args)
    }

}
