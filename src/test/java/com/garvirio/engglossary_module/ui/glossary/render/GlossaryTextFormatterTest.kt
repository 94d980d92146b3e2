/*
 * Checks GlossaryTextFormatter's string functions with no Android views involved. toStyle maps
 * style names to InlineStyle, formatEntry turns one Article into an HTML fragment by its first
 * style, and formatGlossary joins several Articles. The text helper builds an Article whose
 * cross-ref, intra-ref and style lists hold one element when the matching argument is given and
 * are empty otherwise.
 */
package com.garvirio.engglossary_module.ui.glossary.render

import app.article.model.Article
import app.article.model.CrossRef
import app.article.model.GlossaryText
import app.article.model.IntraRef
import app.article.model.Style
import app.article.style.InlineStyle
import org.junit.Assert.assertEquals
import org.junit.Test

class GlossaryTextFormatterTest {
    private fun text(text: String, style: String?, crossRef: String? = null, paraId: String? = null) = Article(
        GlossaryText(text = text), emptyList(),
        listOfNotNull(crossRef?.let { CrossRef(sectionRef = it) }),
        listOfNotNull(paraId?.let { IntraRef(paraId = it) }),
        listOfNotNull(style?.let { Style(styleType = it) })
    )

    @Test
    fun styleNamesMapToInlineStylesAndAnythingElseIsUnknown() {
        // "inf" maps to SUB as "sub" does, and a name with no match, such as "figure", maps to
        // UNKNOWN.
        val names = listOf("italic", "inf", "sub", "bold", "item", "sup", "intra-ref", "cross-ref", "bold_italic", "figure")
        assertEquals(
            listOf("ITALIC", "SUB", "SUB", "BOLD", "ITEM", "SUP", "INTRA_REF", "CROSS_REF", "BOLD_ITALIC", "UNKNOWN"),
            names.map { GlossaryTextFormatter.toStyle(Style(styleType = it)).name }
        )
        // A null style also gives UNKNOWN.
        assertEquals(InlineStyle.UNKNOWN, GlossaryTextFormatter.toStyle(null))
    }

    @Test
    fun eachTextBecomesHtmlByItsFirstStyle() {
        // bold and italic add a trailing space, while sub, sup and item add none. bold_italic
        // nests the bold run, space included, inside italic, and item puts a line break before the
        // text.
        val cases = listOf(
            text("x", null) to "x",
            text("x", "bold") to "<b>x</b> ",
            text("x", "italic") to "<i>x</i> ",
            text("x", "bold_italic") to "<i><b>x</b> </i> ",
            text("x", "sub") to "<sub>x</sub>",
            text("x", "sup") to "<sup>x</sup>",
            text("x", "item") to "<br>x",
            text("x", "figure") to "x",
            // references to figures (f) and tables (t) drop the text, the table cetable1 keeps it plain
            text("x", "cross-ref", crossRef = "fig1") to "",
            text("x", "cross-ref", crossRef = "tab1") to "",
            text("x", "cross-ref", crossRef = "cetable1") to "x",
            text("x", "cross-ref", crossRef = "g_heart") to "<a href=''>x</a>",
            text("x", "intra-ref", paraId = "f_1") to "x",
            text("x", "intra-ref", paraId = "g_aorta") to "<a href=''>x</a>",
        )
        assertEquals(cases.map { it.second }, cases.map { GlossaryTextFormatter.formatEntry(it.first) })
        assertEquals("", GlossaryTextFormatter.formatEntry(null))
        // A null article and an article whose lists are null both give the empty string.
        assertEquals("", GlossaryTextFormatter.formatEntry(Article(GlossaryText(text = "x"), null, null, null, null)))
    }

    @Test
    fun textsAreJoinedAndAnEmptyTrailingFigureReferenceIsCleanedAway() {
        // Joined, the parts read "See <a href=''>heart</a> ()", because the figure reference drops
        // its text. The empty "()" is then removed, which leaves the space before it.
        val see = listOf(text("See ", null), text("heart", "cross-ref", crossRef = "g_heart"), text(" (", null),
            text("Figure 1", "cross-ref", crossRef = "fig1"), text(")", null))
        assertEquals("See <a href=''>heart</a> ", GlossaryTextFormatter.formatGlossary(see))
    }
}
