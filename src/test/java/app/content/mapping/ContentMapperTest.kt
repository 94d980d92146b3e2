/*
 * Checks ContentMapper's lookups from numeric codes and style names to enum values. It also checks
 * how one content is rendered as HTML from its style, asset and intra-reference lists.
 */
package app.content.mapping

import app.content.types.ContentStyle
import app.content.types.TextStyle
import app.glossary.model.GlossaryType
import app.glossary.model.SectionType
import com.garvirio.core.entities.Asset
import com.garvirio.core.entities.Content
import com.garvirio.core.entities.IntraRef
import com.garvirio.core.entities.Style
import com.garvirio.core.entities.fromrelations.CompleteContent
import org.junit.Assert.assertEquals
import org.junit.Test

class ContentMapperTest {
    private val mapper = ContentMapper.getInstance()

    @Test
    fun codesMapToTypesAndUnknownOtherwise() {
        // Codes 10 and 11 are both checklists and 19 is the assessment. Code 16 has no mapping and
        // gives UNKNOWN, as does glossary code 18.
        assertEquals(listOf(SectionType.CHECKLIST, SectionType.CHECKLIST, SectionType.CK_ASSESSMENT, SectionType.UNKNOWN),
            listOf(10, 11, 19, 16).map { mapper.toContentCategory(it) })
        assertEquals(listOf(GlossaryType.SIMPLE_SURVIVING, GlossaryType.SIMPLE_SURVIVING, GlossaryType.SIMPLE_DICTIONARY, GlossaryType.UNKNOWN),
            listOf(30, 31, 20, 18).map { mapper.toGlossaryCategory(it) })
        // toTextStyle accepts "crossRef" while toContentStyle accepts "cross-ref", and each gives
        // UNKNOWN for the other spelling.
        assertEquals(listOf(TextStyle.CROSS_REF, TextStyle.UNKNOWN, TextStyle.UNKNOWN), listOf("crossRef", "cross-ref", "").map { mapper.toTextStyle(it) })
        assertEquals(listOf(ContentStyle.CROSS_REF, ContentStyle.SUB, ContentStyle.SUB, ContentStyle.UNKNOWN),
            listOf("cross-ref", "inf", "sub", "crossRef").map { mapper.toContentStyle(Style(1, 0, 1, null, it)) })
        assertEquals(ContentStyle.UNKNOWN, mapper.toContentStyle(null))
    }

    @Test
    fun contentsRenderAsHtmlByTheirFirstStyle() {
        fun html(text: String, style: String?, asset: Asset? = null, intraRef: IntraRef? = null) = mapper.toHtml(
            CompleteContent(
                Content(1, 1, text, null, null, null, null), listOfNotNull(asset),
                listOfNotNull(style?.let { Style(1, 0, 1, null, it) }), listOfNotNull(intraRef), emptyList()
            )
        )
        assertEquals("<b>dignity</b> ", html("dignity", "bold"))
        // A cross-ref's href is the asset's last field. With no asset the href is left empty.
        assertEquals("<a href='sec_hand_hygiene'>Hand hygiene</a> ",
            html("Hand hygiene", "cross-ref", Asset(1, 1, 1, null, null, null, null, "sec_hand_hygiene")))
        assertEquals("<a href=''>Hand hygiene</a> ", html("Hand hygiene", "cross-ref"))
        // An intra-ref takes its href from the IntraRef's third field.
        assertEquals("<a href='p_washing_1'>Washing</a> ", html("Washing", "intra-ref", intraRef = IntraRef(1, "ch", "p_washing_1", "p", null)))
        // Text with no style is kept with a space appended, while sup appends nothing, so "Done."
        // comes back unchanged.
        assertEquals("Clean your hands ", html("Clean your hands", null))
        assertEquals("Done.", html("Done.", "sup"))
    }
}
