/*
 * Builds glossary HTML by joining one fragment per Article, in list order. The first entry of each
 * article's tables decides that article's markup through toStyle. The joined text then has a
 * single trailing "()" removed.
 */
package com.garvirio.engglossary_module.ui.glossary.render

import app.article.model.Article
import app.article.model.Style as TextStyle
import app.article.style.InlineStyle

object GlossaryTextFormatter {
    /**
     * Both "inf" and "sub" map to SUB. A null style, or any unlisted string, gives UNKNOWN, which
     * formatEntry renders as the bare title.
     */
    fun toStyle(style: TextStyle?): InlineStyle {
        return when (style?.styleType) {
            "italic" -> InlineStyle.ITALIC
            "inf" -> InlineStyle.SUB
            "sub" -> InlineStyle.SUB
            "bold" -> InlineStyle.BOLD
            "item" -> InlineStyle.ITEM
            "sup" -> InlineStyle.SUP
            "intra-ref" -> InlineStyle.INTRA_REF
            "cross-ref" -> InlineStyle.CROSS_REF
            "bold_italic" -> InlineStyle.BOLD_ITALIC
            else -> InlineStyle.UNKNOWN
        }
    }

    fun formatGlossary(completeGlossaryTexts: List<Article>): String? {
        val completeGlossaryText = StringBuilder()
        for (text in completeGlossaryTexts) {
            completeGlossaryText.append(formatEntry(text))
        }
        var contentText = completeGlossaryText.toString()
        contentText = cleanText(contentText)
        return contentText
    }

    // Converts one glossary text to HTML according to its first style.
    fun formatEntry(entry: Article?): String? {
        // A null entry, or one with null tables, contributes nothing to the joined text.
        if (entry == null || entry.tables == null) {
            return ""
        }
        // An article with an empty table list is shown as its unstyled title.
        if (entry.tables!!.isEmpty()) {
            return entry.title?.text
        }
        val entryStyle = toStyle(entry.tables!!.firstOrNull())
        return when (entryStyle) {
            // Bold, italic and bold-italic fragments end with a space so the next title is
            // separated from them. SUB and SUP fragments do not.
            InlineStyle.BOLD -> "<b>" + entry.title.text + "</b> "
            InlineStyle.ITALIC -> "<i>" + entry.title.text + "</i> "
            InlineStyle.BOLD_ITALIC -> "<i><b>" + entry.title.text + "</b> </i> "
            InlineStyle.SUB -> "<sub>" + entry.title.text + "</sub>"
            InlineStyle.SUP -> "<sup>" + entry.title.text + "</sup>"
            // A sectionRef starting with "f" or "t" drops the title entirely, and "cetable1" keeps
            // it as plain text. Any other ref becomes an anchor with an empty href, which
            // GlossaryLinkMovement reports by its text. For example, "t2" gives "" and "s4" gives
            // an anchor.
            InlineStyle.CROSS_REF ->
                if (entry.crossRefList.firstOrNull()?.sectionRef?.let { it.startsWith("f") }!!) ""
                else if (entry.crossRefList.firstOrNull()?.sectionRef?.let { it.startsWith("t") }!!) ""
                else if (entry.crossRefList.firstOrNull()?.sectionRef?.equals("cetable1")!!) entry.title.text
                else "<a href=''>" + entry.title.text + "</a>"
            // Unlike cross-refs, a paraId starting with "f" or "t" keeps the title as plain text
            // instead of dropping it.
            InlineStyle.INTRA_REF ->
                if (entry.intraRefList.firstOrNull()?.paraId?.let { it.startsWith("f") }!!) entry.title.text
                else if (entry.intraRefList.firstOrNull()?.paraId?.let { it.startsWith("t") }!!) entry.title.text
                else "<a href=''>" + entry.title.text + "</a>"
            // The leading break starts each item on its own line.
            InlineStyle.ITEM -> "<br>" + entry.title.text
            else -> entry.title.text
        }
    }

    /**
     * Removes only one trailing occurrence: "a()()" becomes "a()", and "a()b" stays unchanged.
     */
    fun cleanText(stringToClean: String): String {
        return stringToClean.removeSuffix("()")
    }
}
