/*
 * Checks the checklist text helpers. resolveStyle maps stored style names to ContentStyle values,
 * applyStyle wraps one word in HTML for its style, and joinStyledWords and stripLinkMarkup build
 * and clean a sentence. formatResultsTitle picks the count text from resources. The last test
 * reads ContentStyleMappings' table by each InlineStyle ordinal.
 */
package app.checklist.model.mapping

import app.article.style.InlineStyle
import app.checklist.model.Content
import app.checklist.model.CrossRef
import app.checklist.model.Style
import app.content.types.ContentStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StringUtilityTest {
    private fun style(type: String?) = Style(1, htmlContent = null, styleType = type)
    private fun crossRef(sectionRef: String) = CrossRef(1, sectionRef, null, null, 0, 0)

    @Test
    fun resolveStyleMapsTheStoredStyleNames() {
        // Both "inf" and "sub" give SUB. An empty name, an unlisted name such as "svTitle" and a
        // null style all give UNKNOWN.
        assertEquals(
            listOf(ContentStyle.SUB, ContentStyle.SUB, ContentStyle.ATTACHED, ContentStyle.FIGURE, ContentStyle.INTRA_REF,
                ContentStyle.UNKNOWN, ContentStyle.UNKNOWN, ContentStyle.UNKNOWN),
            listOf(style("inf"), style("sub"), style("attached"), style("figure"), style("intra-ref"), style(""), style("svTitle"), null)
                .map { resolveStyle(it) }
        )
    }

    @Test
    fun applyStyleSpacesTagsAndDropsFigureAndTableReferences() {
        // Bold and cross-ref output end with a space, SUP and ATTACHED output do not, and UNKNOWN
        // returns the text bare.
        assertEquals("<b>x</b> ", applyStyle(ContentStyle.BOLD, "x", null))
        assertEquals("<sup>2</sup>", applyStyle(ContentStyle.SUP, "2", null))
        assertEquals("<br>x", applyStyle(ContentStyle.ATTACHED, "x", null))
        assertEquals("x", applyStyle(ContentStyle.UNKNOWN, "x", null))
        assertEquals("<a href=''>x</a> ", applyStyle(ContentStyle.CROSS_REF, "x", crossRef("sec_hand_hygiene")))
        // The fig_1 and tab_1 references render as an empty string, while a CROSS_REF with no
        // reference at all gives null.
        assertEquals("", applyStyle(ContentStyle.CROSS_REF, "Figure 1", crossRef("fig_1")))
        assertEquals("", applyStyle(ContentStyle.CROSS_REF, "Table 1", crossRef("tab_1")))
        assertNull(applyStyle(ContentStyle.CROSS_REF, "x", null))
    }

    @Test
    fun styledWordsJoinAndLoseTheirLinkMarkup() {
        val words = listOf(
            Content(1, 1, "Wash", null, null, style("bold"), null),
            Content(2, 2, "hands", crossRef("sec_hand_hygiene"), null, style("cross-ref"), null),
            Content(3, 3, "(twice)", null, null, null, null)
        ).joinStyledWords()
        // The expected string is the applyStyle outputs laid end to end. Bold and cross-ref each
        // bring their own trailing space, and the unstyled last word adds none.
        assertEquals("<b>Wash</b> <a href=''>hands</a> (twice)", words)
        // The anchor keeps only its text. The empty parentheses appended here are gone from the
        // result, and trim drops the space left before them.
        assertEquals("<b>Wash</b> hands (twice)", "$words ()".stripLinkMarkup().trim())
    }

    @Test
    fun resultsTitleIsSingularUpToOneAndEmptyWithoutACount() {
        val resources = RuntimeEnvironment.getApplication().resources
        // Null gives an empty title, 0 and 1 take the singular wording, and 2 takes the plural,
        // all read from the app's resources.
        assertEquals(
            listOf("", "0 checklist", "1 checklist", "2 checklists"),
            listOf(null, 0, 1, 2).map { formatResultsTitle(resources, it) }
        )
    }

    @Test
    fun contentStyleMappingsNumberTheStylesInDeclarationOrder() {
        System.setProperty("jacoco-agent.output", "none") // the coverage runtime writes no file
        // The first eight InlineStyle ordinals map to 1 through 8 in order; the ninth and last
        // maps to 0.
        assertEquals(listOf(1, 2, 3, 4, 5, 6, 7, 8, 0),
            InlineStyle.values().map { ContentStyleMappings.`$SwitchMap$app$checklist$model$style$ChecklistStyle`[it.ordinal] })
    }
}
