/*
 * Serializable section node that can nest sections, paragraphes and items and can point to an
 * enclosing Section. The four var properties can be filled in after construction, three of them
 * through updateContents.
 */
package app.checklist.model

import java.io.Serializable

data class Section(val id: Int?,
                   val annotation: String?,
                   val fileName: String?,
                   val subType: Int?,
                   val orderValue: Int?,
                   val sectionRef: String?,
                   val startBy: String?,
                   val title: String?,
                   val chapter: Chapter?,
                   var items: List<Item>?,
                   var paragraphes: List<Paragraphe>?,
                   var sections: List<Section>?,
                   var styleType: String?,
                   val sectionFullParent: Section?
): Serializable {
    /**
     * Overwrites all three together, nulls included, and leaves sections untouched; equals and
     * hashCode change with them.
     */
    fun updateContents(items: List<Item>?, paragraphes: List<Paragraphe>?, styleType: String?) {
        this.items = items
        this.paragraphes = paragraphes
        this.styleType = styleType
    }
}
