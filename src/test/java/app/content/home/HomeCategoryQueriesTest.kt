package app.content.home

import app.content.flags.addTitle
import app.content.source.ContentRepositoryImpl
import com.garvirio.core.entities.HomeSection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The lock and "new" marker of the home cards, for a user who is not signed in, on the shipped
 * content (wired by MedicalApplication).
 */
@RunWith(RobolectricTestRunner::class)
class HomeCategoryQueriesTest {
    @Test
    fun contentNotActivatedIsLockedForAnonymousUsers() {
        // the dictionary (type 2) and its section (sub type 20) have activated 0; unknown ones are not locked
        assertEquals(listOf(true, false, false), listOf(2, 1, 99).map { isCategoryActivated(it) })
        assertEquals(listOf(true, false, false), listOf(20, 10, 99).map { isSectionActivated(it) })
    }

    @Test
    fun newMarkerFollowsTheTitleFlagsOfUnlockedSections() {
        val categories = getHomeCategories().associateBy { it.homeCategory.type }
        val glossary = categories.getValue(1)
        val dictionary = categories.getValue(2)
        val revision = categories.getValue(15)
        assertEquals(false, isCategoryMatched(glossary, true, "home_category_glossary"))
        addTitle("title_medezinstudium_Physiologie_Glossar")
        addTitle("home_section_dictionary")
        assertEquals(true, isCategoryMatched(glossary, false, "home_category_glossary"))
        // a locked section shows no marker
        assertEquals(false, isCategoryMatched(dictionary, true, "home_category_dictionary"))
        // with no section flagged, only revision cards (type 15) fall back to the caller's title
        addTitle("revision_seen")
        assertEquals(true, isCategoryMatched(revision, false, "revision_seen"))
        assertEquals(false, isCategoryMatched(dictionary, false, "revision_seen"))
        // the revision section (sub type 42) is marked once its flag is set
        addTitle("sub_title_revision")
        assertEquals(true, isCategoryMatched(revision, true, "none"))
        // a flagged section with no sub type is simply not the revision section
        val noSubType = HomeSection(9, "sub_title_revision", null, null, null, 0, 1, null, null, null, null, 1, 15)
        assertEquals(false, isSectionSubTypeMatch(noSubType, true, ContentRepositoryImpl))
    }
}
