package com.articles.core.data.model

import app.content.types.ContentStyle

/**
 * One inline run of an article as the articles module formats it: the text, its style and, for a
 * link, the cross or intra reference it points at.
 */
data class CompleteContentData(
    val content: ContentData,
    val style: ContentStyle,
    val crossRef: ReferenceData? = null,
    val intraRef: ReferenceData? = null
)

data class ContentData(val text: String?)

data class ReferenceData(val link: String?)

/**
 * A style row of an article's content; [type] is its style name ("bold", "cross-ref", ...).
 */
data class StyleData(val type: String?)
