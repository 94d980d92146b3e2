package com.garvirio.searchmodule.data.model

import java.io.Serializable

/**
 * Serializable like Chapter, but its numeric fields are never null.
 */
data class GlossaryItem2(
    val id: Int,
    val chapter: Int,
    val title: String?,
    val orderValue: Int, //Sort order within chapter
    val sectionRef: String?, //Section ref of item within a given chapter
    val type: Int,
    val subType: Int
) : Serializable
