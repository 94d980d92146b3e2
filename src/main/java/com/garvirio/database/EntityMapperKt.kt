/*
 * Converts database rows and their loaded relation bundles into core entity objects, mostly by
 * copying fields in constructor order. The "Complete" builders nest these conversions so that one
 * bundle yields a whole tree: toCompleteChapter goes through toCompleteGlossaryItem and
 * toCompleteSection, and toCompleteSection goes through toCompleteParagraphe and toCompleteItem
 * down to toCompleteContent. Relations not loaded with a row are passed as null. toQuestion is the
 * only mapper here that reads the database itself, once for each question it converts. The
 * search-item builders add a fixed number and the current time to the summary rows.
 */
package com.garvirio.database

import com.garvirio.core.entities.Asset
import com.garvirio.core.entities.Chapter
import com.garvirio.core.entities.ChoicesCk
import com.garvirio.core.entities.Content
import com.garvirio.core.entities.CrossRef
import com.garvirio.core.entities.GlossaryItem
import com.garvirio.core.entities.GlossaryText
import com.garvirio.core.entities.HomeCategory
import com.garvirio.core.entities.HomeSection
import com.garvirio.core.entities.IntraRef
import com.garvirio.core.entities.Item
import com.garvirio.core.entities.MinimumGlossary
import com.garvirio.core.entities.MinimumSection
import com.garvirio.core.entities.OverViewItem as OverviewItem
import com.garvirio.core.entities.Paragraphe
import com.garvirio.core.entities.Question
import com.garvirio.core.entities.QuestionCk
import com.garvirio.core.entities.Reference
import com.garvirio.core.entities.SearchItem
import com.garvirio.core.entities.Section
import com.garvirio.core.entities.Style
import com.garvirio.core.entities.TopicCk
import com.garvirio.core.entities.fromrelations.CompleteChapter
import com.garvirio.core.entities.fromrelations.CompleteContent
import com.garvirio.core.entities.fromrelations.CompleteGlossaryItem
import com.garvirio.core.entities.fromrelations.CompleteGlossaryText
import com.garvirio.core.entities.fromrelations.CompleteHomeCategory
import com.garvirio.core.entities.fromrelations.CompleteItem
import com.garvirio.core.entities.fromrelations.CompleteOverViewItem
import com.garvirio.core.entities.fromrelations.CompleteParagraphe
import com.garvirio.core.entities.fromrelations.CompleteSection
import com.garvirio.database.model.ArticleResponse as ChapterWithRelations
import com.garvirio.database.model.CategoryNode as ParagrapheWithRelations
import com.garvirio.database.model.CategoryTree as SectionWithRelations
import com.garvirio.database.model.ChapterBundle as QuestionWithChoices
import com.garvirio.database.model.ContentBundle as OverviewItemWithQuestions
import com.garvirio.database.model.MediaBundle as HomeCategoryWithSections
import com.garvirio.database.model.PageContent as ContentWithRelations
import com.garvirio.database.model.SectionGroup as GlossaryItemWithTexts
import com.garvirio.database.model.SubjectBundle as TopicWithQuestions
import com.garvirio.database.model.TopicBundle as ItemWithContents
import com.garvirio.database.AssetRecord as AssetRoomEntity
import com.garvirio.database.ChoicesEntity as ChoiceCkRoomEntity
import com.garvirio.database.Detail as OverviewItemRoomEntity
import com.garvirio.database.Extra as QuestionRoomEntity
import com.garvirio.database.GlossaryItemSummary as MinimumGlossaryRoomEntity
import com.garvirio.database.Reference2 as ReferenceRoomEntity
import com.garvirio.database.SectionSummary as MinimumSectionRoomEntity
import com.garvirio.database.StyleRecord as StyleRoomEntity

import java.util.Date

/**
 * Copies id, title and picture; toQuestion uses this for the reference it looks up.
 */
fun toReference(reference: ReferenceRoomEntity): Reference {
    return Reference(
        reference.id,
        reference.title,
        reference.picture
    )
}

fun toMinimumGlossary(minimumGlossary: MinimumGlossaryRoomEntity): MinimumGlossary {
    return MinimumGlossary(
        minimumGlossary.id,
        minimumGlossary.title,
        minimumGlossary.type,
        minimumGlossary.sub_type
    )
}

fun toMinimumSection(minimumSection: MinimumSectionRoomEntity): MinimumSection {
    return MinimumSection(
        minimumSection.id,
        minimumSection.title,
        minimumSection.sub_type
    )
}

/**
 * Keeps glossary_text and content in the Style, so the style still points back to its owning text
 * or content row.
 */
private fun toStyle(style: StyleRoomEntity): Style {
    return Style(
        style.id,
        style.glossary_text,
        style.content,
        style.html_content,
        style.style_type
    )
}

/**
 * Each bundled chapter becomes a QuestionCk in list order, after the lesson's id and name.
 */
fun toTopicCk(mTopic: TopicWithQuestions): TopicCk {
    val topic = mTopic.lesson
    val content = topic.id
    val comment = topic.name
    return TopicCk(
        content,
        comment,
        mTopic.chapters.map { toQuestionCk(it) }
    )
}

/**
 * Takes only the meta row; toCompleteChapter supplies the glossary items and sections.
 */
fun toChapter(chapter: ArticleMeta): Chapter {
    return Chapter(
        chapter.id,
        chapter.title,
        chapter.chapter_ref,
        chapter.file_name,
        chapter.lang,
        chapter.version
    )
}

fun toSection(section: SectionWithRelations): Section {
    val info = section.info
    // toItem also converts each item's contents, so the Section already holds plain Content
    // objects.
    val items = section.topics.map { toItem(it) }
    val paragraphes = section.children.map { toParagraphe(it) }
    // The Section carries its mapped items and paragraphs; chapter, child sections and parent are
    // not loaded with it.
    return Section(
        info.id, info.annotation, info.file_name, info.sub_type, info.order_value, info.section_ref,
        null, info.title, null, items, paragraphes, null, info.style_type, null
    )
}

/**
 * These arguments must follow Asset's constructor order.
 */
private fun toAsset(asset: AssetRoomEntity): Asset {
    return Asset(
        asset.id,
        asset.cross_ref,
        asset.content,
        asset.asset_ref,
        asset.title,
        asset.caption,
        asset.source,
        asset.link
    )
}

/**
 * Fields are copied in the order id, assess, bodyAnswer, hint.
 */
fun toChoicesCk(mChoices: ChoiceCkRoomEntity): ChoicesCk {
    return ChoicesCk(
        mChoices.id,
        mChoices.assess,
        mChoices.bodyAnswer,
        mChoices.hint
    )
}

/**
 * The Content from toContent keeps at most one of each relation, while this wrapper carries the
 * full lists in the order assets, styles, intra references, cross references.
 */
private fun toCompleteContent(content: ContentWithRelations): CompleteContent {
    return CompleteContent(
        toContent(content),
        content.categories.map { asset -> toAsset(asset) },
        content.images.map { style -> toStyle(style) },
        content.links.map { toIntraRef(it) },
        content.texts.map { toCrossRef(it) }
    )
}

/**
 * Gives the same result as toCompleteItem; toCompleteParagraphe calls this one.
 */
private fun buildCompleteItem(item: ItemWithContents): CompleteItem {
    return CompleteItem(
        toItem(item),
        item.contents.map { content -> toCompleteContent(content) }
    )
}

/**
 * Glossary items come from chapter.chapters and sections from chapter.categories, both in bundle
 * order.
 */
fun toCompleteChapter(chapter: ChapterWithRelations): CompleteChapter {
    return CompleteChapter(
        toChapter(chapter.meta),
        chapter.chapters.map { toCompleteGlossaryItem(it) },
        chapter.categories.map { toCompleteSection(it) }
    )
}

/**
 * A content row with no cross reference, asset, style or intra reference yields null in that field
 * rather than failing; of several, the first is kept.
 */
private fun toContent(content: ContentWithRelations): Content {
    // toCrossRef and toIntraRef accept null, so a null from firstText() or firstLink() becomes a
    // null field here.
    return Content(
        content.page.id,
        content.page.text_order,
        content.page.text,
        toCrossRef(content.firstText()),
        content.categories.firstOrNull()?.let { toAsset(it) },
        content.images.firstOrNull()?.let { toStyle(it) },
        toIntraRef(content.firstLink())
    )
}

/**
 * Every element of items holds one glossary text and its relation lists.
 */
fun toCompleteGlossaryItem(completeGlossaryItem: GlossaryItemWithTexts): CompleteGlossaryItem {
    val item = toGlossaryItem(completeGlossaryItem.section)
    val texts = completeGlossaryItem.items.map {
        val text = toGlossaryText(it.media)
        val assets = it.categories.map { asset -> toAsset(asset) }
        val crossRefs = it.texts.map { crossRef -> toCrossRef(crossRef) }
        val intraRefs = it.links.map { intraRef -> toIntraRef(intraRef) }
        val styles = it.images.map { style -> toStyle(style) }
        // These lists are passed as assets, cross references, intra references, styles, which is a
        // different order from CompleteContent's.
        CompleteGlossaryText(text, assets, crossRefs, intraRefs, styles)
    }
    return CompleteGlossaryItem(item, texts)
}

fun toGlossaryItem(item: GlossaryItemRoomEntity): GlossaryItem {
    return GlossaryItem(item.id, item.chapter, item.title, item.order_value, item.section_ref, item.type, item.sub_type)
}

private fun toGlossaryText(text: GlossaryTextRoomEntity): GlossaryText {
    return GlossaryText(text.id, text.glossary_item, text.text, text.order_text)
}

/**
 * A missing bundle gives null rather than an empty category.
 */
fun toCompleteHomeCategory(homeCategory: HomeCategoryWithSections?): CompleteHomeCategory? {
    if (homeCategory == null) {
        return null
    }
    val category = toHomeCategory(homeCategory.header)
    // only sections that are not hidden
    val sections = homeCategory.entries
        .filter { it.hidden == 0 }
        .map { toHomeSection(it) }
    return CompleteHomeCategory(category, sections)
}

/**
 * The summary's annotation, item_id and order_value fill the second, third and fourth constructor
 * positions.
 */
fun toItem(item: ItemWithContents): Item {
    val id = item.summary.id
    val title = item.summary.annotation
    val body = item.summary.item_id
    val type = item.summary.order_value
    val parentId = item.summary.parent
    // Child items and the section are not loaded with an item.
    return Item(
        id,
        title,
        body,
        type,
        parentId,
        null,
        item.contents.map { toContent(it) },
        null
    )
}

/**
 * toItem maps the contents to plain Content, and the same rows are mapped again here as
 * CompleteContent, so the result holds both forms.
 */
fun toCompleteItem(item: ItemWithContents): CompleteItem {
    return CompleteItem(
        toItem(item),
        item.contents.map { toCompleteContent(it) }
    )
}

/**
 * Each extra goes through toQuestion, so n extras cost n reference lookups.
 */
fun toCompleteOverViewItem(overviewItem: OverviewItemWithQuestions): CompleteOverViewItem {
    return CompleteOverViewItem(
        toOverviewItem(overviewItem.detail),
        overviewItem.extras.map { toQuestion(it) }
    )
}

/**
 * Contents come from the bundle's sections list and items from its topics list; the two unloaded
 * links are left null.
 */
private fun toParagraphe(paragraphe: ParagrapheWithRelations): Paragraphe {
    val category = paragraphe.category
    return Paragraphe(
        category.id,
        category.order_value,
        category.para_id,
        null,
        paragraphe.sections.map { toContent(it) },
        paragraphe.topics.map { toItem(it) },
        null
    )
}

/**
 * The same sections and topics are mapped twice, once inside the Paragraphe and once as complete
 * lists.
 */
fun toCompleteParagraphe(paragraphe: ParagrapheWithRelations): CompleteParagraphe {
    return CompleteParagraphe(
        toParagraphe(paragraphe),
        paragraphe.sections.map { toCompleteContent(it) },
        paragraphe.topics.map { buildCompleteItem(it) }
    )
}

/**
 * Every nested paragraph and item is converted both inside the Section and again in the complete
 * lists.
 */
fun toCompleteSection(section: SectionWithRelations): CompleteSection {
    return CompleteSection(
        toSection(section),
        section.children.map { toCompleteParagraphe(it) },
        section.topics.map { toCompleteItem(it) }
    )
}

/**
 * A null row gives null. Otherwise section_ref is followed by two null fields, then glossary_text
 * and content.
 */
private fun toCrossRef(crossRef: CrossRefRoomEntity?): CrossRef? {
    if (crossRef != null) {
        return CrossRef(
            crossRef.id,
            crossRef.section_ref,
            null,
            null,
            crossRef.glossary_text,
            crossRef.content
        )
    }
    return null
}

/**
 * Fields are copied without change, including hidden and activated.
 */
fun toHomeCategory(homeCategory: HomeCategoryRoomEntity): HomeCategory {
    return HomeCategory(
        homeCategory.id,
        homeCategory.title,
        homeCategory.description,
        homeCategory.hidden,
        homeCategory.ordre,
        homeCategory.type,
        homeCategory.activated,
        homeCategory.sub_description,
        homeCategory.cover_image
    )
}

/**
 * Keeps home_category, so every section still carries its parent category's key.
 */
fun toHomeSection(homeSection: HomeSectionRoomEntity): HomeSection {
    return HomeSection(
        homeSection.id,
        homeSection.title,
        homeSection.sub_title,
        homeSection.description,
        homeSection.sub_description,
        homeSection.hidden,
        homeSection.ordre,
        homeSection.background,
        homeSection.cover,
        homeSection.picture,
        homeSection.sub_type,
        homeSection.activated,
        homeSection.home_category
    )
}

/**
 * A null row gives null; the last IntraRef field is always null.
 */
private fun toIntraRef(intraRef: IntraRefRoomEntity?): IntraRef? {
    if (intraRef != null) {
        return IntraRef(
            intraRef.id,
            intraRef.chapter_ref,
            intraRef.intra_ref_id,
            intraRef.para_id,
            null
        )
    }
    return null
}

/**
 * Passes 0 and then 1 where the section variants pass 11 and 12. The timestamp is taken at mapping
 * time, so converting the same entry twice gives two different dates.
 */
fun toSearchItem(minimumGlossary: MinimumGlossary): SearchItem {
    return SearchItem(
        minimumGlossary.id, 0, 1, minimumGlossary.type, minimumGlossary.subType, minimumGlossary.title, Date()
    )
}

/**
 * MinimumSection has no separate type, so subType fills both type positions.
 */
fun toSectionSearchItem(minimumSection: MinimumSection): SearchItem {
    return SearchItem(
        minimumSection.id, 0, 11, minimumSection.subType, minimumSection.subType, minimumSection.title, Date()
    )
}

/**
 * Same as toSectionSearchItem except for the number 12.
 */
fun toSubSectionSearchItem(minimumSection: MinimumSection): SearchItem {
    return SearchItem(
        minimumSection.id, 0, 12, minimumSection.subType, minimumSection.subType, minimumSection.title, Date()
    )
}

/**
 * total_questions is copied as stored, not counted from any loaded questions.
 */
fun toOverviewItem(overViewItem: OverviewItemRoomEntity): OverviewItem {
    return OverviewItem(
        overViewItem.id,
        overViewItem.category_title,
        overViewItem.order_value,
        overViewItem.total_questions
    )
}

private fun toQuestion(question: QuestionRoomEntity): Question {
    // the linked reference is read from the database
    val entity = DatabaseInstance.getInstance().referenceDao().getReference(question.reference_id)
    // A reference id with no stored row gives a Question with a null reference rather than an
    // error.
    val reference = if (entity != null) toReference(entity) else null
    return Question(
        question.id,
        question.question,
        question.answer,
        question.order_value,
        reference
    )
}

/**
 * Choices keep their bundle order after the question's id and body.
 */
fun toQuestionCk(mQuestion: QuestionWithChoices): QuestionCk {
    val question = mQuestion.topic
    val id = question.id
    // The !! throws NullPointerException when a stored question has no body, which aborts
    // mapping of the whole topic in toTopicCk.
    val description = question.body!!
    return QuestionCk(
        id,
        description,
        mQuestion.items.map { toChoicesCk(it) }
    )
}
