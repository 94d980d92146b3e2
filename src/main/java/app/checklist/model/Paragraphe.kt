/*
 * Serializable record grouping ordered contents and items, with a link back to a Section; every
 * property is a nullable val.
 */
package app.checklist.model

import java.io.Serializable

data class Paragraphe(
        val id: Int?,
        val orderValue: Int?,
        val paraID: String?,
        val title: String?,
        val contents: List<Content>?,
        val items: List<Item>?,
        val section: Section?
): Serializable
