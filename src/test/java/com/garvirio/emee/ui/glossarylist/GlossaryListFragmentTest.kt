/*
 * Runs GlossaryListFragment under Robolectric, with the home glossary category passed as its
 * argument, then reads the rows its RecyclerView has laid out. It checks the row titles and their
 * order, the lock and new icons on each row, and the toolbar title. It then checks that tapping
 * the locked row shows a LockedContentDialogFragment, and that the dialog's login button sends one
 * authenticate broadcast and closes the dialog.
 */
package com.garvirio.emee.ui.glossarylist

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.content.flags.setEnumTitles
import app.content.home.getHomeCategories
import app.glossary.model.SectionType
import com.garvirio.presentation_core.LockedContentDialogFragment
import de.elsevier.pflegeapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The glossary category's sections, opened as HomeFragment opens a category with several. */
@RunWith(RobolectricTestRunner::class)
class GlossaryListFragmentTest {
    @Test
    fun listsTheSectionsWithLockAndNewIconsAndALockedOneAsksToLogIn() {
        val ctx = RuntimeEnvironment.getApplication()
        setEnumTitles(true)
        // first throws if no category has the GLOSSARY type, so a missing category fails the test
        // here.
        val category = getHomeCategories().first { it.homeCategory.homeType == SectionType.GLOSSARY }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = GlossaryListFragment().apply { arguments = Bundle().apply { putSerializable("Argument intent home", category) } }
        // commitNow attaches the fragment at once, and the idle after it runs the posted work, so
        // the rows are bound before they are read.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.findViewById<RecyclerView>(R.id.recycle_view_glossary)
        // Only children that have been laid out are read, so the checks cover the rows the
        // RecyclerView actually created.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // Gives one visibility flag for each row, in row order; a row without that id would throw.
        fun shown(id: Int) = rows.map { it.findViewById<View>(id).visibility == View.VISIBLE }
        assertEquals(listOf("Cardiology", "Anatomy and physiology"), rows.map { it.findViewById<TextView>(R.id.txt_title_glossary).text.toString() })
        // sorted by their order; cardiology is not activated, so it is locked while nobody is signed in
        assertEquals(listOf(true, false), shown(R.id.lock_icon))
        assertEquals(listOf(false, true), shown(R.id.new_icon))
        assertEquals("Glossary", activity.findViewById<TextView>(com.garvirio.apptoolbar.R.id.title).text.toString())

        // Row 0 is Cardiology, the locked row, so the click shows the locked dialog under the tag
        // "dialog" instead of opening the section.
        rows[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("dialog") as LockedContentDialogFragment
        dialog.dialog!!.findViewById<View>(com.garvirio.presentation_core.R.id.login_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() also fails unless exactly one broadcast was sent.
        assertEquals("com.garvirio.core.ACTION_AUTHENTICATE", shadowOf(ctx).broadcastIntents.single().action)
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("dialog"))
    }
}
