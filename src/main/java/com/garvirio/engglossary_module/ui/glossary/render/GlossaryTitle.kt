/*
 * Builds a count label for a list of sections. A null list gives "", a list of zero or one item
 * uses labelId, and a longer list uses hintId, each formatted with the size.
 */
package com.garvirio.engglossary_module.ui.glossary.render

import android.content.res.Resources
import app.article.model.DocumentSection
import app.article.style.ResourceStrings
import com.garvirio.engglossary_module.R

object GlossaryTitle {
    fun formatCountTitle(resources: Resources?, items: List<DocumentSection>?): String? {
        if (items == null) return ""
        var countTitle = ResourceStrings.getString(
            resources!!,
            R.string.labelId,
            items.size.toString()
        )
        // For example, 0 items gives labelId with "0", 1 gives labelId with "1", and 3 gives
        // hintId with "3".
        countTitle =
            if (items.isNotEmpty() && items.size > 1) ResourceStrings.getString(
                resources,
                R.string.hintId,
                items.size.toString()
            ) else countTitle
        return countTitle
    }
}
