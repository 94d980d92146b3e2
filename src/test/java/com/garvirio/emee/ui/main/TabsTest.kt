/*
 * Starts MainActivity under Robolectric with the session, the search database and the favorites
 * database reset, then drives the search, favorites and settings tabs and a deep link. start tears
 * down any earlier activity, optionally saves one user and clears both databases on a worker
 * thread before it builds the activity; idle and await advance the main looper in 50 ms steps
 * while background loads finish. The small readers (screen, list, rows, results, recent, glossary,
 * favorites) find the fragment a tab's nav host shows and read the texts of its laid-out rows. The
 * tests move by clicks, long presses and system back, and check destinations, dialogs, started
 * intents and stored favorites.
 */
package com.garvirio.emee.ui.main

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.content.source.SessionRepositoryHolder
import com.garvirio.core.entities.UserInformation
import com.garvirio.emee.data.source.local.shared.SharedPreferenceRepository
import com.garvirio.presentation_core.LockedContentDialogFragment
import app.checklist.ViewIds
import com.garvirio.favoritemodule.ui.FavoriteBottomDialogFragment
import com.garvirio.emee.ui.authentification.LoginSignUpActivity
import com.garvirio.emee.ui.misc.DeepLinkActivity
import com.garvirio.emee.ui.misc.SplashActivity
import com.garvirio.emee.util.utilities.WebUrls
import com.garvirio.favoritemodule.data.FavoriteDatabaseProvider
import com.garvirio.favoritemodule.data.model.FavoriteItem
import com.garvirio.favoritemodule.data.repository.FavoriteRepositoryProvider
import com.garvirio.searchmodule.data.SearchDatabaseProvider
import de.elsevier.pflegeapp.R
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Date
import kotlin.concurrent.thread

/**
 * The search, favorites and settings tabs from the start: MainActivity through the real
 * MedicalApplication, which installs every port, with the tabs' own graphs in activity_home.
 */
@RunWith(RobolectricTestRunner::class)
class TabsTest {
    /**
     * Set by start, and every helper reads views through it, so each test must call start first.
     */
    private lateinit var main: MainActivity
    /**
     * Null until start and after close; close runs both from start and after each test, so a test
     * that starts twice keeps only one activity alive.
     */
    private var controller: ActivityController<MainActivity>? = null

    /** The user store outlives a test: an activity left open would see the next test sign out. */
    @After
    fun close() {
        controller?.destroy()
        controller = null
    }

    private fun start(signedIn: Boolean) {
        // Closes any previous activity first, so a second start within one test does not leave two
        // activities observing the user store.
        close()
        val app = RuntimeEnvironment.getApplication()
        // what the welcome screen stores before it opens the home screen
        SharedPreferenceRepository.getInstance(app).setOldVersion("v.3.0")
        val session = SessionRepositoryHolder.getSessionRepository()
        // Clears any user from an earlier test; a new user is saved before the activity is built,
        // so its first load finds the user.
        session.clearSession()
        if (signedIn) {
            val user = UserInformation("auth0|tabs", "tom@example.org", true, false, false, "Tom", Date())
            session.saveUser(user)
            session.setCountry(user.id)
        }
        // The clears run on a separate thread, and join waits for both before the activity is
        // built, so no search or favorite entries from an earlier test are read.
        thread {
            SearchDatabaseProvider.getDatabase().clearAllTables()
            FavoriteDatabaseProvider.getInstance().clearAllTables()
        }.join()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = controller!!.get()
        idle()
    }

    /**
     * idleFor advances the looper clock by 50 ms and runs the tasks that fall due in that span,
     * delayed ones included.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Up to 250 rounds of a 50 ms looper step followed by a 20 ms real sleep: about 12.5 s of
     * looper time and 5 s of wall time before "timed out". The check follows each idle, so a
     * condition that already holds returns after one idle.
     */
    private fun await(done: () -> Boolean) {
        repeat(250) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Finds the NavController through the host container's view id in the activity.
     */
    private fun nav(host: Int) = Navigation.findNavController(main, host)

    private fun screen(host: Int): Fragment =
        main.supportFragmentManager.findFragmentById(host)!!.childFragmentManager.primaryNavigationFragment!!

    private fun tap(id: Int) {
        main.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Reads the text view with the given id from each laid-out child of the list, in layout order.
     */
    private fun rows(list: RecyclerView, text: Int) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(text).text.toString()
    }

    /**
     * requireView throws while the shown fragment has no view yet; back waits for the view before
     * its callers read lists.
     */
    private fun list(host: Int, id: Int): RecyclerView = screen(host).requireView().findViewById(id)

    private fun type(query: String) =
        screen(R.id.search_frag).requireView().findViewById<EditText>(R.id.search_field).setText(query)

    private fun results() = rows(list(R.id.search_frag, R.id.suggestions_list), R.id.result_title)

    private fun recent() = rows(list(R.id.search_frag, R.id.recent_list), R.id.txt_recent_item)

    private fun glossary(host: Int) = rows(list(host, R.id.glossaryList), R.id.glossaryEntryTitle)

    private fun at(host: Int) = nav(host).currentDestination?.id

    private fun back(host: Int, to: Int) {
        main.onBackPressed()
        // Waits for both the destination and the new screen's view, because the controller can
        // report the new destination before the fragment's view exists.
        await { at(host) == to && screen(host).view != null }
    }

    @Test
    fun searchTabOpensResultsInItsScreensRecordsThemAndClears() {
        start(false)
        tap(R.id.search_nav)
        type("h")
        // a glossary item and a sub-section
        await { results() == listOf("Heart", "Hand hygiene") }
        list(R.id.search_frag, R.id.suggestions_list).getChildAt(0).performClick()
        // A search result opens inside the search tab's own graph, at glossaryFragment2, not in
        // home.
        await { at(R.id.search_frag) == R.id.glossaryFragment2 && glossary(R.id.search_frag) == listOf("Heart") }
        back(R.id.search_frag, R.id.searchHomeFragment)
        // Opening a result records it in the recent list shown on the search home.
        await { recent() == listOf("Heart") }
        list(R.id.search_frag, R.id.recent_list).getChildAt(0).performClick()
        await { at(R.id.search_frag) == R.id.glossaryFragment2 }
        back(R.id.search_frag, R.id.searchHomeFragment)

        type("ad")
        await { results() == listOf("Admission") }
        list(R.id.search_frag, R.id.suggestions_list).getChildAt(0).performClick()
        await { at(R.id.search_frag) == R.id.checklistFragment }
        // tapping the selected search tab again goes back to the search and clears the query
        tap(R.id.search_nav)
        await { at(R.id.search_frag) == R.id.searchHomeFragment && screen(R.id.search_frag).view != null }
        // The field is checked after the wait above has seen the screen's view, because
        // requireView would throw before that.
        await { screen(R.id.search_frag).requireView().findViewById<EditText>(R.id.search_field).text.isEmpty() }

        // the cardiology glossary is locked for a user who is not signed in
        type("ang")
        await { results().size == 2 }
        list(R.id.search_frag, R.id.suggestions_list).getChildAt(0).performClick()
        await { lockedDialog(R.id.search_frag) is LockedContentDialogFragment }
        assertEquals(R.id.searchHomeFragment, at(R.id.search_frag))
        // Dismissed before the back press, so back acts on the tab rather than on the dialog.
        lockedDialog(R.id.search_frag)!!.dismiss()

        // system back leaves the tab for home; back on the search tab, a result still opens
        main.onBackPressed()
        await { main.findViewById<View>(R.id.main_frame).visibility == View.VISIBLE }
        tap(R.id.search_nav)
        type("h")
        await { results() == listOf("Heart", "Hand hygiene") }
        list(R.id.search_frag, R.id.suggestions_list).getChildAt(0).performClick()
        await { at(R.id.search_frag) == R.id.glossaryFragment2 }
    }

    @Test
    fun aHomeGlossaryOpensAfterASearchedOrAFavoriteOne() {
        start(false)
        openSearchedHeart()
        tap(R.id.home_nav)
        openHomeGlossary()
        // The favorite goes straight into the repository, and the favorites tab lists it once it
        // has loaded.
        FavoriteRepositoryProvider.repository.insert(FavoriteItem(0, 4, 1, 1, 10, "Heart", Date()))
        tap(R.id.favorite_nav)
        await { favorites().size == 1 }
        favorite(0).performClick()
        await { glossary(R.id.favorites_frag).contains("Heart") }
        tap(R.id.home_nav)
        // Home still holds the section opened earlier, so two backs lead to the list and then to
        // home.
        back(R.id.main_frag, R.id.glossaryListFragment)
        back(R.id.main_frag, R.id.homeFragment3)
        openHomeGlossary()
    }

    private fun longPress(view: View) {
        // Holds a touch down for one second of looper time, then cancels instead of lifting, so
        // the long press fires and no click follows it.
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_CANCEL, 10f, 10f, 0))
    }

    /** The sheet opened by a long-press, in add mode: adding shows the confirmation snackbar. */
    private fun addFromSheet(title: String) {
        // Assigned inside the await lambda once a sheet with a view is found; reading it before
        // that throws.
        lateinit var sheet: FavoriteBottomDialogFragment
        await {
            // Sheets are looked for one level down, among each top-level fragment's child
            // fragments.
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<FavoriteBottomDialogFragment>().firstOrNull { it.view != null }?.also { sheet = it } != null
        }
        assertEquals(title, sheet.requireView().findViewById<TextView>(R.id.favorite_title).text.toString())
        sheet.requireView().findViewById<View>(R.id.favorite_action).performClick()
        // the snackbar queue is shared, so an earlier snackbar may hold it until its time is up
        await { main.findViewById<View>(R.id.snackbar_container).findViewById<TextView>(R.id.snack_bar_text) != null }
        assertEquals("Added to favorites", main.findViewById<View>(R.id.snackbar_container).findViewById<TextView>(R.id.snack_bar_text).text.toString())
        // Waits for the sheet to close, so a later call cannot find the old sheet.
        await { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.none { it is FavoriteBottomDialogFragment } }
    }

    private fun openHomeCategory(position: Int) {
        // back to home, the list may be made and laid out again a frame later, so the scroll is
        // asked for until the row is there
        await {
            list(R.id.main_frag, R.id.recycle_view_home).also { it.scrollToPosition(position) }
                .findViewHolderForAdapterPosition(position) != null
        }
        // position is an adapter position; the callers pass 0 for the glossary and 7 for the
        // checklist.
        list(R.id.main_frag, R.id.recycle_view_home).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** The search tab's "Heart" result, opened in the tab's glossary screen. */
    private fun openSearchedHeart() {
        tap(R.id.search_nav)
        type("h")
        await { results() == listOf("Heart", "Hand hygiene") }
        list(R.id.search_frag, R.id.suggestions_list).getChildAt(0).performClick()
        await { glossary(R.id.search_frag) == listOf("Heart") }
    }

    /** Home's glossary category lists its sections; the second (unlocked) opens at A. */
    private fun openHomeGlossary() {
        openHomeCategory(0)
        await { at(R.id.main_frag) == R.id.glossaryListFragment }
        list(R.id.main_frag, R.id.recycle_view_glossary).getChildAt(1).performClick()
        await { glossary(R.id.main_frag) == listOf("Aorta", "Artery") }
    }

    private fun favorites() = list(R.id.favorites_frag, R.id.favorites_list).let { rv ->
        (0 until rv.childCount).map {
            rv.getChildAt(it).findViewById<TextView>(R.id.txt_favorite_item).text.toString() to
                rv.getChildAt(it).findViewById<TextView>(R.id.txt_favorite_category).text.toString()
        }
    }

    private fun favorite(index: Int): View = list(R.id.favorites_frag, R.id.favorites_list).getChildAt(index).findViewById(R.id.itemRow)

    @Test
    fun longPressesAddFavoritesThatTheFavoritesTabListsOpensAndRemoves() {
        start(false)
        // home → glossary
        openHomeGlossary()
        // Long-presses the first child of the first glossary entry's texts group, whose sheet is
        // expected to show Aorta.
        longPress(list(R.id.main_frag, R.id.glossaryList).getChildAt(0).findViewById<ViewGroup>(R.id.glossaryEntryTexts).getChildAt(0))
        addFromSheet("Aorta")
        back(R.id.main_frag, R.id.glossaryListFragment)
        back(R.id.main_frag, R.id.homeFragment3)

        // home → checklist
        openHomeCategory(7)
        await { at(R.id.main_frag) == R.id.checklist_Fragment }
        // One more idle after the destination changes lets the checklist rows bind before
        // findViewHolderForAdapterPosition asks for row 0.
        idle()
        longPress(list(R.id.main_frag, ViewIds.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById(ViewIds.rowContainer))
        addFromSheet("Admission")

        // a search result, opened in the search tab
        openSearchedHeart()
        longPress(list(R.id.search_frag, R.id.glossaryList).getChildAt(0).findViewById<ViewGroup>(R.id.glossaryEntryTexts).getChildAt(0))
        addFromSheet("Heart")

        // no screen adds an item (type 12) yet: stored as the sheet stores it
        FavoriteRepositoryProvider.repository.insert(FavoriteItem(0, 3, 12, 1, 1, "Washing a patient", Date()))
        tap(R.id.favorite_nav)
        await { favorites().size == 4 }
        assertEquals(listOf("Admission" to "Nursing care", "Aorta" to "Anatomy and physiology",
            "Heart" to "Anatomy and physiology", "Washing a patient" to "Nursing care"), favorites())
        // Index 3 is the inserted item, which opens checklistFragment in the favorites tab's own
        // graph.
        favorite(3).performClick()
        await { at(R.id.favorites_frag) == R.id.checklistFragment }
        back(R.id.favorites_frag, R.id.favoritesFragment)
        // After each back the list is awaited again, so its rows are laid out before favorite
        // reads the next one.
        await { favorites().size == 4 }
        favorite(1).performClick()
        // A glossary favorite opens glossaryFragment in this tab, while the search tab uses
        // glossaryFragment2.
        await { at(R.id.favorites_frag) == R.id.glossaryFragment && glossary(R.id.favorites_frag).contains("Aorta") }
        back(R.id.favorites_frag, R.id.favoritesFragment)
        await { favorites().size == 4 }
        favorite(0).performClick()
        await { at(R.id.favorites_frag) == R.id.checklistFragment }
        back(R.id.favorites_frag, R.id.favoritesFragment)
        await { favorites().size == 4 }

        // A long click on the Heart row opens the sheet in remove mode in the favorites screen's
        // parent fragment manager; single fails if none or several are shown.
        favorite(2).performLongClick()
        idle()
        val sheet = screen(R.id.favorites_frag).parentFragmentManager.fragments.filterIsInstance<FavoriteBottomDialogFragment>().single()
        assertEquals("Remove from favorites", sheet.requireView().findViewById<TextView>(R.id.favorite_action).text.toString())
        sheet.requireView().findViewById<View>(R.id.favorite_action).performClick()
        idle()
        assertEquals("Removed from favorites", main.findViewById<View>(R.id.snackbar_container).findViewById<TextView>(R.id.snack_bar_text).text.toString())
        // Removing Heart must leave the other three in their earlier order.
        await { favorites().map { it.first } == listOf("Admission", "Aorta", "Washing a patient") }
    }

    /** The search tab's (presentation_core) or the favorites module's own locked dialog. */
    private fun lockedDialog(host: Int) = screen(host).parentFragmentManager.findFragmentByTag("dialog") as? DialogFragment

    @Test
    fun lockedContentOpensTheLockedDialogUntilSignedIn() {
        // The same flow runs signed out and then signed in; start resets the user and both
        // databases between rounds, so the favorite is inserted again each time.
        for (signedIn in listOf(false, true)) {
            start(signedIn)
            // the cardiology glossary (sub type 17) is locked for a user who is not signed in
            FavoriteRepositoryProvider.repository.insert(FavoriteItem(0, 5, 1, 1, 17, "Angina pectoris", Date()))
            tap(R.id.favorite_nav)
            await { favorites().size == 1 }
            favorite(0).performClick()
            // Signed in, the favorite opens the glossary in the favorites graph; signed out, the
            // locked dialog is added instead.
            if (signedIn) await { at(R.id.favorites_frag) == R.id.glossaryFragment && glossary(R.id.favorites_frag).contains("Angina pectoris") }
            else await { lockedDialog(R.id.favorites_frag)?.isAdded == true }

            tap(R.id.search_nav)
            type("ang")
            await { results().size == 2 }
            list(R.id.search_frag, R.id.suggestions_list).getChildAt(0).performClick()
            if (signedIn) await { at(R.id.search_frag) == R.id.glossaryFragment2 && glossary(R.id.search_frag).contains("Angina pectoris") }
            else await { lockedDialog(R.id.search_frag)?.isAdded == true }
        }
    }

    /**
     * Looks the id up in the settings screen's view only, not in the whole activity.
     */
    private fun settings(id: Int): View = screen(R.id.settings_frag).requireView().findViewById(id)

    private fun settingsText(id: Int) = (settings(id) as TextView).text.toString()

    @Test
    fun settingsTabShowsVersionLinksCreditsAndTheUser() {
        start(false)
        // a browser that takes web links, as a device has
        val browser = ComponentName("browser", "browser.Main")
        shadowOf(main.packageManager).addActivityIfNotPresent(browser)
        shadowOf(main.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https")
        })
        tap(R.id.setting_nav)
        assertEquals("v.3.0", settingsText(R.id.text_version))
        settings(R.id.layout_privacy_policy).performClick()
        // nextStartedActivity consumes the intent it returns, so the credits and register checks
        // after it read fresh intents.
        assertEquals(WebUrls.getInstance().privacyPolicyUrl, shadowOf(main).nextStartedActivity.dataString)
        settings(R.id.layout_credits).performClick()
        await { at(R.id.settings_frag) == R.id.creditFragment }
        back(R.id.settings_frag, R.id.settingsFragment)
        // no user: the register prompt opens sign-in
        settings(R.id.register_button).performClick()
        assertEquals(LoginSignUpActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // start(true) destroys the signed-out activity and starts again with a user within the
        // same test.
        start(true)
        tap(R.id.setting_nav)
        // The user reaches the settings header after the screen shows, so the email is awaited
        // before the name is read.
        await { settingsText(R.id.text_email) == "tom@example.org" }
        assertEquals("Tom", settingsText(R.id.title_user))
        settings(R.id.layout_delete).performClick()
        // The account page repeats the header, and this wait covers both the navigation and the
        // filling of that header.
        await { at(R.id.settings_frag) == R.id.accountFragment && settingsText(R.id.text_email) == "tom@example.org" }
        assertEquals("Tom", settingsText(R.id.title_user))
    }

    @Test
    fun aViewIntentToTheDeepLinkActivityReachesTheSplash() {
        // An explicit VIEW intent with no data goes to DeepLinkActivity, which must start the
        // splash screen and pass the VIEW action on.
        val link = Intent(Intent.ACTION_VIEW).setClass(RuntimeEnvironment.getApplication(), DeepLinkActivity::class.java)
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        val started = shadowOf(deepLink).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, started.component!!.className)
        assertEquals(Intent.ACTION_VIEW, started.action)
    }
}
