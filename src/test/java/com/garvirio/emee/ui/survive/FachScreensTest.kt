/*
 * Hosts the home tab's navigation graph in a NavHostFragment on a bare activity, starting at the
 * Fach list with the Fach home category as its argument. It checks the listed sections, opens the
 * first one, and waits for the chapter's layout to fill. It then checks the chapter's texts, sizes
 * and spans. A touch on a cross reference must start a browser view intent, and a tap on a figure
 * must start the gallery with parcelled pictures. Native graphics give the text layout real glyph
 * positions, which locating the link depends on.
 */
package com.garvirio.emee.ui.survive

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.content.home.getHomeCategories
import app.glossary.model.SectionType
import com.garvirio.core.entities.Asset
import de.elsevier.pflegeapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.parceler.Parcels
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The Fach category as HomeFragment opens it, in the home tab's own navigation graph. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FachScreensTest {
    @Test
    fun listsTheSectionsAndOpensOneIntoItsChapterWhoseLinksAndFiguresOpen() {
        val ctx = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // a browser that takes web links, as a device has
        val browserApp = ComponentName("browser", "browser.Main")
        // Only the http scheme is registered, which is the scheme the link's intent must carry
        // below.
        shadowOf(activity.packageManager).addActivityIfNotPresent(browserApp)
        shadowOf(activity.packageManager).addIntentFilterForActivity(browserApp, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
        // The container id the NavHostFragment is added into.
        activity.setContentView(FrameLayout(activity).apply { id = R.id.main_frag })
        val host = NavHostFragment()
        // commitNow makes the host's navController available before the graph is set; being the
        // primary navigation fragment lets it take back presses.
        activity.supportFragmentManager.beginTransaction().add(R.id.main_frag, host).setPrimaryNavigationFragment(host).commitNow()
        // Overrides the graph's start so navigation begins at the Fach list instead of the home
        // screen.
        val graph = host.navController.navInflater.inflate(R.xml.main_graph).apply { startDestination = R.id.fachListFragment }
        val fach = getHomeCategories().first { it.homeCategory.homeType == SectionType.FACH }
        // The Fach category travels as the start destination's argument under this key.
        host.navController.setGraph(graph, Bundle().apply { putSerializable("Argument intent home", fach) })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Nursing topics", activity.findViewById<TextView>(R.id.title_anatomy).text.toString())
        val rows = activity.findViewById<RecyclerView>(R.id.recycle_view_fach).children.toList()
        assertEquals(listOf("Basic care", "Hygiene"), rows.map { (it as TextView).text.toString() })
        rows[0].performClick()
        val content = awaitContent(activity)

        // A chapter child is either a TextView itself or a figure view whose caption stands in for
        // it in the list.
        val texts = content.children.map { it as? TextView ?: it.findViewById(R.id.chapter_figure_caption) }.toList()
        assertEquals(
            listOf(
                "Fundamental procedures", "Washing a patient", "Explain each step to the patient and protect their dignity.",
                "a Prepare warm water and towels.", "Clean your hands first, see Hand hygiene", "Figure 1 Positions for washing a patient",
                "Positioning", "1 Turn the patient every two hours.", "2 Check the skin for pressure sores."
            ),
            texts.map { it.text.toString().trim() })
        // textSize is in pixels; dividing by scaledDensity gives sp, so the heading is 22 sp and,
        // below, the subheading 18 sp.
        assertEquals(22f, texts[0].textSize / ctx.resources.displayMetrics.scaledDensity, 0.1f)
        assertEquals(18f, texts[1].textSize / ctx.resources.displayMetrics.scaledDensity, 0.1f)
        val styled = texts[2].text as Spanned
        // Exactly one bold-or-italic style span must exist, and it must cover just "dignity.".
        assertEquals("dignity.", styled.getSpans(0, styled.length, StyleSpan::class.java).single().let { styled.subSequence(styled.getSpanStart(it), styled.getSpanEnd(it)).toString() })

        // a touch on the cross reference opens it in the browser
        val link = texts[4]
        assertEquals("sec_hand_hygiene", (link.text as Spanned).getSpans(0, link.length(), URLSpan::class.java).single().url)
        val start = link.text.indexOf("Hand hygiene")
        val line = link.layout.getLineForOffset(start)
        // The offset two characters into "Hand hygiene" lands inside the span, not on its edge,
        // and the left padding turns the layout's x into view coordinates.
        val x = link.layout.getPrimaryHorizontal(start + 2) + link.totalPaddingLeft
        // The middle of the link's line, shifted by the top padding, gives the touch's y.
        val y = (link.layout.getLineTop(line) + link.layout.getLineBottom(line)) / 2f + link.totalPaddingTop
        link.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        // A down and an up at the same point, 10 ms apart, form a tap on that offset.
        link.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("http://sec_hand_hygiene", browser.dataString)

        // a tap on the figure opens the gallery with the figure's pictures, which travel parcelled
        content.findViewById<android.view.View>(R.id.chapter_figure_image).performClick()
        val gallery = shadowOf(activity).nextStartedActivity
        assertEquals("com.garvirio.emee.ui.misc.ImageFullScreenActivity", gallery.component!!.className)
        // Writing the extras to a Parcel and reading them back puts the pictures through real
        // parcelling, as happens between activities.
        val parcel = Parcel.obtain().apply { writeBundle(gallery.extras); setDataPosition(0) }
        val pictures: ArrayList<Asset> = Parcels.unwrap(parcel.readBundle(javaClass.classLoader)!!.getParcelable("Argument intent full picture"))
        // The gallery gets every picture of the figure in order, not only the one shown first.
        assertEquals(listOf("fig_washing" to "Figure 1", "fig_drying" to "Figure 2"), pictures.map { it.link to it.title })
    }

    companion object {
        /** The chapter comes from Room's background thread: idles until it is built into the layout. */
        fun awaitContent(activity: AppCompatActivity): LinearLayout {
            // Tries up to 100 times, 50 ms apart, giving Room's thread about five seconds.
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idle()
                // Returns only once the content layout exists and has children; a missing or empty
                // layout falls through to another wait.
                activity.findViewById<LinearLayout>(R.id.parent_content_layout)?.takeIf { it.childCount > 0 }?.let { return it }
                Thread.sleep(50)
            }
            throw AssertionError("no chapter content")
        }
    }
}
