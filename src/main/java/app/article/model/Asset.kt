/*
 * Serializable asset record: integer links to a cross-reference and to content, plus nullable
 * strings that default to empty.
 */
package app.article.model

import java.io.Serializable

data class Asset constructor(
    var id: Int = 0,
    var crossRef: Int = 0,
    var content: Int = 0,
    var assetRef: String? = "",
    var title: String? = "",
    var caption: String? = "",
    var source: String? = "",
    var link: String? = ""
) : Serializable
