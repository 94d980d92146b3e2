/*
 * Mirrors the content tables as nested classes: a complete chapter holds its glossary items and
 * sections, a section its paragraphes and items, and each of those its contents with their assets,
 * styles and references. The Complete classes pair one record with lists of its children, while
 * the plain classes hold children of their own kind directly. Every property may be null, and so
 * may the elements of every Complete list but CompleteSectionData.paragraphes. Java serialization
 * writes everything reachable from an object and fails if any list instance held here is not
 * serializable.
 */
package com.garvirio.emee.domain.models

import java.io.Serializable

/*
 * The app's plain models of the content entities, built by com.garvirio.emee.mapping. They are
 * Serializable so that a whole category or chapter can travel in a Bundle.
 */

data class AssetData(
    val id: Int?, val crossRefID: Int?, val contentID: Int?, val assetRef: String?,
    val title: String?, val caption: String?, val source: String?, val link: String?
) : Serializable

data class ChapterData(
    val id: Int?, val title: String?, val chapterRef: String?, val fileName: String?, val lang: String?, val version: String?
) : Serializable

data class CompleteChapterData(
    val chapter: ChapterData?, val glossaryItems: List<CompleteGlossaryItemData?>?, val sections: List<CompleteSectionData?>?
) : Serializable

/**
 * Holds lists of assets, styles and references, whereas ContentData keeps at most one of each.
 */
data class CompleteContentData(
    val content: ContentData?, val assets: List<AssetData?>?, val styles: List<StyleData?>?,
    val intras: List<IntraRefData?>?, val crossRefs: List<CrossRefData?>?
) : Serializable

data class CompleteGlossaryItemData(
    val glossaryItemData: GlossaryItemData?, val completeGlossaryTextDataList: List<CompleteGlossaryTextData?>?
) : Serializable

data class CompleteGlossaryTextData(
    val glossaryText: GlossaryTextData?, val assetList: List<AssetData?>?, val crossRefList: List<CrossRefData?>?,
    val intraRefList: List<IntraRefData?>?, val styleList: List<StyleData?>?
) : Serializable

data class CompleteHomeCategoryData(val homeCategory: HomeCategoryData?, val homeSections: List<HomeSectionData?>?) : Serializable

data class CompleteItemData(val item: ItemData?, val completeContentDataList: List<CompleteContentData?>?) : Serializable

data class CompleteParagrapheData(
    val paragraphe: ParagrapheData?, val contents: List<CompleteContentData?>?, val items: List<CompleteItemData?>?
) : Serializable

/**
 * paragraphes has non-null elements, unlike items, so only the item list may hold null entries.
 */
data class CompleteSectionData(
    val section: SectionData?, val paragraphes: List<CompleteParagrapheData>?, val items: List<CompleteItemData?>?
) : Serializable

data class ContentData(
    val id: Int?, val text_order: Int?, val text: String?, val crossRef: CrossRefData?,
    val asset: AssetData?, val style: StyleData?, val intraRef: IntraRefData?
) : Serializable

/**
 * glossaryText is a row id, not a GlossaryTextData.
 */
data class CrossRefData(
    val id: Int?, val sectionRef: String?, val text: String?, val assets: List<AssetData>?, val glossaryText: Int?
) : Serializable

/**
 * subType precedes type here, the reverse of the columns' order in GlossaryItemRoomEntity, so
 * positional arguments must follow this order.
 */
data class GlossaryItemData(
    val id: Int?, val chapter: Int?, val title: String?, val orderValue: Int?, val sectionRef: String?,
    val subType: Int?, val type: Int?
) : Serializable

data class GlossaryTextData(val id: Int?, val glossaryItem: Int?, val text: String?, val orderText: Int?) : Serializable

data class HomeCategoryData(
    val id: Int?, val title: String?, val description: String?, val hidden: Int?, val ordre: Int?, val type: Int?,
    val activated: Int?, val subDescription: String?, val coverImage: String?
) : Serializable

data class HomeSectionData(
    val id: Int?, val title: String?, val subTitle: String?, val description: String?, val subDescription: String?,
    val hidden: Int?, val ordre: Int?, val background: String?, val cover: String?, val picture: String?,
    val subType: Int?, val activated: Int?, val homeCategory: Int?
) : Serializable

data class IntraRefData(
    val id: Int?, val chapterRef: String?, val intraRefId: String?, val paraID: String?, val text: String?
) : Serializable

/**
 * An item holds sub-items of its own type and its SectionData, so serializing one item also writes
 * that section with everything it references.
 */
data class ItemData(
    val id: Int?, val annotation: String?, val itemID: String?, val itemOrder: Int?, val parent: Int?,
    val items: List<ItemData>?, val contents: List<ContentData>?, val section: SectionData?
) : Serializable

data class ParagrapheData(
    val id: Int?, val orderValue: Int?, val paraID: String?, val title: String?,
    val contents: List<ContentData>?, val items: List<ItemData>?, val section: SectionData?
) : Serializable

/**
 * sections nests child sections and sectionFullParent points upward; Java serialization records
 * each object once, so a parent reached from both sides is not written twice.
 */
data class SectionData(
    val id: Int?, val annotation: String?, val fileName: String?, val subType: Int?, val orderValue: Int?,
    val sectionRef: String?, val startBy: String?, val title: String?, val chapter: ChapterData?,
    val items: List<ItemData>?, val paragraphes: List<ParagrapheData>?, val sections: List<SectionData>?,
    val styleType: String?, val sectionFullParent: SectionData?
) : Serializable

data class StyleData(
    val id: Int?, val glossaryText: Int?, val content: Int?, val htmlContent: String?, val styleType: String?
) : Serializable
