/*
 * Converts the core persistence entities, including the "Complete" relation bundles, into the emee
 * domain data classes. Every function returns null for null input and otherwise builds a fresh
 * data object. The composite mappers hand each related entity and list to the matching
 * single-entity mapper. mapSection, mapItem and mapParagraphe call one another, so mapping one
 * section walks every child section, item, paragraph and parent it can reach. Each call builds new
 * objects, so an entity reached along two paths ends up as two separate data instances.
 */
@file:JvmName("EntityMapper")

package com.garvirio.emee.mapping

import com.garvirio.core.entities.Asset
import com.garvirio.core.entities.Chapter
import com.garvirio.core.entities.Content
import com.garvirio.core.entities.CrossRef
import com.garvirio.core.entities.GlossaryItem
import com.garvirio.core.entities.GlossaryText
import com.garvirio.core.entities.HomeCategory
import com.garvirio.core.entities.HomeSection
import com.garvirio.core.entities.IntraRef
import com.garvirio.core.entities.Item
import com.garvirio.core.entities.Paragraphe
import com.garvirio.core.entities.Section
import com.garvirio.core.entities.Style
import com.garvirio.core.entities.fromrelations.CompleteChapter
import com.garvirio.core.entities.fromrelations.CompleteContent
import com.garvirio.core.entities.fromrelations.CompleteGlossaryItem
import com.garvirio.core.entities.fromrelations.CompleteGlossaryText
import com.garvirio.core.entities.fromrelations.CompleteHomeCategory
import com.garvirio.core.entities.fromrelations.CompleteItem
import com.garvirio.core.entities.fromrelations.CompleteParagraphe
import com.garvirio.core.entities.fromrelations.CompleteSection

import com.garvirio.emee.domain.models.AssetData
import com.garvirio.emee.domain.models.ChapterData
import com.garvirio.emee.domain.models.CompleteChapterData
import com.garvirio.emee.domain.models.CompleteContentData
import com.garvirio.emee.domain.models.CompleteGlossaryItemData
import com.garvirio.emee.domain.models.CompleteGlossaryTextData
import com.garvirio.emee.domain.models.CompleteHomeCategoryData
import com.garvirio.emee.domain.models.CompleteItemData
import com.garvirio.emee.domain.models.CompleteParagrapheData
import com.garvirio.emee.domain.models.CompleteSectionData
import com.garvirio.emee.domain.models.ContentData
import com.garvirio.emee.domain.models.CrossRefData
import com.garvirio.emee.domain.models.GlossaryItemData
import com.garvirio.emee.domain.models.GlossaryTextData
import com.garvirio.emee.domain.models.HomeCategoryData
import com.garvirio.emee.domain.models.HomeSectionData
import com.garvirio.emee.domain.models.IntraRefData
import com.garvirio.emee.domain.models.ItemData
import com.garvirio.emee.domain.models.ParagrapheData
import com.garvirio.emee.domain.models.SectionData
import com.garvirio.emee.domain.models.StyleData

/**
 * Copies the asset's fields one to one. The entity's crossRef and content values go into
 * crossRefID and contentID.
 */
fun mapAsset(asset: Asset?): AssetData? = asset?.let {
    AssetData(
        id = it.id,
        crossRefID = it.crossRef,
        contentID = it.content,
        assetRef = it.assetRef,
        title = it.title,
        caption = it.caption,
        source = it.source,
        link = it.link
    )
}

/**
 * Plain field copy. The result carries no sections, so callers that need the chapter's children
 * use mapCompleteChapter.
 */
fun mapChapter(chapter: Chapter?): ChapterData? = chapter?.let {
    ChapterData(
        id = it.id,
        title = it.title,
        chapterRef = it.chapterRef,
        fileName = it.fileName,
        lang = it.lang,
        version = it.version
    )
}

/**
 * A missing chapter, glossary list or section list becomes a null field, not an empty one. Lists
 * go through the element mappers by reference, so a null element stays as a null entry in the
 * mapped list.
 */
fun mapCompleteChapter(completeChapter: CompleteChapter?): CompleteChapterData? =
    completeChapter?.let {
        CompleteChapterData(
            chapter = it.chapter?.let(::mapChapter),
            glossaryItems = it.completeGlossaryItemList?.map(::mapCompleteGlossaryItem),
            sections = it.completeSectionList?.map(::mapCompleteSection)
        )
    }

/**
 * Maps the content row and its four related lists separately. A list holding [asset, null] maps to
 * [AssetData, null] and does not throw.
 */
fun mapCompleteContent(completeContent: CompleteContent?): CompleteContentData? =
    completeContent?.let {
        CompleteContentData(
            content = it.content?.let(::mapContent),
            assets = it.assetList?.map(::mapAsset),
            styles = it.styleList?.map(::mapStyle),
            intras = it.intraRefList?.map(::mapIntraRef),
            crossRefs = it.crossRefList?.map(::mapCrossRef)
        )
    }

/**
 * The mapper fills glossaryItemData and completeGlossaryTextDataList. Each text passes through
 * mapCompleteGlossaryText, which maps that text's own assets, references and styles.
 */
fun mapCompleteGlossaryItem(item: CompleteGlossaryItem?): CompleteGlossaryItemData? =
    item?.let {
        CompleteGlossaryItemData(
            glossaryItemData = it.glossaryItem?.let(::mapGlossaryItem),
            completeGlossaryTextDataList = it.completeGlossaryTextList?.map(::mapCompleteGlossaryText)
        )
    }

/**
 * Same shape as mapCompleteContent, but it wraps a GlossaryText and not a Content. Null lists stay
 * null.
 */
fun mapCompleteGlossaryText(text: CompleteGlossaryText?): CompleteGlossaryTextData? =
    text?.let {
        CompleteGlossaryTextData(
            glossaryText = it.glossaryText?.let(::mapGlossaryText),
            assetList = it.assetList?.map(::mapAsset),
            crossRefList = it.crossRefList?.map(::mapCrossRef),
            intraRefList = it.intraRefList?.map(::mapIntraRef),
            styleList = it.styleList?.map(::mapStyle)
        )
    }

/**
 * Pairs a category with its sections. Both go through the flat mappers, so the HomeSectionData
 * items keep the category only as the raw homeCategory value.
 */
fun mapCompleteHomeCategory(category: CompleteHomeCategory?): CompleteHomeCategoryData? =
    category?.let {
        CompleteHomeCategoryData(
            homeCategory = it.homeCategory?.let(::mapHomeCategory),
            homeSections = it.homeSectionList?.map(::mapHomeSection)
        )
    }

/**
 * Nested contents are mapped as complete bundles here, unlike mapItem, which maps bare Content
 * rows.
 */
fun mapCompleteItem(item: CompleteItem?): CompleteItemData? = item?.let {
    CompleteItemData(
        item = it.item?.let(::mapItem),
        completeContentDataList = it.completeContentList?.map(::mapCompleteContent)
    )
}

/**
 * Contents and items are mapped through their Complete mappers. A null element in either list
 * stays null in the result.
 */
fun mapCompleteParagraphe(completeParagraphe: CompleteParagraphe?): CompleteParagrapheData? =
    completeParagraphe?.let {
        CompleteParagrapheData(
            paragraphe = it.paragraphe?.let(::mapParagraphe),
            contents = it.completeContentList?.map(::mapCompleteContent),
            items = it.completeItemList?.map(::mapCompleteItem)
        )
    }

/**
 * Paragraph elements are forced non-null with !!, so a null entry in completeParagrapheList throws
 * a NullPointerException. Null entries in completeItemList pass through as null.
 */
fun mapCompleteSection(section: CompleteSection?): CompleteSectionData? = section?.let {
    CompleteSectionData(
        section = it.section?.let(::mapSection),
        paragraphes = it.completeParagrapheList?.map { paragraphe -> mapCompleteParagraphe(paragraphe)!! },
        items = it.completeItemList?.map(::mapCompleteItem)
    )
}

/**
 * The entity's textOrder is stored as text_order. Each single reference is mapped only when
 * present and is otherwise left null.
 */
fun mapContent(content: Content?): ContentData? = content?.let {
    ContentData(
        id = it.id,
        text_order = it.textOrder,
        text = it.text,
        crossRef = it.crossRef?.let(::mapCrossRef),
        asset = it.asset?.let(::mapAsset),
        style = it.style?.let(::mapStyle),
        intraRef = it.intraRef?.let(::mapIntraRef)
    )
}

/**
 * A null element inside assets throws here, because !! is applied to each mapped asset.
 * glossaryText is passed through without mapping.
 */
fun mapCrossRef(crossRef: CrossRef?): CrossRefData? = crossRef?.let {
    CrossRefData(
        id = it.id,
        sectionRef = it.sectionRef,
        text = it.text,
        assets = it.assets?.map { asset -> mapAsset(asset)!! },
        glossaryText = it.glossaryText
    )
}

/**
 * A direct field copy. chapter and sectionRef stay as the entity's raw values and are not resolved
 * into ChapterData or SectionData.
 */
fun mapGlossaryItem(item: GlossaryItem?): GlossaryItemData? = item?.let {
    GlossaryItemData(
        id = it.id,
        chapter = it.chapter,
        title = it.title,
        orderValue = it.orderValue,
        sectionRef = it.sectionRef,
        subType = it.subType,
        type = it.type
    )
}

/**
 * A direct field copy. glossaryItem keeps the entity's raw value.
 */
fun mapGlossaryText(text: GlossaryText?): GlossaryTextData? = text?.let {
    GlossaryTextData(
        id = it.id,
        glossaryItem = it.glossaryItem,
        text = it.text,
        orderText = it.orderText
    )
}

/**
 * Copies every column, including the hidden and activated flags and ordre. The mapper applies no
 * filtering or sorting.
 */
fun mapHomeCategory(homeCategory: HomeCategory?): HomeCategoryData? =
    homeCategory?.let {
        HomeCategoryData(
            id = it.id,
            title = it.title,
            description = it.description,
            hidden = it.hidden,
            ordre = it.ordre,
            type = it.type,
            activated = it.activated,
            subDescription = it.subDescription,
            coverImage = it.coverImage
        )
    }

/**
 * A direct field copy. homeCategory stays as the raw value and is not mapped to HomeCategoryData.
 */
fun mapHomeSection(homeSection: HomeSection?): HomeSectionData? = homeSection?.let {
    HomeSectionData(
        id = it.id,
        title = it.title,
        subTitle = it.subTitle,
        description = it.description,
        subDescription = it.subDescription,
        hidden = it.hidden,
        ordre = it.ordre,
        background = it.background,
        cover = it.cover,
        picture = it.picture,
        subType = it.subType,
        activated = it.activated,
        homeCategory = it.homeCategory
    )
}

/**
 * The only rename is paraId on the entity to paraID on the data class. Every other field keeps its
 * name.
 */
fun mapIntraRef(intraRef: IntraRef?): IntraRefData? = intraRef?.let {
    IntraRefData(
        id = it.id,
        chapterRef = it.chapterRef,
        intraRefId = it.intraRefId,
        paraID = it.paraId,
        text = it.text
    )
}

/**
 * Child items recurse through mapItem, and the owning section goes through mapSection, which maps
 * that section's items again. A null element in items or contents throws because of !!.
 */
fun mapItem(item: Item?): ItemData? = item?.let {
    ItemData(
        id = it.id,
        annotation = it.annotation,
        itemID = it.itemID,
        itemOrder = it.itemOrder,
        parent = it.parent,
        items = it.items?.map { child -> mapItem(child)!! },
        contents = it.contents?.map { content -> mapContent(content)!! },
        section = mapSection(it.section)
    )
}

/**
 * Contents and items are bare rows mapped with !!, so a null element in either list throws. The
 * section back-reference is mapped through mapSection with all of its children.
 */
fun mapParagraphe(paragraphe: Paragraphe?): ParagrapheData? = paragraphe?.let {
    ParagrapheData(
        id = it.id,
        orderValue = it.orderValue,
        paraID = it.paraID,
        title = it.title,
        contents = it.contents?.map { content -> mapContent(content)!! },
        items = it.items?.map { item -> mapItem(item)!! },
        section = mapSection(it.section)
    )
}

/**
 * The most expansive mapper. It maps the chapter, items, paragraphs and child sections
 * recursively, and also sectionFullParent, so mapping one section also maps its ancestors along
 * with their descendants. A null element in items, paragraphes or sections throws because of !!. A
 * null chapter or parent just gives null.
 */
fun mapSection(section: Section?): SectionData? = section?.let {
    SectionData(
        id = it.id,
        annotation = it.annotation,
        fileName = it.fileName,
        subType = it.subType,
        orderValue = it.orderValue,
        sectionRef = it.sectionRef,
        startBy = it.startBy,
        title = it.title,
        chapter = mapChapter(it.chapter),
        items = it.items?.map { item -> mapItem(item)!! },
        paragraphes = it.paragraphes?.map { paragraphe -> mapParagraphe(paragraphe)!! },
        sections = it.sections?.map { child -> mapSection(child)!! },
        styleType = it.styleType,
        sectionFullParent = mapSection(it.sectionFullParent)
    )
}

/**
 * A direct field copy that keeps htmlContent and styleType as stored. glossaryText and content
 * stay as raw values.
 */
fun mapStyle(style: Style?): StyleData? = style?.let {
    StyleData(
        id = it.id,
        glossaryText = it.glossaryText,
        content = it.content,
        htmlContent = it.htmlContent,
        styleType = it.styleType
    )
}
