package com.garvirio.favoritemodule.data.model

/**
 * A glossary item behind a favorite. type is the home category's type and subType the home
 * section's sub_type; FavoriteNavigator reads them, the chapter and the order value under the
 * names below.
 */
data class FavoriteGlossaryItem(
    val id: Int,
    val chapter: Int,
    val title: String?,
    val orderValue: Int,
    val sectionRef: String?,
    val type: Int,
    val subType: Int
) {
    val itemId get() = type
    val chapterId get() = chapter
    val position get() = orderValue
}
