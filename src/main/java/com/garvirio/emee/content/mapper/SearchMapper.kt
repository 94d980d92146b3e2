/*
 * Copies core glossary, chapter and search entities field by field into the search module's
 * models, creating a new object on every call.
 */
package com.garvirio.emee.content.mapper

import com.garvirio.core.entities.Chapter
import com.garvirio.core.entities.GlossaryItem
import com.garvirio.core.entities.SearchItem
import com.garvirio.searchmodule.data.model.Chapter2
import com.garvirio.searchmodule.data.model.GlossaryItem2
import com.garvirio.searchmodule.data.model.SearchItem2

object SearchMapper {

/**
 * Null in gives null out; the seven fields are passed by position, so their order here must match
 * the GlossaryItem2 constructor.
 */
fun toGlossaryItem(glossaryItem: GlossaryItem?): GlossaryItem2? {
    return if (glossaryItem != null) GlossaryItem2(
        glossaryItem.id,
        glossaryItem.chapter,
        glossaryItem.title,
        glossaryItem.orderValue,
        glossaryItem.sectionRef,
        glossaryItem.type,
        glossaryItem.subType,
    ) else null
}

/**
 * Same null rule as above, expressed through let.
 */
fun toSearchChapter(chapter: Chapter?): Chapter2? {
    return chapter?.let { it ->
        Chapter2(
            it.id,
            it.title,
            it.chapterRef,
            it.fileName,
            it.lang,
            it.version
        )
    }
}

/**
 * Takes a non-null item, so there is no null branch and a SearchItem2 is always returned.
 */
fun toSearchItem(searchItem: SearchItem): SearchItem2 {
    return SearchItem2(
        searchItem.id,
        searchItem.userId,
        searchItem.type,
        searchItem.contentType,
        searchItem.contentSubType,
        searchItem.title,
        searchItem.date
    )
}
}
