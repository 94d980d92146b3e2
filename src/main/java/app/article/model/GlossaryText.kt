/*
 * Serializable ordered text tied to a glossary item by id; every field is nullable.
 */
package app.article.model

import java.io.Serializable

data class GlossaryText constructor(
        var id: Int? = 0,
        var glossaryItem: Int? = 0,
        var text: String? = "",
        var orderText: Int? = 0
) : Serializable
