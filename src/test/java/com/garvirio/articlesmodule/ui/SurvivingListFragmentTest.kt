/*
 * Runs the survival guide end to end under Robolectric. A recording article port is configured,
 * the section's "new" flag is set, and the list fragment is added with the surviving home
 * category, so that clicking its one row sends the article bundle, section and title to the port.
 * The test then gives that recorded bundle to the content fragment, waits for its content and
 * pages through its bullet items with the next and previous arrows. The recorded bundle and the
 * preferences carry state from one step to the next, so the steps must run in this order.
 */
package com.garvirio.articlesmodule.ui

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.content.home.getHomeCategories
import app.glossary.model.SectionType
import app.modules.integration.compat.listeners.ArticleListener
import app.preferences.PreferencesStore
import com.garvirio.articlesmodule.util.enums.ArticleSection
import com.garvirio.emee.mapping.mapCompleteHomeCategory
import com.garvirio.emee.ui.survive.BulletItemSurvivingFragment
import com.garvirio.emee.ui.survive.FachContentFragment
import com.garvirio.emee.ui.survive.FachScreensTest.Companion.awaitContent
import de.elsevier.pflegeapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The survival guide as HomeFragment opens it, with the ports installed by MedicalApplication and
 * as MainActivity installs them; the article then shows as its content destination shows it.
 */
@RunWith(RobolectricTestRunner::class)
class SurvivingListFragmentTest {
    @Test
    fun listsTheArticlesOpensOneThroughThePortsAndPagesItsBulletItems() {
        val ctx = RuntimeEnvironment.getApplication()
        val opened = mutableListOf<Triple<Bundle, ArticleSection, String>>()
        // The port is configured before the fragment is added, so the row click reaches this
        // recording listener; opened.single() below then requires exactly one call.
        app.integration.compat.configure {
            installer.install(object : ArticleListener {
                override fun openArticle(bundle: Bundle, articleSection: ArticleSection, title: String) {
                    opened += Triple(bundle, articleSection, title)
                }
            })
        }
        // Marks the section as new so that the later assertion can show that opening an article
        // clears the flag.
        PreferencesStore(ctx).putFlag("home_section_surviving", true)
        // first with a predicate throws NoSuchElementException if the home categories hold no
        // SURVIVING entry.
        val surviving = getHomeCategories().first { it.homeCategory.homeType == SectionType.SURVIVING }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The category goes in as a Serializable under the fragment's argument key, mapped to its
        // complete form first.
        val list = SurvivingListFragment().apply { arguments = Bundle().apply { putSerializable("Argument intent home", mapCompleteHomeCategory(surviving)) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        // Idling the main looper runs the work posted while the fragment was created, before any
        // view is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Survival guide", activity.findViewById<TextView>(R.id.title_anatomy).text.toString())
        val rows = activity.findViewById<RecyclerView>(R.id.recycle_view_fach).children.toList()
        assertEquals(listOf("First week on the ward"), rows.map { (it as TextView).text.toString() })
        rows[0].performClick()
        // single() also asserts that the click opened exactly one article, and destructuring
        // splits the recorded Triple.
        val (args, section, title) = opened.single()
        assertEquals(SectionType.SURVIVING to "First week on the ward", section to title)
        assertEquals(9, args.getInt("section id key type"))
        // opened, the article is no longer new
        assertFalse(PreferencesStore(ctx).getFlag("home_section_surviving", true))

        // The bundle the port received is reused unchanged as the content fragment's arguments, so
        // the content screen opens exactly as the host would open it.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, FachContentFragment().apply { arguments = args }).commitNow()
        // awaitContent returns the container whose children are the title, heading and text views
        // followed by the pager.
        val content = awaitContent(activity)
        assertEquals(listOf("Clinical Placement", "Finding your way", "Ask the ward clerk for a map."),
            content.children.filterIsInstance<TextView>().map { it.text.toString().trim() }.toList())
        val pager = content.children.last() as ViewPager
        // A second idle lets the pager create its page fragments, which are then found through the
        // activity's fragment manager rather than through the pager.
        shadowOf(Looper.getMainLooper()).idle()
        val pages = activity.supportFragmentManager.fragments.filterIsInstance<BulletItemSurvivingFragment>().map { it.requireView() }
        // Local extension that reads a TextView's text by id within one page.
        fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
        assertEquals(
            listOf(
                listOf("1", "Learn where the emergency trolley is.", "1 von 2"),
                listOf("2", "Ask who your mentor is.", "2 von 2")
            ),
            pages.map { listOf(it.text(R.id.text_current_item_number), it.text(R.id.text_current_item), it.text(R.id.text_page_indicator)) })
        // every page is as high as the longest item needs
        assertEquals(listOf("Learn where the emergency trolley is."), pages.map { it.text(R.id.text_test_height_item) }.distinct())
        // Next on the first page moves the pager to index 1.
        pages[0].findViewById<View>(R.id.image_next_item).performClick()
        assertEquals(1, pager.currentItem)
        // Next on the last page leaves the index at 1, so the pager does not wrap around; previous
        // then returns it to 0.
        pages[1].findViewById<View>(R.id.image_next_item).performClick()
        assertEquals(1, pager.currentItem)
        pages[1].findViewById<View>(R.id.image_previous_item).performClick()
        assertEquals(0, pager.currentItem)
    }
}
