/*
 * Serializable glossary entry holding chapter, ordering and type/subType integers; nullable
 * strings default to empty and numbers to zero.
 */
package app.article.model

import java.io.Serializable

data class GlossaryItem constructor(
        var id: Int = 0,
        var chapter: Int = 0,
        var title: String? = "",
        var orderValue: Int = 0,
        var sectionRef: String? = "",
        var type: Int = 0,
        var subType: Int = 0
) : Serializable
