package com.garvirio.engglossary_module.ui.glossary

import app.article.model.DocumentSection

/**
 * Callbacks from the glossary rows. Following a link in an item's text moves from that item to
 * the one the link refers to.
 */
interface GlossaryItemListener {
    fun onItemMoved(completeGlossaryItem: DocumentSection?, targetItem: DocumentSection?)

    fun onItemLongClick(completeGlossaryItem: DocumentSection)

    fun onLinkClick(completeGlossaryItem: DocumentSection, targetItem: DocumentSection?) =
        onItemMoved(completeGlossaryItem, targetItem)
}
