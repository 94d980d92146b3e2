/*
 * Mutable record: optional id, two integers defaulting to zero, and optional HTML and type text.
 */
package app.checklist.model

data class Style(
    var id: Int?,
    var glossaryText: Int = 0,
    var content: Int = 0,
    var htmlContent: String?,
    var styleType: String?,
)
