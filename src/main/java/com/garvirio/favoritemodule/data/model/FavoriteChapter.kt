package com.garvirio.favoritemodule.data.model

/** A content chapter as the favorites screens need it. */
data class FavoriteChapter(
    val id: Int?,
    val title: String?,
    val chapterRef: String?,
    val fileName: String?,
    val lang: String?,
    val version: String?
)
