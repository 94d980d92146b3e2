/*
 * Drives the checklist fragment on the bundled content under Robolectric and reads its state
 * through views, view holders and sent broadcasts. open adds a new fragment with the required
 * content-type argument plus any extras, then idles the looper. touch and tap send raw motion
 * events to a row's container, so the row's own gesture handling decides between a tap and a long
 * press. The wheel's current letter is read from the last wheel-scroll broadcast, and a later open
 * in the same test replaces view, so the helpers then act on the newest fragment.
 */
package com.garvirio.checklistmodule.ui

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.checklist.ViewIds
import com.garvirio.engwheelcomponent_module.ui.AlphabetWheel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The checklist screen on the shipped content database, its data source installed by
 * MedicalApplication, opened with the bundles the host screens build.
 */
@RunWith(RobolectricTestRunner::class)
class CheckListFragmentTest {
    private val application = RuntimeEnvironment.getApplication()
    /**
     * Set by open and replaced on each call; every helper below reads through it, so none may be
     * used before open.
     */
    private lateinit var view: View

    /** As HomeFragment opens it: the checklist home section's sub type (1) as "Current content type". */
    private fun open(vararg extras: Pair<String, Any?>) {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // bundleOf puts the required type first and the extras after it, so an extra with the same
        // key would replace it.
        val fragment = CheckListFragment().apply { arguments = bundleOf("Current content type" to 1, *extras) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        view = fragment.requireView()
        idle()
    }

    /**
     * Advances the virtual clock by a second, so delayed posts run as well as queued ones.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun text(id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * A position with no bound holder makes this cast throw.
     */
    private fun row(position: Int) = list().findViewHolderForAdapterPosition(position) as CheckListViewHolder

    private fun list() = view.findViewById<RecyclerView>(ViewIds.recyclerView)

    /**
     * Reads each title through its holder, so every item must be bound when this runs.
     */
    private fun titles() = (0 until list().adapter!!.itemCount).map { row(it).titleText.text.toString() }

    /**
     * Depth-first walk that flattens a view tree into its TextViews in layout order; a leaf that
     * is not a TextView adds nothing.
     */
    private fun texts(group: View): List<TextView> =
        if (group is ViewGroup) (0 until group.childCount).flatMap { texts(group.getChildAt(it)) }
        else listOfNotNull(group as? TextView)

    /**
     * Builds a single-pointer event at a fixed point inside the target, with equal down and event
     * times, and dispatches it straight to the view.
     */
    private fun touch(target: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        target.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, 10f, 0))
    }

    /**
     * DOWN and UP are sent one after the other, and the idle afterwards lets the work the tap
     * posts run.
     */
    private fun tap(position: Int) {
        touch(row(position).rowContainer, MotionEvent.ACTION_DOWN)
        touch(row(position).rowContainer, MotionEvent.ACTION_UP)
        idle()
    }

    /**
     * Robolectric records the broadcasts the application sent, in order, and filtering by action
     * keeps that order.
     */
    private fun broadcasts(action: String): List<Intent> =
        shadowOf(application).broadcastIntents.filter { it.action == action }

    /**
     * last() throws if no scroll broadcast was sent; each letter change adds another one, so the
     * last one holds the current letter.
     */
    private fun letterShown() = broadcasts("com.wheel.WHEEL_SCROLL").last().getStringExtra("character")

    @Test
    fun opensAtAWithItsChecklistsSortedAndTheWheelChangesTheLetter() {
        open()
        assertEquals("Checklists A to Z", text(com.garvirio.apptoolbar.R.id.title))
        // NFD sorting puts "Anämie" (A, n, a + diaeresis) before "Angina", where a plain compare would not
        assertEquals(listOf("Admission", "Anämie", "Angina pectoris"), titles())
        assertEquals("3 checklists", text(ViewIds.countText))
        // single() proves that opening sends one scroll broadcast, which carries the starting
        // letter and the browse label.
        val scroll = broadcasts("com.wheel.WHEEL_SCROLL").single()
        assertEquals("A", scroll.getStringExtra("character"))
        assertEquals("Browse checklists", scroll.getStringExtra("browse_checklist"))

        val wheel = view.findViewById<AlphabetWheel>(ViewIds.alphabetWheel)
        // Changing the letter filters the list again; the count text uses the singular "checklist"
        // for both 1 and 0.
        wheel.setSelectedCharacter("B")
        idle()
        assertEquals(listOf("Blood pressure measurement"), titles())
        assertEquals("1 checklist", text(ViewIds.countText))
        assertEquals(View.GONE, view.findViewById<View>(ViewIds.emptyText).visibility)
        // a letter without a chapter: an empty list
        wheel.setSelectedCharacter("C")
        idle()
        assertEquals(0, list().adapter!!.itemCount)
        assertEquals("0 checklist", text(ViewIds.countText))
        assertEquals(View.VISIBLE, view.findViewById<View>(ViewIds.emptyText).visibility)
        assertEquals("C", letterShown())
    }

    @Test
    fun tappingAChecklistExpandsItsSectionsAndItemsAndTappingAgainCollapsesIt() {
        open()
        tap(0)
        val admission = row(0)
        assertEquals(View.VISIBLE, admission.subItemsContainer.visibility)
        assertEquals(View.VISIBLE, admission.expandedIcon.visibility)
        assertEquals(View.GONE, admission.collapsedIcon.visibility)
        val shown = texts(admission.subItemsContainer)
        assertEquals(
            listOf(
                "Welcome the patient and explain the routine of the ward.", // paragraph
                "Check the identity of the patient.", "Record allergies.", // items
                "Ask about latex.", // the sub-item of "Record allergies."
                "Admission documents", "The consent form is signed." // sub-section title and its item
            ),
            shown.map { it.text.toString().trim() }
        )
        // shown[2] is "Record allergies.", the item with a sub-item, and its text carries exactly
        // one bold StyleSpan.
        val bold = shown[2].text as Spanned
        assertEquals(Typeface.BOLD, bold.getSpans(0, bold.length, StyleSpan::class.java).single().style)

        // Collapsing removes the sub-item views rather than only hiding them, so the container has
        // no children afterwards.
        tap(0)
        assertEquals(View.GONE, row(0).subItemsContainer.visibility)
        assertEquals(0, row(0).subItemsContainer.childCount)
        assertEquals(View.VISIBLE, row(0).collapsedIcon.visibility)
    }

    @Test
    fun longPressSendsTheAddToFavoritesBroadcastWithTheChecklist() {
        open()
        // Only DOWN is sent, and idling for a second lets the long-press timeout pass with the
        // pointer still down, which turns the press into a long press.
        touch(row(0).rowContainer, MotionEvent.ACTION_DOWN)
        idle()
        val added = broadcasts("com.garvirio.checkList.ACTION_ADD_FAVORITE").single().extras!!
        // The broadcast carries the checklist's id, the content type from the opening bundle, type
        // and subType values, and the title.
        assertEquals(20, added.getInt("favoriteItemId"))
        assertEquals(1, added.getInt("Current content type"))
        assertEquals(11, added.getInt("type"))
        assertEquals(1, added.getInt("subType"))
        assertEquals("Admission", added.getString("title"))
    }

    @Test
    fun aFavoriteOrSearchedChecklistOpensExpandedAtItsLetter() {
        // An item id given as a favourite makes the screen start at that checklist's letter, list
        // that letter's checklists and show this one expanded.
        open("favoriteItemId" to 22)
        assertEquals("B", letterShown())
        assertEquals(listOf("Blood pressure measurement"), titles())
        assertEquals(
            listOf("Let the patient rest for five minutes.", "Use a cuff of the right size."),
            texts(row(0).subItemsContainer).map { it.text.toString() }
        )

        // A second open builds a new activity and fragment. The search text also fills the
        // toolbar's search field, and the searched checklist in the second row starts expanded.
        open("searchedItemId" to 26, "text of searched" to "Œdema")
        assertEquals(listOf("Ödem", "Œdema"), titles())
        assertEquals(View.VISIBLE, row(1).subItemsContainer.visibility)
        assertEquals("Œdema", text(com.garvirio.apptoolbar.R.id.edit_text_search_home))
    }

    @Test
    fun anAccentedInitialOpensAtItsPlainLetter() {
        // Each pair opens a new screen and reads the letter it starts at; the accented or ligature
        // initials give the plain letters in the expected list.
        val letters = listOf("searchedItemId" to 26, "favoriteItemId" to 27, "searchedItemId" to 25, "favoriteItemId" to 28)
            .map { open(it); letterShown() }
        assertEquals(listOf("O", "O", "E", "U"), letters)
    }
}
