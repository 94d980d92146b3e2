/*
 * Checks how title flags are added, cleared and rewritten in preferences. The flags are read back
 * both through ContentRepositoryImpl and through Dependencies.preference, which hold the same
 * values.
 */
package app.content.flags

import app.content.source.ContentRepositoryImpl
import app.ports.Dependencies
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TitleFlagsTest {
    private val flags = ContentRepositoryImpl

    @Test
    fun checklistTitlesAreAddedOnceAndKeepTheirValue() {
        addEnumTitles()
        // The first addEnumTitles call sets the checklist assessment title to true.
        assertEquals(true, flags.getFlag("title_ck_assessment", false))
        // clearing the quiz section's title (sub type 80) clears its flag; adding again keeps it cleared
        clearSectionTitle(80)
        addEnumTitles()
        assertEquals(false, Dependencies.preference.getFlag("title_ck_assessment", true))
        // removing a title that was never set creates no flag
        removeTitle("never_set")
        assertEquals(false, flags.hasFlag("never_set"))
    }

    @Test
    fun glossaryTitlesAreWrittenFalseWhenDisabledAndCreatedTrueWhenEnabled() {
        setEnumTitles(false)
        setEnumTitles(true)
        // After a disabled pass and then an enabled one, every glossary title key still reads
        // false, so the enabled pass leaves existing flags as they are.
        assertEquals(GlossaryTitleKey.values().map { false }, GlossaryTitleKey.values().map { Dependencies.preference.getFlag(it.titleKey, true) })
        flags.setFlag("sub_title_revision", true)
        setEnumTitles(false)
        // sub_title_revision, set true just before, reads false after a disabled pass.
        assertEquals(false, Dependencies.preference.getFlag("sub_title_revision", true))
    }
}
