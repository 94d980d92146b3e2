/*
 * Serializable mutable asset record with three non-null Int fields and five nullable String
 * fields.
 */
package app.checklist.model

import java.io.Serializable

data class Asset(
    var id: Int,
    var crossRef: Int,
    var content: Int,
    var assetRef: String?,
    var title: String?,
    var caption: String?,
    var source: String?,
    var link: String?
) : Serializable
