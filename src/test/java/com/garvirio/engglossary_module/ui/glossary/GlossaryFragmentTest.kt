/*
 * Opens GlossaryFragment in a bare AppCompatActivity with the argument bundle built by open. The
 * tests check the listed entries, the alphabet wheel, styled entry text, cross-references with the
 * toolbar's back step, and the long-press result. wire installs a navigation port whose listener
 * collects every result bundle into results before any fragment exists. Loading is asynchronous,
 * so awaitTitles polls the list, idling the main looper in 20 ms steps, until the titles match.
 * rows, titles and text read the RecyclerView's child views directly, so only rows that are laid
 * out count.
 */
package com.garvirio.engglossary_module.ui.glossary

import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.article.render.callback.NavigationPorts
import app.article.render.callback.ResultListener
import app.modules.glossary.ViewIds
import com.garvirio.engglossary_module.R
import com.garvirio.engwheelcomponent_module.IdRes
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The glossary screen opened with the arguments HomeFragment gives it, on the shipped content
 * database, with the glossary and navigation ports installed as the app installs them.
 */
@RunWith(RobolectricTestRunner::class)
class GlossaryFragmentTest {
    private val results = mutableListOf<Bundle>()
    private lateinit var root: View
    private lateinit var fragment: GlossaryFragment

    @Before
    fun wire() {
        // Installed before each test on a fresh results list, so a long press in one test is never
        // seen by another.
        NavigationPorts.configure { installer.setNavigationPort(ResultListener { results.add(it) }) }
    }

    /** HomeFragment's bundle for a glossary category with one section. */
    private fun open(letter: String?) {
        // The keys must match the fragment's spelling exactly, since it reads each value by these
        // strings.
        val args = Bundle().apply {
            putInt("Current content type", 1)
            putString("glossary_title", "Glossary")
            putInt("Current content sub type", 10)
            // With null, the list opens at the first letter, which shows the A entries; a letter
            // such as "H" opens at that letter.
            putString("title chapter", letter)
            putInt("postion to scroll inside chapter, only for search", 0)
            putString("text of searched", "")
            putBoolean("from_list_fragment", false)
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, GlossaryFragment().apply { arguments = args }.also { fragment = it }).commitNow()
        root = activity.findViewById(android.R.id.content)
    }

    /**
     * idleFor advances the paused looper clock by ms and runs every task that falls due.
     */
    private fun idle(ms: Long = 20) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun rows(): List<View> {
        val list = root.findViewById<RecyclerView>(ViewIds.glossaryList)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun titles() = rows().map { it.findViewById<TextView>(R.id.glossaryEntryTitle).text.toString() }

    private fun awaitTitles(vararg expected: String) {
        // Up to 200 rounds of 20 ms looper time plus 10 ms real sleep. After that, the final
        // assertion reports the titles actually shown.
        repeat(200) {
            idle()
            if (titles() == expected.toList()) return
            Thread.sleep(10)
        }
        assertEquals(expected.toList(), titles())
    }

    /**
     * The first child of the entry's text container is the TextView with the entry's body.
     */
    private fun text(row: Int): TextView = rows()[row].findViewById<LinearLayout>(R.id.glossaryEntryTexts).getChildAt(0) as TextView

    /**
     * Sends a single event at a fixed point; the long-press test sends only ACTION_DOWN and then
     * lets time pass.
     */
    private fun touch(view: View, action: Int, time: Long) =
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 5f, 5f, 0))

    private fun tap(view: View, x: Float = 5f) {
        val now = SystemClock.uptimeMillis()
        // A down and an up 50 ms apart at y=20 make a tap. x chooses the horizontal point, which
        // is how a wheel letter is hit.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 20f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 20f, 0))
    }

    @Test
    fun listsTheItemsOfTheLetterAndTheWheelMovesToAnother() {
        open(null)
        awaitTitles("Aorta", "Artery")
        assertEquals("2 entries", root.findViewById<TextView>(ViewIds.entriesText).text.toString())
        assertEquals("Glossary", root.findViewById<TextView>(com.garvirio.apptoolbar.R.id.title).text.toString())
        assertEquals(View.GONE, root.findViewById<View>(ViewIds.progressBar).visibility)

        val letters = root.findViewById<RecyclerView>(IdRes.idAlphabetWheelRecyclerView)
        // Finds the wheel cell whose label is "B" among the wheel's laid-out children.
        val b = (0 until letters.childCount).map { letters.getChildAt(it) }
            .first { ((it as LinearLayout).getChildAt(0) as TextView).text == "B" }
        // The tap goes to the wheel list at the centre of the B cell, because touch coordinates
        // are relative to that list.
        tap(letters, b.x + b.width / 2f)
        awaitTitles("Bladder")
        assertEquals("1 entry", root.findViewById<TextView>(ViewIds.entriesText).text.toString())
    }

    @Test
    fun anItemTextRendersItsStyles() {
        open("H")
        awaitTitles("Heart")
        val text = text(0).text as Spanned
        // toString drops the spans, so this checks the plain text alone.
        assertEquals("A muscular pump with four chambers. Latin: cor. Output 5 dm3 of blood a minute, rich in O2", text.toString())
        // Maps each span's covered text to its style for StyleSpan, and to null for other span
        // types.
        fun runs(type: Class<*>) = text.getSpans(0, text.length, type).associate {
            text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() to (it as? StyleSpan)?.style
        }
        assertEquals(mapOf("cor." to Typeface.ITALIC, "Output" to Typeface.BOLD), runs(StyleSpan::class.java))
        assertEquals(setOf("3"), runs(SuperscriptSpan::class.java).keys)
        assertEquals(setOf("2"), runs(SubscriptSpan::class.java).keys)
    }

    @Test
    fun aCrossReferenceOpensTheItemItNamesAndTheToolbarStepsBack() {
        open(null)
        awaitTitles("Aorta", "Artery")
        // Tapping the first entry's text follows the cross-reference in it, which replaces the
        // list with the Heart entry.
        tap(text(0))
        awaitTitles("Heart")
        // The toolbar's left icon steps back to the list shown before the reference was followed.
        root.findViewById<View>(com.garvirio.apptoolbar.R.id.icon_left).performClick()
        awaitTitles("Aorta", "Artery")
        // a link that names no item keeps the list where it is
        fragment.onLinkClick(fragment.viewModel.homeItems.value!![0], null)
        awaitTitles("Aorta", "Artery")
    }

    @Test
    fun aLongPressHandsTheItemToTheResultListener() {
        open(null)
        awaitTitles("Aorta", "Artery")
        touch(text(0), MotionEvent.ACTION_DOWN, SystemClock.uptimeMillis())
        // One second of looper time passes with the pointer still down and no ACTION_UP, which is
        // enough for the long press to fire.
        idle(1000)
        val favorite = results.single()
        // Reads each key of the single result bundle in turn and compares the values in the same
        // order.
        assertEquals(listOf(2, 1, 1, 10, "Aorta"),
            listOf("favoriteItemId", "type", "Current content type", "subType", "title").map { favorite.get(it) })
    }
}
