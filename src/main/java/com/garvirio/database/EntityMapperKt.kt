package com.garvirio.database

import com.garvirio.core.entities.Asset
import com.garvirio.core.entities.Chapter
import com.garvirio.core.entities.ChoicesCk
import com.garvirio.core.entities.Content
import com.garvirio.core.entities.CrossRef
import com.garvirio.core.entities.HomeCategory
import com.garvirio.core.entities.HomeSection
import com.garvirio.core.entities.IntraRef
import com.garvirio.core.entities.Item
import com.garvirio.core.entities.MinimumGlossary
import com.garvirio.core.entities.MinimumSection
import com.garvirio.core.entities.OverviewItem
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
import com.garvirio.database.relations.ChapterWithRelations
import com.garvirio.database.relations.ContentWithRelations
import com.garvirio.database.relations.GlossaryItemWithTexts
import com.garvirio.database.relations.HomeCategoryWithSections
import com.garvirio.database.relations.ItemWithContents
import com.garvirio.database.relations.OverviewItemWithQuestions
import com.garvirio.database.relations.ParagrapheWithRelations
import com.garvirio.database.relations.QuestionWithChoices
import com.garvirio.database.relations.SectionWithRelations
import com.garvirio.database.relations.TopicWithQuestions

import java.util.Date

fun toReference(reference: ReferenceRoomEntity): Reference {
    return Reference(
        reference.id,
        reference.sectionRef,
        reference.glossaryId
    )
}

fun toMinimumGlossary(minimumGlossary: MinimumGlossaryRoomEntity): MinimumGlossary {
    return MinimumGlossary(
        minimumGlossary.id,
        minimumGlossary.title,
        minimumGlossary.type,
        minimumGlossary.subType
    )
}

fun toMinimumSection(minimumSection: MinimumSectionRoomEntity): MinimumSection {
    return MinimumSection(
        minimumSection.id,
        minimumSection.title,
        minimumSection.subType
    )
}

private fun toStyle(style: StyleRoomEntity): Style {
    return Style(
        style.text,
        style.paraId,
        style.style
    )
}

fun toTopicCk(mTopic: TopicWithQuestions): TopicCk {
    val topic = mTopic.topic
    val content = topic.content
    val comment = topic.comment
    return TopicCk(
        content,
        comment,
        mTopic.questions.map { toQuestionCk(it) }
    )
}

private fun toChapter(chapter: ChapterWithRelations): Chapter {
    return Chapter(
        chapter.chapter.id,
        chapter.chapter.type,
        chapter.chapter.title,
        chapter.chapter.icon,
        chapter.chapter.badge,
        chapter.chapter.description
    )
}

fun toSection(section: SectionWithRelations): Section {
    val result = Section(
        section.section.id,
        section.section.title,
        section.section.subTitle,
        section.section.type,
        section.section.icon,
        section.section.badge,
        section.section.order
    )
    val items = section.completeItemList.map { toItem(it) }
    val paragraphes = section.completeParagrapheList.map { toParagraphe(it) }
    // The Section is built without its children, and populateSection then attaches the mapped
    // items, paragraphs and parentRef.
    result.populateSection(items, paragraphes, section.section.parentRef)
    return result
}

/**
 * These arguments must follow Asset's constructor order, with color and cover ahead of id.
 */
private fun toAsset(asset: AssetRoomEntity): Asset {
    return Asset(
        asset.color,
        asset.cover,
        asset.id,
        asset.title,
        asset.icon,
        asset.categories,
        asset.page,
        asset.badge
    )
}

fun toChoicesCk(mChoices: ChoiceCkRoomEntity): ChoicesCk {
    return ChoicesCk(
        mChoices.choice,
        mChoices.answer,
        mChoices.explanation,
        mChoices.comment
    )
}

/**
 * The positional order here is assets, styles, intraRefs, crossRefs, which differs from
 * CompleteGlossaryText.
 */
private fun toCompleteContent(content: ContentWithRelations): CompleteContent {
    return CompleteContent(
        toContent(content),
        content.assetList.map { asset -> toAsset(asset) },
        content.styleList.map { style -> toStyle(style) },
        content.intraRefList.map { toIntraRef(it) },
        content.crossRefList.map { toCrossRef(it) }
    )
}

private fun buildCompleteItem(item: ItemWithContents): CompleteItem {
    return CompleteItem(
        toItem(item),
        item.completeContentList.map { content -> toCompleteContent(content) }
    )
}

/**
 * Maps the whole chapter tree eagerly, from glossary items with their texts to sections down to
 * paragraphs, items and contents.
 */
fun toCompleteChapter(chapter: ChapterWithRelations): CompleteChapter {
    return CompleteChapter(
        toChapter(chapter),
        chapter.completeGlossaryItemList.map { toCompleteGlossaryItem(it) },
        chapter.completeSectionList.map { toCompleteSection(it) }
    )
}

/**
 * A content row with no cross or intra reference yields null in that field rather than failing.
 */
private fun toContent(content: ContentWithRelations): Content {
    return Content(
        content.content.id,
        content.content.contentType,
        content.content.selected,
        toCrossRef(content.crossRef),
        toIntraRef(content.intraRef)
    )
}

fun toCompleteGlossaryItem(completeGlossaryItem: GlossaryItemWithTexts): CompleteGlossaryItem {
    val item = completeGlossaryItem.glossaryItem.item
    // CompleteGlossaryText takes crossRefs, intraRefs, styles in that order, unlike
    // CompleteContent. Keep these positional arguments aligned if either constructor changes.
    val texts = completeGlossaryItem.completeGlossaryTextList.map {
        val text = it.glossaryText.text
        val assets = it.assetList.map { asset -> toAsset(asset) }
        val crossRefs = it.crossRefList.map { crossRef -> toCrossRef(crossRef) }
        val intraRefs = it.intraRefList.map { intraRef -> toIntraRef(intraRef) }
        val styles = it.styleList.map { style -> toStyle(style) }
        CompleteGlossaryText(text, assets, crossRefs, intraRefs, styles)
    }
    return CompleteGlossaryItem(item, texts)
}

/**
 * Null input returns null. Kept sections stay in their stored order, and the category itself is
 * returned whatever its own hidden value is.
 */
fun toCompleteHomeCategory(homeCategory: HomeCategoryWithSections?): CompleteHomeCategory? {
    if (homeCategory == null) {
        return null
    }
    val category = toHomeCategory(homeCategory.homeCategory)
    // only sections that are not hidden
    val sections = homeCategory.homeSectionList
        .filter { it.hidden == 0 }
        .map { toHomeSection(it) }
    return CompleteHomeCategory(category, sections)
}

fun toItem(item: ItemWithContents): Item {
    val id = item.item.id
    val title = item.item.title
    val body = item.item.body
    val type = item.item.type
    val parentId = item.item.parentId
    return Item(
        id,
        title,
        body,
        type,
        parentId,
        item.completeContentList.map { toContent(it) }
    )
}

fun toCompleteItem(item: ItemWithContents): CompleteItem {
    return CompleteItem(
        toItem(item),
        item.completeContentList.map { toCompleteContent(it) }
    )
}

fun toCompleteOverViewItem(overviewItem: OverviewItemWithQuestions): CompleteOverViewItem {
    return CompleteOverViewItem(
        toOverviewItem(overviewItem.overViewItem),
        overviewItem.questionList.map { toQuestion(it) }
    )
}

/**
 * Contents and items are mapped to their plain forms here. toCompleteParagraphe maps the same
 * lists again with assets, styles and references.
 */
private fun toParagraphe(paragraphe: ParagrapheWithRelations): Paragraphe {
    return Paragraphe(
        paragraphe.paragraphe.id,
        paragraphe.completeContentList.map { toContent(it) },
        paragraphe.completeItemList.map { toItem(it) }
    )
}

fun toCompleteParagraphe(paragraphe: ParagrapheWithRelations): CompleteParagraphe {
    return CompleteParagraphe(
        toParagraphe(paragraphe),
        paragraphe.completeContentList.map { toCompleteContent(it) },
        paragraphe.completeItemList.map { buildCompleteItem(it) }
    )
}

/**
 * toSection already maps the item and paragraph lists into the Section. They are mapped again here
 * into their complete forms, so both views come from the same rows.
 */
fun toCompleteSection(section: SectionWithRelations): CompleteSection {
    return CompleteSection(
        toSection(section),
        section.completeParagrapheList.map { toCompleteParagraphe(it) },
        section.completeItemList.map { toCompleteItem(it) }
    )
}

/**
 * Null in gives null out, so an optional reference passes through as absent.
 */
private fun toCrossRef(crossRef: CrossRefRoomEntity?): CrossRef? {
    if (crossRef != null) {
        return CrossRef(
            crossRef.id,
            crossRef.section_ref
        )
    }
    return null
}

fun toHomeCategory(homeCategory: HomeCategoryRoomEntity): HomeCategory {
    return HomeCategory(
        homeCategory.id,
        homeCategory.title,
        homeCategory.description,
        homeCategory.hidden,
        homeCategory.order,
        homeCategory.type,
        homeCategory.activated,
        homeCategory.subDescription,
        homeCategory.coverImage
    )
}

private fun toHomeSection(homeSection: HomeSectionRoomEntity): HomeSection {
    return HomeSection(
        homeSection.id,
        homeSection.title,
        homeSection.subTitle,
        homeSection.description,
        homeSection.subDescription,
        homeSection.hidden,
        homeSection.order,
        homeSection.background,
        homeSection.cover,
        homeSection.picture,
        homeSection.subType,
        homeSection.activated,
        homeSection.homeCategory
    )
}

private fun toIntraRef(intraRef: IntraRefRoomEntity?): IntraRef? {
    if (intraRef != null) {
        return IntraRef(
            intraRef.id,
            intraRef.intraRefId,
            intraRef.chapterRef,
            intraRef.paraId
        )
    }
    return null
}

/**
 * Date() stamps the moment of mapping, so items mapped at different times carry different dates.
 * The third argument is fixed per kind: 1 here, 11 for sections, 12 for subsections.
 */
fun toSearchItem(minimumGlossary: MinimumGlossary): SearchItem {
    return SearchItem(
        minimumGlossary.id, 0, 1, minimumGlossary.type, minimumGlossary.subType, minimumGlossary.title, Date()
    )
}

/**
 * subType fills both the type and subType positions, unlike toSearchItem, which passes type then
 * subType.
 */
fun toSectionSearchItem(minimumSection: MinimumSection): SearchItem {
    return SearchItem(
        minimumSection.id, 0, 11, minimumSection.subType, minimumSection.subType, minimumSection.title, Date()
    )
}

fun toSubSectionSearchItem(minimumSection: MinimumSection): SearchItem {
    return SearchItem(
        minimumSection.id, 0, 12, minimumSection.subType, minimumSection.subType, minimumSection.title, Date()
    )
}

fun toOverviewItem(overViewItem: OverviewItemRoomEntity): OverviewItem {
    return OverviewItem(
        overViewItem.id,
        overViewItem.title,
        overViewItem.icon,
        overViewItem.description
    )
}

/**
 * Each call runs one reference lookup through the shared database instance on the calling thread,
 * so mapping an overview item costs one query per question. A missing row gives a null reference
 * instead of an error.
 */
private fun toQuestion(question: QuestionRoomEntity): Question {
    // the linked reference is read from the database
    val entity = DatabaseInstance.getInstance().referenceDao().getReference(question.referenceId)
    val reference = if (entity != null) toReference(entity) else null
    return Question(
        question.title,
        question.icon,
        question.badge,
        question.detail,
        question.page,
        reference
    )
}

fun toQuestionCk(mQuestion: QuestionWithChoices): QuestionCk {
    val question = mQuestion.question
    val id = question.id
    // The !! throws NullPointerException when a stored question has no description, which aborts
    // mapping of the whole topic in toTopicCk.
    val description = question.description!!
    return QuestionCk(
        id,
        description,
        mQuestion.choices.map { toChoicesCk(it) }
    )
}
