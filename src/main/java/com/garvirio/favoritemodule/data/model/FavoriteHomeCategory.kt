package com.garvirio.favoritemodule.data.model

import java.io.Serializable

/** A home category (a tab of content) as the favorites screens need it. */
data class FavoriteHomeCategory(
    val id: Int?,
    val title: String?,
    val description: String?,
    val hidden: Int?,
    val ordre: Int?,
    val type: Int?,
    val activated: Int?,
    val subDescription: String?,
    val coverImage: String?
) : Serializable
