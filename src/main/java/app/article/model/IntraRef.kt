/*
 * Serializable reference record whose fields are all non-null, defaulting to zero or empty
 * strings.
 */
package app.article.model

import java.io.Serializable

data class IntraRef constructor(
    var id: Int = 0,
    var chapterRef: String = "",
    var intraRefId: String = "",
    var paraId: String = "",
    var text: String = ""
) : Serializable
