/*
 * Serializable cross-reference record whose nullable fields, including its optional list of Asset
 * entries, default to null.
 */
package app.article.model

import java.io.Serializable

data class CrossRef constructor(
        var id: Int = 0,
        var sectionRef: String? = null,
        var text: String? = null,
        var assets: List<Asset>? = null,
        var glossaryText: Int = 0,
        var content: Int = 0
) : Serializable
