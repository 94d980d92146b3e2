/*
 * Turns the core content tree into the checklist module's model of the same shape, with one
 * converter for each entity type. toSection, toItem and toParagraphe call each other recursively,
 * so a section brings along its chapter, items, paragraphs and parent chain. Each content entry
 * pulls in its cross reference, asset, style and intra reference. Nullable inputs map to null,
 * except in toChapter, which always builds an object.
 */
package com.garvirio.emee.content.mapper

import com.garvirio.core.entities.Asset
import com.garvirio.core.entities.Chapter
import com.garvirio.core.entities.Content
import com.garvirio.core.entities.CrossRef
import com.garvirio.core.entities.IntraRef
import com.garvirio.core.entities.Item
import com.garvirio.core.entities.Paragraphe
import com.garvirio.core.entities.Section
import com.garvirio.core.entities.Style

object ContentMapper {

/**
 * Returns null for a null section. Child sections are always left null, and sectionFullParent is
 * converted recursively, so the parent chain is copied up to the first null parent; a section with
 * a parent and a grandparent yields three nested model sections.
 */
fun toSection(section: Section?): app.checklist.model.Section? {
    return if (section != null) {
        app.checklist.model.Section(
            section.id,
            annotation = section.annotation,
            fileName = section.fileName,
            subType = section.subType,
            orderValue = section.orderValue,
            sectionRef = section.sectionRef,
            startBy = section.startBy,
            title = section.title,
            chapter = toChapter(section.chapter),
            items = section.items.map { toItem(it) },
            paragraphes = section.paragraphes.map { toParagraphe(it) },
            sections =null,
            styleType = section.styleType,
            sectionFullParent = toSection(section.sectionFullParent)
        ).apply {
            // updateContents gets a second, freshly mapped copy of the items and paragraphs plus
            // the style type; the condition below passes styleType unchanged, null included.
            updateContents(
                section.items?.map { toItem(it) },
                section.paragraphes?.map { toParagraphe(it) },
                if (section.styleType != null) section.styleType else null
            )
        }
    } else null
}
/**
 * Always returns a Chapter. For null input every field is null.
 */
fun toChapter(chapter: Chapter?): app.checklist.model.Chapter {
    return app.checklist.model.Chapter(
        id = chapter?.id,
        title = chapter?.title,
        chapterRef = chapter?.chapterRef,
        fileName = chapter?.fileName,
        lang = chapter?.lang,
        version = chapter?.version
    )
}

private fun toAsset(asset: Asset?): app.checklist.model.Asset? {
    return if (asset != null) app.checklist.model.Asset(
        asset.id,
        asset.crossRef,
        asset.content,
        asset.assetRef,
        asset.title,
        asset.caption,
        asset.source,
        asset.link
    ) else null
}

private fun toContent(content: Content): app.checklist.model.Content {
    return app.checklist.model.Content(
        content.id,
        content.textOrder,
        content.text,
        toCrossRef(content.crossRef),
        toAsset(content.asset),
        toStyle(content.style),
        toIntraRef(content.intraRef)
    )
}

/**
 * The fourth constructor argument is always null, whatever the source holds.
 */
private fun toCrossRef(crossRef: CrossRef?): app.checklist.model.CrossRef? {
    return if (crossRef != null) app.checklist.model.CrossRef(
        crossRef.id,
        crossRef.sectionRef,
        crossRef.text,
        null,
        crossRef.glossaryText,
        crossRef.content
    ) else null
}

private fun toIntraRef(intraRef: IntraRef?): app.checklist.model.IntraRef? {
    // An intra reference whose text is null is dropped entirely, the same as a null reference.
    return if (intraRef != null && intraRef.text != null) app.checklist.model.IntraRef(
        intraRef.id, intraRef.chapterRef, intraRef.intraRefId,
        intraRef.paraId, intraRef.text
    ) else null
}

/**
 * A null child list or a null content list stays null instead of becoming empty; a non-null
 * section is converted with toSection, which in turn maps that section's own items.
 */
fun toItem(item: Item): app.checklist.model.Item {
    return app.checklist.model.Item(
        item.id,
        item.annotation,
        item.itemID,
        item.itemOrder,
        item.parent,
        item.items?.map { toItem(it) },
        item.contents?.map { toContent(it) },
        if (item.section != null) toSection(item.section) else null
    )
}

/**
 * Unlike toItem, this maps contents and items without null checks.
 */
private fun toParagraphe(paragraphe: Paragraphe): app.checklist.model.Paragraphe {
    return app.checklist.model.Paragraphe(
        paragraphe.id,
        paragraphe.orderValue,
        paragraphe.paraID,
        paragraphe.title,
        contents = paragraphe.contents.map { toContent(it) },
        paragraphe.items.map { toItem(it) },
        if (paragraphe.section != null) toSection(paragraphe.section) else null
    )
}

private fun toStyle(style: Style?): app.checklist.model.Style? {
    return if (style != null) app.checklist.model.Style(
        style.id,
        htmlContent = style.htmlContent,
        styleType = style.styleType
    ) else null
}
}
