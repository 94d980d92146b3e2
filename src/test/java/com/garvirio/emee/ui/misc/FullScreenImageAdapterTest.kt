/*
 * Puts FullScreenImageAdapter into a ViewPager on a bare activity and checks three things about
 * its pages: each page holds the picture view and a progress bar, a tap reports the page's
 * position, and a two-finger spread zooms the picture without adding a tap report. The local touch
 * helper builds multi-pointer MotionEvents with a rising clock, so the picture sees one timed
 * gesture. The taps list is shared by both halves and is checked again after the pinch.
 */
package com.garvirio.emee.ui.misc

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.garvirio.core.entities.Asset
import com.garvirio.touchimageview.views.TouchImageView
import de.elsevier.pflegeapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The full-screen gallery's pages, in a pager as ImageFullScreenActivity shows them. */
@RunWith(RobolectricTestRunner::class)
class FullScreenImageAdapterTest {
    @Test
    fun onePictureAPageWhoseTapIsReportedAndWhosePinchZoomsWithoutATap() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val pager = ViewPager(activity).apply { id = View.generateViewId() }
        activity.setContentView(pager)
        val pictures = arrayListOf(
            Asset(2, 0, 6, "fig_washing", "Figure 1", "Positions for washing a patient", "Basic care", "fig_washing"),
            Asset(4, 0, 6, "fig_drying", "Figure 2", "Drying the skin", "Basic care", "fig_drying")
        )
        val adapter = FullScreenImageAdapter(activity, pictures)
        val taps = mutableListOf<Int>()
        adapter.setListener { _, position -> taps += position }
        pager.adapter = adapter
        // Runs pending main-thread work so the pager has created and attached its pages before
        // they are looked up.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, adapter.count)
        // a page holds its picture and the progress bar that its loading shows
        assertNotNull(pager.getChildAt(0).findViewById<ProgressBar>(R.id.progress_bar_image_full_screen))
        // The pager's first child is taken as the page for position 0, which the tap assertion
        // below relies on.
        val page = pager.getChildAt(0).findViewById<TouchImageView>(R.id.touch_image_full_screen)
        page.performClick()
        assertEquals(listOf(0), taps)

        val zooms = mutableListOf<Float>()
        // Records every scale the picture reports while the gesture runs.
        page.setOnTouchImageViewListener { zooms += it }
        var time = 0L
        // Each call advances the event clock by 20 ms, keeps every finger at y = 100 so the pinch
        // is purely horizontal, and gives each pointer an id equal to its index.
        fun touch(action: Int, vararg xs: Float) {
            val properties = Array(xs.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val coords = Array(xs.size) { MotionEvent.PointerCoords().apply { x = xs[it]; y = 100f; pressure = 1f; size = 1f } }
            time += 20
            page.dispatchTouchEvent(MotionEvent.obtain(0, time, action, xs.size, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
        }
        // Encodes pointer index 1 into the action, so POINTER_DOWN and POINTER_UP refer to the
        // second finger.
        val secondFinger = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        touch(MotionEvent.ACTION_DOWN, 100f)
        touch(MotionEvent.ACTION_POINTER_DOWN or secondFinger, 100f, 150f)
        // The first finger stays at x = 100 while the second moves from 150 to 350, so the span
        // between them grows from 50 to 250.
        listOf(200f, 250f, 300f, 350f).forEach { touch(MotionEvent.ACTION_MOVE, 100f, it) }
        touch(MotionEvent.ACTION_POINTER_UP or secondFinger, 100f, 350f)
        touch(MotionEvent.ACTION_UP, 100f)

        // Reported scales must never fall, must end above 1 and must end at no more than 3, even
        // though the span grew fivefold.
        assertTrue(zooms.isNotEmpty() && zooms == zooms.sorted() && zooms.last() > 1f && zooms.last() <= 3f)
        // The last reported scale must be the one applied to the view itself.
        assertEquals(zooms.last(), page.scaleX)
        // The pinch must not add a tap report.
        assertEquals(listOf(0), taps)
    }
}
