/*
 * Serializable value record of ids and text; every field is nullable, so readers must null-check.
 */
package app.checklist.model

import java.io.Serializable

data class IntraRef(
        val id: Int?,
        val chapterRef: String?,
        val intraRefId: String?,
        val paraId: String?,
        val text: String?
): Serializable
