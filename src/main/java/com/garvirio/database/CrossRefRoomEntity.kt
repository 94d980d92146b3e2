/*
 * A stored cross-reference row; toCrossRef copies its fields into a CrossRef.
 */
package com.garvirio.database

data class CrossRefRoomEntity(
    val id: Int,
    val glossary_text: Int,
    val content: Int,
    val section_ref: String?
)
