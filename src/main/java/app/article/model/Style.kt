/*
 * Serializable record pairing HTML content and a style type with integer glossary-text and content
 * links.
 */
package app.article.model

import java.io.Serializable

data class Style constructor(
        var id: Int = 0,
        var glossaryText: Int = 0,
        var content: Int = 0,
        var htmlContent: String? = null,
        var styleType: String? = null
) : Serializable
