/*
 * Checks the formatter's pure mapping functions without Android. Numeric section codes, element
 * style names and inline StyleData map to enum values, with UNKNOWN as the fallback, and toHtml
 * turns one content run into an HTML fragment. Each assertion pairs a list of expected values with
 * inputs mapped in the same order, so a mismatch shows by its position.
 */
package com.garvirio.articlesmodule.util

import app.content.types.ContentStyle
import app.content.types.TextStyle
import app.glossary.model.SectionType
import com.articles.core.data.model.CompleteContentData
import com.articles.core.data.model.ContentData
import com.articles.core.data.model.ReferenceData
import com.articles.core.data.model.StyleData
import org.junit.Assert.assertEquals
import org.junit.Test

class ArticleFormatterTest {
    @Test
    fun codesAndNamesMapToTheirTypesAndAnythingElseToUnknown() {
        // Both 10 and 11 give CHECKLIST, so the mapping from codes to types is not one-to-one.
        assertEquals(
            listOf(SectionType.GLOSSARY, SectionType.SURVIVING, SectionType.BLOG, SectionType.CHECKLIST, SectionType.CHECKLIST,
                SectionType.YEAR_OF_NURSE, SectionType.REVISION_CARDS, SectionType.UNKNOWN, SectionType.UNKNOWN),
            listOf(1, 7, 8, 10, 11, 14, 15, 0, 19).map { toSectionType(it) })
        // Names must match whole: "svcrossRef" holds "crossRef" behind a prefix and still gives
        // UNKNOWN, and null is accepted.
        assertEquals(
            listOf(TextStyle.TITLE, TextStyle.SUB_TITLE_1, TextStyle.CROSS_REF, TextStyle.BULLET, TextStyle.UNKNOWN, TextStyle.UNKNOWN, TextStyle.UNKNOWN),
            listOf("svTitle", "svSubTitle1", "crossRef", "svBullet", "svcrossRef", "", null).map { toElementType(it) })
        // "inf" and "sub" both give SUB and "intra-ref" keeps its hyphen, while "Bold" with a
        // capital letter gives UNKNOWN; a null style name and a null StyleData are both accepted.
        assertEquals(
            listOf(ContentStyle.SUB, ContentStyle.SUB, ContentStyle.BOLD_ITALIC, ContentStyle.INTRA_REF, ContentStyle.UNKNOWN, ContentStyle.UNKNOWN, ContentStyle.UNKNOWN),
            listOf(StyleData("inf"), StyleData("sub"), StyleData("bold_italic"), StyleData("intra-ref"), StyleData("Bold"), StyleData(null), null)
                .map { toInlineType(it) })
    }

    @Test
    fun runsEndWithASpaceExceptPlainTextWithAPeriod() {
        fun html(text: String?, style: ContentStyle, crossRef: ReferenceData? = null, intraRef: ReferenceData? = null) =
            toHtml(CompleteContentData(ContentData(text), style, crossRef, intraRef))
        // Worked example: BOLD wraps the text in b tags and adds one space, while BOLD_ITALIC
        // nests that same bold run, trailing space included, inside i tags and adds a second
        // space.
        assertEquals("<b>Heart</b> ", html("Heart", ContentStyle.BOLD))
        assertEquals("<i><b>Heart</b> </i> ", html("Heart", ContentStyle.BOLD_ITALIC))
        assertEquals("<a href='g_heart'>heart</a> ", html("heart", ContentStyle.CROSS_REF, crossRef = ReferenceData("g_heart")))
        // a cross reference without its reference, and an intra reference without a link, keep an empty href
        assertEquals("<a href=''>heart</a> ", html("heart", ContentStyle.CROSS_REF))
        assertEquals("<a href=''>aorta</a> ", html("aorta", ContentStyle.INTRA_REF, intraRef = ReferenceData(null)))
        assertEquals("<a href='g_aorta'>aorta</a> ", html("aorta", ContentStyle.INTRA_REF, intraRef = ReferenceData("g_aorta")))
        // SUP is not wrapped: the text is kept and gets only the trailing space.
        assertEquals("word ", html("word", ContentStyle.SUP))
        // UNKNOWN keeps the text as it is, with no trailing space, and null text gives nothing at
        // all.
        assertEquals("e.g. more", html("e.g. more", ContentStyle.UNKNOWN))
        assertEquals("", html(null, ContentStyle.UNKNOWN))
    }
}
