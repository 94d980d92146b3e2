/*
 * Serializable tree node whose items list nests children of the same type; items is the only
 * reassignable field, the rest are fixed at construction.
 */
package app.checklist.model

import java.io.Serializable

data class Item(
        val id: Int?,
        val annotation: String?,
        val itemID: String?,
        val itemOrder: Int?,
        val parent: Int?,
        var items: List<Item>?,
        val contents: List<Content>?,
        val section: Section?
): Serializable
