/*
 * Orders personalization items by title in natural string order using compareValues; the content
 * fragment uses it to sort a step's items.
 */
package com.garvirio.personalizationmodule.ui

import com.garvirio.personalizationmodule.data.model.PersonalizationItem

class ItemTitleComparator : Comparator<PersonalizationItem> {
    override fun compare(o1: PersonalizationItem, o2: PersonalizationItem): Int {
        return compareValues(o1.title, o2.title)
    }
}
