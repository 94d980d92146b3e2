package com.garvirio.favoritemodule.data.model

import java.io.Serializable

/** A home section of a category, as the favorites screens need it. */
data class FavoriteHomeSection(
    val id: Int?,
    val title: String?,
    val subTitle: String?,
    val description: String?,
    val subDescription: String?,
    val hidden: Int?,
    val ordre: Int?,
    val background: String?,
    val cover: String?,
    val picture: String?,
    val subType: Int?,
    val activated: Int?,
    val homeCategory: Int?
) : Serializable
