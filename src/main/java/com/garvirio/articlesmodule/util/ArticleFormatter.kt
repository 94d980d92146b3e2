/*
 * Maps raw numeric codes and string keys to section, element and inline style enums, and renders
 * one styled content piece as an HTML fragment. toHtml branches on the same InlineType values that
 * toInlineType produces. Each mapper is a pure lookup, and unmatched input falls back to UNKNOWN.
 */
package com.garvirio.articlesmodule.util

import app.content.types.TextStyle as ElementType
import app.content.types.ContentStyle as InlineType
import com.articles.core.data.model.CompleteContentData
import com.articles.core.data.model.StyleData
import com.garvirio.articlesmodule.util.enums.ArticleSection

/**
 * Codes 10 and 11 both map to CHECKLIST, and any code outside 1 to 15, including 0 or negatives,
 * gives UNKNOWN.
 */
fun toSectionType(type: Int): ArticleSection {
    return when (type) {
        5 -> ArticleSection.INTRODUCTION
        3 -> ArticleSection.LATIN
        1 -> ArticleSection.GLOSSARY
        6 -> ArticleSection.VIDEO
        2 -> ArticleSection.DICTIONARY
        4 -> ArticleSection.INTERACTIVE
        7 -> ArticleSection.SURVIVING
        8 -> ArticleSection.BLOG
        9 -> ArticleSection.FACH
        10, 11 -> ArticleSection.CHECKLIST
        12 -> ArticleSection.FP_AND_CC
        13 -> ArticleSection.MARKETING
        14 -> ArticleSection.YEAR_OF_NURSE
        15 -> ArticleSection.REVISION_CARDS

        else -> ArticleSection.UNKNOWN
    }
}

/**
 * Null or empty input returns UNKNOWN before matching. Matching is exact and case-sensitive, so
 * "SvTitle" also gives UNKNOWN.
 */
fun toElementType(s: String?): ElementType {
    if (s.isNullOrEmpty())
        return ElementType.UNKNOWN

    return when (s) {
        "svTitle" -> ElementType.TITLE
        "svSubTitle" -> ElementType.SUB_TITLE
        "svSubTitle1" -> ElementType.SUB_TITLE_1
        "svSubTitleWithBackground" -> ElementType.SUB_TITLE_WITH_BACKGROUND
        "svTextWithBackground" -> ElementType.TEXT_WITH_BACKGROUND
        "svText" -> ElementType.TEXT
        "svBullet" -> ElementType.BULLET
        "svSubItem" -> ElementType.SUB_ITEM
        "svItem" -> ElementType.ITEM
        "svReference" -> ElementType.REFERENCE
        "crossRef" -> ElementType.CROSS_REF
        "svReview" -> ElementType.REVIEW
        "svReferenceWithBackground" -> ElementType.REFERENCE_WITH_BACKGROUND
        "svTextHighlight" -> ElementType.TEXT_HIGHLIGHT
        else -> ElementType.UNKNOWN
    }
}

/**
 * Both "sub" and "inf" map to SUB. Null style data, a null or empty type and any unlisted type all
 * return UNKNOWN.
 */
fun toInlineType(styleData: StyleData?): InlineType {
    if (styleData != null && !styleData?.type.isNullOrEmpty())
        return when (styleData?.type) {
            "italic" -> InlineType.ITALIC
            "bold" -> InlineType.BOLD
            "bold_italic" -> InlineType.BOLD_ITALIC
            "sup" -> InlineType.SUP
            "attached" -> InlineType.ATTACHED
            "intra-ref" -> InlineType.INTRA_REF
            "sub" -> InlineType.SUB
            "cross-ref" -> InlineType.CROSS_REF
            "figure" -> InlineType.FIGURE
            "inf" -> InlineType.SUB
            else -> InlineType.UNKNOWN
        }

    return InlineType.UNKNOWN

}

/**
 * Every styled branch ends its fragment with one space, so bold text "x" gives "<b>x</b> ".
 */
fun toHtml(completeContent: CompleteContentData): String {
    var text = ""

    when (completeContent.style) {
        InlineType.ITALIC -> text += "<i>${completeContent.content.text}</i> "
        InlineType.BOLD -> text += "<b>${completeContent.content.text}</b> "
        // The space sits inside the closing italic tag here, so "x" becomes "<i><b>x</b> </i> ".
        InlineType.BOLD_ITALIC -> text += "<i><b>${completeContent.content.text}</b> </i> "
        InlineType.CROSS_REF -> {
            val builder = StringBuilder()
            // Without a cross reference the text is still wrapped in an anchor, but with an empty
            // href.
            if (completeContent.crossRef != null) {
                builder.apply {
                    append("<a href='")
                    append(completeContent.crossRef?.link)
                    append("'>")
                }
            } else
                builder.append("<a href=''>")

            builder.append(completeContent.content.text).append("</a>")

            text += "${builder.toString()} "
        }
        InlineType.INTRA_REF -> {
            val builder = StringBuilder()
            // Both the intra reference and its link must be non-null, otherwise the anchor gets an
            // empty href.
            if (completeContent.intraRef != null && completeContent.intraRef?.link != null) {
                builder.apply {
                    append("<a href='")
                    append(completeContent.intraRef?.link)
                    append("'>")
                }
            } else
                builder.append("<a href=''>")

            builder.append(completeContent.content.text).append("</a>")

            text += "${builder.toString()} "
        }
        else -> {
            // Plain and unknown styles take this path. Null text adds nothing, and text containing
            // a period gets no trailing space, so "end." stays "end." while "word" becomes "word
            // ".
            val t = completeContent.content.text

            text = if (t == null || t.contains(".")) {
                "$text${t ?: ""}"
            } else {
                "$text$t "
            }
        }
    }

    return text
}
