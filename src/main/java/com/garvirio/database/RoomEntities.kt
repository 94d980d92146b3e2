package com.garvirio.database

/*
 * The rows the DAO implementations read, one class per table (or projection), with the columns in
 * the order the DAOs pass them. Property names are the column names, as in CrossRefRoomEntity.
 */

/** asset */
data class AssetRecord(
    val id: Int,
    val cross_ref: Int,
    val glossary_text: Int,
    val content: Int,
    val asset_ref: String?,
    val title: String?,
    val caption: String?,
    val source: String?,
    val link: String?
)

/** chapter */
data class ArticleMeta(
    val id: Int,
    val title: String?,
    val chapter_ref: String?,
    val file_name: String?,
    val lang: String?,
    val version: String?,
    val home_section: Int,
    val outline: Int
)

/** content */
data class Content2(val id: Int, val paragraph: Int, val item: Int, val text: String?, val text_order: Int)

/** glossary_item */
data class GlossaryItemRoomEntity(
    val id: Int,
    val chapter: Int,
    val title: String?,
    val order_value: Int,
    val section_ref: String?,
    val type: Int,
    val sub_type: Int
)

/** glossary_text */
data class GlossaryTextRoomEntity(val id: Int, val glossary_item: Int, val text: String?, val order_text: Int)

/** intra_ref */
data class IntraRefRoomEntity(
    val id: Int,
    val glossary_text: Int,
    val content: Int,
    val chapter_ref: String?,
    val intra_ref_id: String?,
    val para_id: String?
)

/** item */
data class ItemRecord(
    val id: Int,
    val paragraph: Int,
    val section: Int,
    val parent: Int,
    val annotation: String?,
    val item_id: String?,
    val order_value: Int
)

/** outline */
data class Note(
    val id: Int,
    val chapter: Int,
    val title: String?,
    val annotation: String?,
    val annotation_order: String?,
    val level: String?
)

/** paragraph */
data class Category(val id: Int, val section: Int, val item: Int, val parent: Int, val order_value: Int, val para_id: String?)

/** section */
data class CategoryInfo(
    val id: Int,
    val chapter: Int,
    val parent: Int,
    val title: String?,
    val section_ref: String?,
    val order_value: Int,
    val file_name: String?,
    val annotation: String?,
    val sub_type: Int,
    val cover: String?,
    val style_type: String?
)

/** home_category */
data class HomeCategoryRoomEntity(
    val id: Int,
    val title: String?,
    val description: String?,
    val hidden: Int,
    val ordre: Int,
    val type: Int,
    val activated: Int,
    val sub_description: String?,
    val cover_image: String?
)

/** home_section */
data class HomeSectionRoomEntity(
    val id: Int,
    val title: String?,
    val sub_title: String?,
    val description: String?,
    val sub_description: String?,
    val hidden: Int,
    val ordre: Int,
    val background: String?,
    val cover: String?,
    val picture: String?,
    val sub_type: Int,
    val activated: Int,
    val home_category: Int
)

/** style */
data class StyleRecord(val id: Int, val glossary_text: Int, val content: Int, val style_type: String?, val html_content: String?)

/** pf_overview_item */
data class Detail(val id: Int, val category_title: String?, val order_value: Int, val total_questions: Int)

/** pf_question */
data class Extra(
    val id: Int,
    val answer: String?,
    val question: String?,
    val order_value: Int,
    val overview_item: Int,
    val reference_id: Int
)

/** pf_reference */
data class Reference2(val id: Int, val title: String?, val picture: String?)

/** ck_topic */
data class Lesson(val id: String, val name: String?)

/** ck_question */
data class QuestionEntity(val id: Int, val topic_id: Int, val body: String?)

/** ck_choices */
data class ChoicesEntity(val id: Int, val assess: Boolean?, val bodyAnswer: String?, val hint: String?, val question_id: Int)

/** id, title and sub_type of a section row (search) */
data class SectionSummary(val id: Int, val title: String?, val sub_type: Int)

/** id, title, type and sub_type of a glossary_item row (search) */
data class GlossaryItemSummary(val id: Int, val title: String?, val type: Int, val sub_type: Int)
