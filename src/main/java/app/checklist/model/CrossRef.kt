/*
 * Serializable mutable record in which only glossaryText and content are non-null, and assets is a
 * nullable Asset list.
 */
package app.checklist.model

import java.io.Serializable

data class CrossRef(
    var id: Int?,
    var sectionRef: String?,
    var text: String?,
    var assets: List<Asset>?,
    var glossaryText: Int,
    var content: Int
) : Serializable
