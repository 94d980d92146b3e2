/*
 * Serializable mutable chapter record whose fields, including the Int id, all accept null.
 */
package app.checklist.model

import java.io.Serializable

data class Chapter(
    var id: Int?,
    var title: String?,
    var chapterRef: String?,
    var fileName: String?,
    var lang: String?,
    var version: String?
) : Serializable
