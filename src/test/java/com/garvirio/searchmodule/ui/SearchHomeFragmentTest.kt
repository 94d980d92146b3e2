/*
 * Drives the search tab through a real NavController under Robolectric. Each test builds a bare
 * activity and hosts SearchHomeFragment as destination 1 of a three-destination graph. It types
 * into the search field and reads the RecyclerView rows back as strings. Destinations 2 and 3 are
 * plain Fragments that exist only as targets of the glossary and checklist actions, so a test
 * tells which screen a tap opened by the current destination id and its back-stack arguments.
 * Waiting goes through await, which alternates main-looper time with real sleeps so that both
 * posted UI work and work on other threads can progress between checks.
 */
package com.garvirio.searchmodule.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.recyclerview.widget.RecyclerView
import app.content.source.SessionRepositoryHolder
import com.garvirio.emee.search.presenter.SearchPresenter
import com.garvirio.presentation_core.LockedContentDialogFragment
import com.garvirio.searchmodule.data.SearchDatabaseProvider
import com.garvirio.searchmodule.data.model.RecentSearchItem
import com.garvirio.searchmodule.data.repository.RecentSearchRepositoryProvider
import de.elsevier.pflegeapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Date
import kotlin.concurrent.thread

/**
 * The search tab: SearchHomeFragment as the start of a NavHostFragment at search_frag, with
 * SearchPresenter installed and the content database dispatched by MedicalApplication, for a
 * user who is not signed in. The graph holds the two actions SearchPresenter navigates by.
 */
@RunWith(RobolectricTestRunner::class)
class SearchHomeFragmentTest {
    /**
     * Set by openSearchTab. Tests read currentDestination and the back-stack arguments from it to
     * see which screen a tap opened.
     */
    private lateinit var nav: NavController
    /**
     * The fragment the NavHostFragment created for destination 1. The same instance gets a new
     * view after backToSearch, so helpers look views up through requireView on each call instead
     * of keeping them.
     */
    private lateinit var search: SearchHomeFragment

    @Before
    fun wire() {
        // no one is signed in, and no recent searches are left from another test
        SessionRepositoryHolder.getSessionRepository().clearSession()
        // Room's clearAllTables asserts that it is not on the main thread, so it runs on a
        // separate thread that is joined before the test starts.
        thread { SearchDatabaseProvider.getDatabase().clearAllTables() }.join()
    }

    private fun openSearchTab() {
        // The activity only hosts the navigation. Its content is replaced by a container with the
        // search_frag id, so the NavHostFragment sits in a view with that id.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.search_frag })
        val host = NavHostFragment()
        // commitNow runs the transaction at once, so host.navController exists on the next line.
        activity.supportFragmentManager.beginTransaction().add(R.id.search_frag, host).commitNow()
        nav = host.navController
        // The two actions use the real resource ids the fragment navigates by, each pointing at a
        // plain Fragment, so its navigate calls succeed without the real glossary or checklist
        // screens.
        nav.graph = nav.createGraph(startDestination = 1) {
            fragment<SearchHomeFragment>(1) {
                action(R.id.action_searchHomeFragment_to_glossaryFragment2) { destinationId = 2 }
                action(R.id.action_searchHomeFragment_to_checklistFragment) { destinationId = 3 }
            }
            fragment<Fragment>(2)
            fragment<Fragment>(3)
        }
        // Setting the graph creates the start fragment in a transaction that is not run
        // immediately. The test waits until it is the primary navigation fragment before casting
        // it.
        await { host.childFragmentManager.primaryNavigationFragment is SearchHomeFragment }
        search = host.childFragmentManager.primaryNavigationFragment as SearchHomeFragment
    }

    private fun await(done: () -> Boolean) {
        // At most 250 rounds of about 40 ms (20 ms of looper time plus 20 ms of real sleep),
        // roughly ten seconds, before failing with "timed out".
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun view(id: Int): View = search.requireView().findViewById(id)

    private fun type(text: String) = (view(R.id.search_field) as EditText).setText(text)

    /**
     * Only children currently laid out in the RecyclerView are read, in child order, so the list
     * reflects what is on screen rather than the adapter's full contents.
     */
    private fun rows(list: Int, text: Int): List<String> =
        (view(list) as RecyclerView).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(text).text.toString() } }

    private fun results() = rows(R.id.suggestions_list, R.id.result_title)

    private fun recent() = rows(R.id.recent_list, R.id.txt_recent_item)

    private fun row(list: Int, index: Int): View = (view(list) as RecyclerView).getChildAt(index)

    /**
     * Waits both for destination 1 and for the recreated fragment view, since every helper fails
     * through requireView until that view exists.
     */
    private fun backToSearch() {
        nav.popBackStack()
        await { nav.currentDestination?.id == 1 && search.view != null }
    }

    @Test
    fun typingListsMatchesAndShowsTheEmptyStates() {
        openSearchTab()
        // The query has spaces around it. A single match is expected, so surrounding blanks must
        // not affect matching.
        type("  wa ")
        await { results() == listOf("Washing a patient") }
        assertEquals("Nursing care", rows(R.id.suggestions_list, R.id.result_content).single())
        type("xyz")
        // A query with no match shows the empty layout and hides the list.
        await { view(R.id.suggestion_empty_layout).visibility == View.VISIBLE }
        assertEquals(View.GONE, view(R.id.suggestions_list).visibility)
        // the clear-search broadcast (a second tap on the search tab) empties the field; an
        // empty query shows neither results nor the empty state
        search.requireContext().sendBroadcast(Intent("com.garvirio.CLEAR_SEARCH"))
        // Two separate waits: the field is emptied first, and hiding the empty layout follows from
        // handling that empty text.
        await { (view(R.id.search_field) as EditText).text.isEmpty() }
        await { view(R.id.suggestion_empty_layout).visibility == View.GONE }
        assertEquals(View.GONE, view(R.id.suggestions_list).visibility)
    }

    @Test
    fun tappingAResultRecordsItAndOpensItsScreen() {
        openSearchTab()
        type("aorta")
        await { results() == listOf("Aorta") }
        // A row click both records the item as a recent search and navigates by the glossary
        // action. The recorded row is checked after coming back.
        row(R.id.suggestions_list, 0).performClick()
        await { nav.currentDestination?.id == 2 }
        // The bundle carries the chapter title, the scroll position, the searched text, the wheel
        // flag, and the content type and sub type, all read under their literal keys.
        val glossary = nav.currentBackStackEntry!!.arguments!!
        assertEquals(listOf("A", 1, "Aorta", true, 1, 10), listOf(glossary.getString("title chapter"),
            glossary.getInt("postion to scroll inside chapter, only for search"), glossary.getString("text of searched"),
            glossary.getBoolean("isWheelVisible"), glossary.getInt("Current content type"), glossary.getInt("Current content sub type")))
        backToSearch()
        await { recent() == listOf("Aorta") }

        // a section (kind 11) opens the checklist screen
        type("adm")
        await { results() == listOf("Admission") }
        // This row opens destination 3 through the checklist action, and its arguments carry
        // searchedItemId instead of a chapter title.
        row(R.id.suggestions_list, 0).performClick()
        await { nav.currentDestination?.id == 3 }
        val checklist = nav.currentBackStackEntry!!.arguments!!
        assertEquals(listOf(1, 20, 1, "Admission"), listOf(checklist.getInt("Current content type"),
            checklist.getInt("searchedItemId"), checklist.getInt("Current content sub type"), checklist.getString("text of searched")))
    }

    @Test
    fun recentSearchesListNewestFirstOpenAndDelete() {
        val repository = RecentSearchRepositoryProvider.getRepository()
        // The rows are inserted before the tab opens, with Dates of 1000, 2000 and 3000 ms. Newest
        // first therefore reverses insertion: Admission, Angina pectoris, Aorta.
        repository.insert(RecentSearchItem(0, 2, 1, 1, 10, "Aorta", Date(1000)))
        repository.insert(RecentSearchItem(0, 5, 1, 1, 17, "Angina pectoris", Date(2000)))
        repository.insert(RecentSearchItem(0, 20, 11, 1, 1, "Admission", Date(3000)))
        openSearchTab()
        await { recent() == listOf("Admission", "Angina pectoris", "Aorta") }
        // Index 2 is the Aorta row. Its category text is checked alongside the titles.
        assertEquals("Anatomy and physiology", rows(R.id.recent_list, R.id.category_recent_item)[2])

        // Deleting uses the row's delete icon, not a row click, so Admission disappears without
        // any navigation.
        row(R.id.recent_list, 0).findViewById<View>(R.id.icon_delete_history).performClick()
        await { recent() == listOf("Angina pectoris", "Aorta") }
        // Angina pectoris belongs to a section that is locked for anonymous users
        row(R.id.recent_list, 0).performClick()
        // The locked dialog is found under the tag "dialog" in the parent fragment manager, and
        // the next line checks that the screen did not change.
        await { search.parentFragmentManager.findFragmentByTag("dialog") is LockedContentDialogFragment }
        assertEquals(1, nav.currentDestination?.id)

        // After the deletion and the locked tap, row 1 is Aorta, which opens normally.
        row(R.id.recent_list, 1).performClick()
        await { nav.currentDestination?.id == 2 }
        assertEquals("Aorta", nav.currentBackStackEntry!!.arguments!!.getString("text of searched"))
        backToSearch()
        // Opening Aorta again moves it ahead of Angina pectoris: an opened recent search becomes
        // the newest.
        await { recent() == listOf("Aorta", "Angina pectoris") }
    }

    @Test
    fun aLockedResultOpensTheLockedDialogInstead() {
        openSearchTab()
        type("ang")
        // the glossary item (its section is locked) and then the checklist of that name
        await { results() == listOf("Angina pectoris", "Angina pectoris") }
        // Row 0 is the glossary item whose section is locked.
        row(R.id.suggestions_list, 0).performClick()
        await { search.parentFragmentManager.findFragmentByTag("dialog") is LockedContentDialogFragment }
        // The dialog must be actually showing, not merely added to the fragment manager.
        assertTrue((search.parentFragmentManager.findFragmentByTag("dialog") as LockedContentDialogFragment).dialog!!.isShowing)
        assertEquals(1, nav.currentDestination?.id)
        assertEquals(View.VISIBLE, view(R.id.empty_results_layout).visibility)
    }
}
