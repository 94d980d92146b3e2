/*
 * Chapter metadata with every field nullable; Serializable lets it travel in Bundles.
 */
package com.garvirio.searchmodule.data.model

import java.io.Serializable

data class Chapter2(
    val id: Int?,
    val title: String?,
    val chapterRef: String?,
    val fileName: String?,
    val lang: String?,
    val version: String?
) : Serializable
