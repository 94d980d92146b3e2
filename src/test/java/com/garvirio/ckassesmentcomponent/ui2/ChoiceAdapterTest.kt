/*
 * Binds three ChoiceAdapter rows into holders created once, and reads each row's background
 * resource, mark image and hint visibility through Robolectric shadows. setAnswerState sets
 * whether the answer is checked and which position was picked. tap runs the adapter's gesture
 * listener for a row as a single tap would. rows() binds every holder again, so each check sees
 * the adapter's current state, and the assessment port is configured before each test.
 */
package com.garvirio.ckassesmentcomponent.ui2

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.garvirio.ckassesmentcomponent.DrawableIds
import com.garvirio.ckassesmentcomponent.configure
import com.garvirio.ckassesmentcomponent.data.PFCKChoice
import com.garvirio.emee.search.presenter.AssessmentRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** How each choice row looks for a pick, before and after the answer is checked. */
@RunWith(RobolectricTestRunner::class)
class ChoiceAdapterTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val adapter = ChoiceAdapter(
        listOf(PFCKChoice("h0", "A", false, 1), PFCKChoice("h1", "B", true, 2), PFCKChoice("h2", "C", false, 3)), ctx
    )
    /**
     * Each holder gets its own throwaway parent and view type 0; positions are bound only later,
     * by rows().
     */
    private val holders = List(3) { adapter.onCreateViewHolder(FrameLayout(ctx), 0) }

    @Before
    fun install() {
        configure { assessment.attachPort(AssessmentRepositoryImpl(ctx)) }
    }

    /** Per row: background, mark image (0 when hidden), hint visibility. */
    private fun rows() = holders.mapIndexed { i, h ->
        adapter.onBindViewHolder(h, i)
        // A hidden image counts as 0, so its drawable is not read and an image left from an
        // earlier bind cannot change the triple.
        val image = if (h.selectedImage.visibility == View.VISIBLE) shadowOf(h.selectedImage.drawable).createdFromResId else 0
        Triple(shadowOf(h.backgroundLayout.background).createdFromResId, image, h.hintText.visibility == View.VISIBLE)
    }

    private fun tap(position: Int) = ChoiceAdapter.ChoiceGestureListener(position, adapter, holders[position])
        .onSingleTapUp(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))

    /**
     * An unpicked row: default background, no image, hint shown.
     */
    private val plain = Triple(DrawableIds.defaultBackground, 0, true)

    @Test
    fun aWrongPickIsMarkedWithTheRightAnswer() {
        adapter.setAnswerState(true, 0)
        assertEquals(
            listOf(Triple(DrawableIds.wrongBackground, DrawableIds.wrongImage, true),
                Triple(DrawableIds.correctBackground, DrawableIds.correctImage, true), plain),
            rows()
        )
    }

    @Test
    fun aRightPickIsMarkedAlone() {
        adapter.setAnswerState(true, 1)
        assertEquals(listOf(plain, Triple(DrawableIds.correctBackground, DrawableIds.correctImage, true), plain), rows())
    }

    @Test
    fun aPickIsHighlightedUntilTheCheckButNotAfterIt() {
        // Before any check, the tapped row gets the selected background and its hint stays hidden.
        tap(2)
        val selected = rows()[2]
        assertEquals(DrawableIds.selectedBackground, selected.first)
        assertEquals(false, selected.third)

        adapter.setAnswerState(true, 2)
        // Once the answer is checked at position 2, a later tap on row 0 changes nothing, and row
        // 0 stays plain.
        tap(0)
        val (wrong, right, other) = rows()
        assertEquals(DrawableIds.wrongBackground to DrawableIds.correctBackground, other.first to right.first)
        assertEquals(plain, wrong)
    }
}
