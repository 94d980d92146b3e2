/*
 * Exercises the favorites tab in a bare AppCompatActivity, with the real favorites database and
 * repository underneath and a navigation port that logs each call and shows the host's snackbars.
 * The tests open the sheet directly with the bundles other screens build, click its action and
 * poll the list until stored favorites appear as rows. wire must run before every test: it
 * installs the port, empties the shared database and adds the fragment to the content view. store,
 * awaitRows, rows and row then feed and read the RecyclerView.
 */
package com.garvirio.favoritemodule.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.bridge.ActionHandler
import app.bridge.BridgePorts
import com.garvirio.favoritemodule.data.FavoriteDatabaseProvider
import com.garvirio.favoritemodule.data.model.FavoriteItem
import com.garvirio.favoritemodule.data.repository.FavoriteRepositoryProvider
import de.elsevier.pflegeapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.Date
import kotlin.concurrent.thread

/**
 * The favorites tab as MainActivity hosts it: the content database and the favorite port installed
 * by MedicalApplication, and a navigation port that does what MainActivity does with the
 * calls it gets (sheet on openFavoriteSheet, snackbars on onFavoriteAdded / onFavoriteRemoved) and records them.
 */
@RunWith(RobolectricTestRunner::class)
class FavoritesFragmentTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var fragment: FavoritesFragment
    /**
     * Each port call in arrival order, as its name paired with the bundle for open calls and null
     * for the snackbar callbacks.
     */
    private val calls = mutableListOf<Pair<String, Bundle?>>()

    private val host = object : ActionHandler {
        override fun openItem(args: Bundle) { calls += "openItem" to args }
        override fun openLab(args: Bundle) { calls += "openLab" to args }
        override fun openGlossary(args: Bundle) { calls += "openGlossary" to args }
        override fun openChecklist(args: Bundle) { calls += "openChecklist" to args }
        // A sheet request goes back to openSheet, so a long-press in the list opens the real sheet
        // dialog.
        override fun openFavoriteSheet(args: Bundle) = openSheet(args)
        override fun onFavoriteAdded(title: String, subType: Int) {
            calls += "onFavoriteAdded $title $subType" to null
            SnackbarHelper.showSnackbar(activity.findViewById(android.R.id.content), activity)
        }
        override fun onFavoriteRemoved() {
            calls += "onFavoriteRemoved" to null
            SnackbarHelper.showErrorSnackbar(activity.findViewById(android.R.id.content), activity)
        }
    }

    @Before
    fun wire() {
        BridgePorts.configure { installer.setNavigationPort(host) }
        // the favorites database outlives a test in this JVM: start each one empty
        thread { FavoriteDatabaseProvider.getInstance().clearAllTables() }.join()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        fragment = FavoritesFragment()
        // commitNow attaches the fragment synchronously, so its view exists when each test begins.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    @Test
    fun sheetInAddModeStoresTheFavoriteAndConfirms() {
        // the bundle of a glossary long-press (GlossaryFragment.onItemLongClick)
        openSheet(Bundle().apply {
            putInt("favoriteUserId", 0); putInt("favoriteItemId", 2); putInt("type", 1)
            putInt("Current content type", 1); putInt("subType", 10); putString("title", "Aorta")
        })
        assertEquals("Aorta", sheetText(R.id.favorite_title))
        clickSheetAction()
        // single() fails unless the add produced exactly one call.
        assertEquals("onFavoriteAdded Aorta 10", calls.single().first)
        assertEquals("Added to favorites", activity.findViewById<TextView>(R.id.snack_bar_text).text.toString())
        // the extras of a checklist long-press (CheckListFragment.onLongPress)
        openSheet(Bundle().apply {
            putInt("favoriteItemId", 20); putInt("Current content type", 1); putInt("type", 11)
            putInt("subType", 1); putString("title", "Admission")
        })
        clickSheetAction()
        awaitRows(2)
        // The category column follows each row's stored type and sub type, and rows are ordered by
        // title.
        assertEquals(listOf("Admission" to "Nursing care", "Aorta" to "Anatomy and physiology"), rows())
    }

    @Test
    fun listIsSortedByTitleIgnoringCaseAndAccents() {
        // the database orders by ASCII nocase, which puts "Été" last and is re-sorted on NFD
        listOf("Zebra", "Été", "apple", "eagle").forEachIndexed { i, title -> store(i + 1, 1, 10, title) }
        awaitRows(4)
        // Decomposed, "Été" compares as "ete" and falls between "eagle" and "Zebra".
        assertEquals(listOf("apple", "eagle", "Été", "Zebra"), rows().map { it.first })
    }

    @Test
    fun tapOpensByTypeAndLongPressRemoves() {
        store(2, 1, 10, "Aorta")
        store(20, 11, 1, "Admission")
        store(3, 12, 1, "Washing a patient")
        store(9, 18, 1, "Lab")
        store(7, 5, 1, "Other")
        awaitRows(5)
        (0 until 5).forEach { row(it).performClick() }
        // rows: Admission (11), Aorta (1), Lab (18), Other (5, nothing), Washing a patient (12)
        assertEquals(listOf("openChecklist", "openGlossary", "openLab", "openItem"), calls.map { it.first })
        assertEquals(20, calls[0].second!!.getInt("favoriteItemId"))
        val chapter = calls[1].second!!
        // A glossary favorite opens as a chapter bundle: the title's first letter, the title, the
        // category, type 1, sub type 10, scroll position 1 and a visible wheel.
        assertEquals(listOf("A", "Aorta", "Anatomy and physiology", 1, 10, 1, true),
            listOf(chapter.getString("title chapter"), chapter.getString("title"), chapter.getString("glossary_title"),
                chapter.getInt("Current content type"), chapter.getInt("Current content sub type"),
                chapter.getInt("postion to scroll inside chapter, only for search"), chapter.getBoolean("isWheelVisible")))
        assertEquals(9, calls[2].second!!.getInt("favoriteItemId"))
        assertEquals(3, calls[3].second!!.getInt("favoriteItemId"))
        calls.clear()

        // After sorting, row 1 is Aorta, so the sheet opens in remove mode for it.
        row(1).performLongClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Remove from favorites", sheetText(R.id.favorite_action))
        clickSheetAction()
        assertEquals("onFavoriteRemoved", calls.single().first)
        assertEquals("Removed from favorites", activity.findViewById<TextView>(R.id.snack_bar_text).text.toString())
        awaitRows(4)
        assertEquals(listOf("Admission", "Lab", "Other", "Washing a patient"), rows().map { it.first })
    }

    @Test
    fun lockedFavoriteOpensTheLockedDialog() {
        // the cardiology glossary (sub type 17) is not activated: locked for a user not signed in
        store(5, 1, 17, "Angina pectoris")
        awaitRows(1)
        row(0).performClick()
        ShadowLooper.idleMainLooper()
        // The locked row opens the dialog instead of navigating, so no port call is recorded.
        assertTrue(calls.isEmpty())
        val dialog = fragment.lockedContentDialogFragment
        assertTrue(dialog.isAdded)
        dialog.dialog!!.findViewById<View>(R.id.btn_confirm).performClick()
        ShadowLooper.idleMainLooper()
        // single() fails unless confirming sent exactly one broadcast.
        assertEquals("com.garvirio.core.ACTION_AUTHENTICATE",
            shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.single().action)
    }

    private fun openSheet(args: Bundle) {
        // The tag "sheet" is how sheet() finds the dialog; idling lets the dialog build its view.
        FavoriteBottomDialogFragment().apply { arguments = args }.show(activity.supportFragmentManager, "sheet")
        ShadowLooper.idleMainLooper()
    }

    private fun sheet() = activity.supportFragmentManager.findFragmentByTag("sheet") as FavoriteBottomDialogFragment

    private fun sheetText(id: Int) = sheet().requireView().findViewById<TextView>(id).text.toString()

    private fun clickSheetAction() {
        sheet().requireView().findViewById<View>(R.id.favorite_action).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun store(itemId: Int, type: Int, subType: Int, title: String) =
        FavoriteRepositoryProvider.repository.insert(FavoriteItem(0, itemId, type, 1, subType, title, Date()))

    private fun list() = fragment.requireView().findViewById<RecyclerView>(R.id.favorites_list)

    /**
     * Only laid-out children exist to click, so awaitRows must have laid out the list first.
     */
    private fun row(i: Int): View = list().getChildAt(i).findViewById(R.id.itemRow)

    private fun rows() = (0 until list().childCount).map {
        val row = list().getChildAt(it)
        row.findViewById<TextView>(R.id.txt_favorite_item).text.toString() to
            row.findViewById<TextView>(R.id.txt_favorite_category).text.toString()
    }

    /**
     * Polls up to 200 times, 20 ms apart (about 4 s), idling the main looper each time so posted
     * adapter updates arrive. On the expected count it lays the list out in 1080 by 5000 so every
     * row gets a child view.
     */
    private fun awaitRows(n: Int) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (list().adapter!!.itemCount == n) {
                list().measure(0, 0); list().layout(0, 0, 1080, 5000)
                return
            }
            Thread.sleep(20)
        }
        // Reporting the count it saw tells a timeout apart from a wrong number of rows.
        throw AssertionError("expected $n favorites, saw ${list().adapter!!.itemCount}")
    }
}
