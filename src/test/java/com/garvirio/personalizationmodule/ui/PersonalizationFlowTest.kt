/*
 * Runs the personalization screens in a host AppCompatActivity with a stored signed-in user, the
 * onboarding flags PersonalisationActivity leaves, and a navigation port that swaps each requested
 * fragment into the content view and logs the call. Each test starts from show with a fresh
 * fragment and then drives it by clicks and search queries, idling the main looper after each so
 * that transactions and list updates land. Results are read back from the personalization
 * repository's metadata maps and the shared preferences. signOut clears the session and the
 * redirection flag, so the next test starts signed out.
 */
package com.garvirio.personalizationmodule.ui

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.content.source.SessionRepositoryHolder
import com.garvirio.core.entities.UserInformation
import com.garvirio.emee.data.source.local.shared.SharedPreferenceRepository
import com.garvirio.personalizationmodule.R
import com.garvirio.personalizationmodule.data.PersonalizationRepository
import com.garvirio.personalizationmodule.integration.navigation.NavigationPort
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The personalization screens in a plain host activity, with the app's port installed by
 * MedicalApplication, a signed-in user who has a given name but no role or family name,
 * and a navigation port that shows the next screen as PersonalisationActivity does.
 */
// A tall screen, so that every row of the lists is laid out.
@Config(qualifiers = "h1000dp")
@RunWith(RobolectricTestRunner::class)
class PersonalizationFlowTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var activity: AppCompatActivity
    /**
     * Navigation calls in order; the congratulation entry carries the given name it was passed.
     */
    private val calls = mutableListOf<String>()

    private val navigation = object : NavigationPort {
        private fun show(call: String, fragment: Fragment, args: Bundle) {
            calls += call
            fragment.arguments = args
            // The commit is asynchronous, so the new screen appears only once the looper is idled.
            activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).addToBackStack(null).commit()
        }

        override fun openCompleteProfile(args: Bundle) = show("completeProfile", CompleteProfileFragment(), args)
        override fun openPersonalization(args: Bundle) = show("personalization", PersonalizationFragment(), args)
        override fun openPersonalizationContent(args: Bundle) = show("content", PersonalizationContentFragment(), args)
        // These two only record the call and show nothing, which ends a flow in these tests.
        override fun openCongratulation(args: Bundle) { calls += "congratulation:" + args.getString("Argument given name") }
        override fun restartMainActivity() { calls += "restartMainActivity" }
    }

    @Before
    fun start() {
        val user = UserInformation("auth0|7", "lea@example.org", true, false, true, "Lea", Date(1700000000000))
        SessionRepositoryHolder.sessionRepository.saveUser(user)
        SessionRepositoryHolder.sessionRepository.setCountry(user.id)
        com.garvirio.personalizationmodule.integration.navigation.integrate { installer.install(navigation) }
        // The onboarding flags as PersonalisationActivity leaves them before the opt-in screen.
        SharedPreferenceRepository.getInstance(context).apply { setFirstTimeOnBoarding(false); setOpenedOnBoarding(false); setTagRedirection(false) }
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /** The user database and the app's preferences outlive a test: sign the user out again. */
    @After
    fun signOut() {
        SessionRepositoryHolder.sessionRepository.clearSession()
        SharedPreferenceRepository.getInstance(context).setTagRedirection(false)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    private fun show(fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        idle()
    }

    private fun rows(recyclerId: Int): List<View> {
        idle()
        val recycler = view<RecyclerView>(recyclerId)
        // The !! relies on every adapter position having a bound holder, which the h1000dp
        // qualifier provides for these lists.
        return (0 until recycler.adapter!!.itemCount).map { recycler.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /** Each step row: its title, or "-" when hidden, "locked:" when its dependency has no value, and the shown value. */
    private fun steps() = rows(R.id.recycle_view_steps).map {
        val title = it.findViewById<TextView>(R.id.text_title).text
        val value = it.findViewById<TextView>(R.id.text_value).text
        if (it.visibility != View.VISIBLE) "-" else (if (it.isEnabled) "" else "locked:") + "$title=$value"
    }

    /**
     * The first child of an item row holds its title.
     */
    private fun title(row: View) = ((row as ViewGroup).getChildAt(0) as TextView).text.toString()

    private fun items() = rows(R.id.recycle_view_items).map(::title)

    /**
     * Opens the item list of the step at that index and clicks the item with the matching title;
     * first throws if no row has that title.
     */
    private fun choose(step: Int, item: String) {
        rows(R.id.recycle_view_steps)[step].performClick()
        idle()
        rows(R.id.recycle_view_items).first { title(it) == item }.performClick()
        idle()
    }

    private fun waitFor(condition: () -> Boolean) {
        // Up to 400 tries about 5 ms apart, idling between them, because the search filter answers
        // asynchronously; the final assert makes a timeout fail instead of passing silently.
        repeat(400) { if (condition()) return; Thread.sleep(5); idle() }
        assertTrue("timed out", condition())
    }

    @Test
    fun optInIsSavedThenTheNamesCompleteTheProfile() {
        show(OptinFragment())
        view<CheckBox>(R.id.optin_check_box).performClick()
        // Checking the box and then tapping the container saves the opt-in and asks navigation for
        // the complete-profile screen.
        view<View>(R.id.optin_container).performClick()
        idle()
        assertEquals(true, PersonalizationRepository.getInstance().getAuth0MetaData(context)!!["marketing_opt_in"])
        assertEquals(listOf("completeProfile"), calls)

        val submit = view<Button>(R.id.button_submit)
        // Submit stays disabled until both name fields hold text; one alone is not enough.
        assertFalse(submit.isEnabled)
        view<EditText>(R.id.input_edit_text_email).setText("Lea")
        assertFalse(submit.isEnabled)
        view<EditText>(R.id.input_edit_text_last_name).setText("Berg")
        assertTrue(submit.isEnabled)
        submit.performClick()
        idle()
        assertEquals(listOf("completeProfile", "personalization"), calls)
        val names = PersonalizationRepository.getInstance().getAuth0MetaData(context)!!
        assertEquals(listOf("Lea", "Berg", true), listOf(names["given_name"], names["family_name"], names["marketing_opt_in"]))
        // The next screen's title includes the given name handed on in its arguments.
        assertTrue(view<TextView>(R.id.text_title).text.contains("Lea"))
    }

    /** A user whose profile is not yet complete is asked once; confirming signs the web session out and restarts the app. */
    @Test
    fun confirmingTheCompleteProfileDialogRestartsTheApp() {
        SharedPreferenceRepository.getInstance(context).setTagRedirection(true)
        show(OptinFragment())
        // With the redirection flag set, the opt-in screen shows a dialog tagged "dialog", and its
        // confirm button is clicked directly.
        activity.supportFragmentManager.findFragmentByTag("dialog").let { it as CompleteProfileDialogFragment }.dialog!!.findViewById<View>(R.id.text_confirm).performClick()
        idle()
        assertEquals(listOf("restartMainActivity"), calls)
        // Confirming marks onboarding as opened, the flag that start() had set to false.
        assertTrue(SharedPreferenceRepository.getInstance(context).isOpenedOnBoarding)
    }

    /** The steps screen as CompleteProfileFragment leaves it: the names stored, the given answers. */
    private fun showSteps(answers: Map<String, Any>) {
        // Both maps are written before the fragment is created, so it reads them when it is first
        // laid out.
        PersonalizationRepository.getInstance().setAuth0MetaData(context, mapOf("given_name" to "Lea", "family_name" to "Berg"))
        PersonalizationRepository.getInstance().setUserMetaData(context, answers)
        show(PersonalizationFragment().apply { arguments = Bundle().apply { putString("Argument given name", "Lea") } })
    }

    /** Continue waits for the last step the user sees: steps hidden by visibleWhen don't count. */
    @Test
    fun continueNeedsTheLastVisibleStepAnswered() {
        showSteps(mapOf("role" to "professional"))
        // The professional role leaves only role and country visible; with the school steps
        // hidden, country is the last visible step.
        assertEquals(listOf("Ich bin=Pflegefachkraft", "Land=Bitte wählen", "-", "-"), steps())
        assertFalse(view<Button>(R.id.button_continue).isEnabled)
        showSteps(mapOf("role" to "professional", "country" to "DE"))
        assertTrue(view<Button>(R.id.button_continue).isEnabled)
    }

    @Test
    fun stepsFromTheAssetUnlockAndSkipByTheirRulesUntilContinueHandsTheAnswersOn() {
        showSteps(emptyMap())
        // With no answers only the first step is open; country is locked because its dependency
        // has no value.
        assertEquals(listOf("Ich bin=Bitte wählen", "locked:Land=Bitte wählen", "-", "-"), steps())
        assertFalse(view<Button>(R.id.button_continue).isEnabled)

        choose(0, "Auszubildende/r oder Studierende/r")
        // Choosing the student role reveals the school and year steps, which stay locked until
        // country is answered.
        assertEquals(listOf("Ich bin=Auszubildende/r oder Studierende/r", "Land=Bitte wählen", "locked:Hochschule oder Pflegeschule=Bitte wählen", "locked:Ausbildungsjahr=Bitte wählen"), steps())

        // The country list is sorted with its last item ("other") kept last; the search narrows it.
        rows(R.id.recycle_view_steps)[1].performClick()
        idle()
        assertEquals(listOf("Deutschland", "Schweiz", "Österreich", "Anderes Land"), items())
        view<SearchView>(R.id.search_personalization).setQuery("ÖST", false)
        // The upper-case query still matches "Österreich", so the filter ignores case.
        waitFor { items() == listOf("Österreich") }
        rows(R.id.recycle_view_items)[0].performClick()
        idle()

        // Only the schools of the chosen country show; choosing "other" skips the year.
        rows(R.id.recycle_view_steps)[2].performClick()
        idle()
        assertEquals(listOf("Pflegeschule Graz", "Pflegeschule Wien", "Andere Schule"), items())
        view<SearchView>(R.id.search_personalization).setQuery("Berlin", false)
        // A query that matches no school shows the empty-search view instead of rows.
        waitFor { view<View>(R.id.ll_empty_state_search).visibility == View.VISIBLE }
        view<SearchView>(R.id.search_personalization).setQuery("", false)
        waitFor { items().size == 3 }
        rows(R.id.recycle_view_items)[2].performClick()
        idle()
        // Choosing "Andere Schule" hides the year step, so the school becomes the last visible
        // step and Continue unlocks.
        assertEquals(listOf("Ich bin=Auszubildende/r oder Studierende/r", "Land=Österreich", "Hochschule oder Pflegeschule=Andere Schule", "-"), steps())
        assertTrue(view<Button>(R.id.button_continue).isEnabled)

        view<Button>(R.id.button_continue).performClick()
        // The click alone records one content screen per answered step, three here, then the
        // congratulation with the given name.
        assertEquals(listOf("content", "content", "content", "congratulation:Lea"), calls)
        val handedOn = SharedPreferenceRepository.getInstance(context).authMetadata
        // The answers are handed on in three shapes: the auth metadata holds roles and
        // organisation names as lists and the country in an address map, the analytics map keeps
        // the raw values, and the third map prefixes each value with its key.
        assertEquals(listOf("Lea", "Berg", listOf("student"), mapOf("country" to "AT"), listOf("other")),
            listOf(handedOn["given_name"], handedOn["family_name"], handedOn["user_roles"], handedOn["address"], handedOn["organisation_names"]))
        assertEquals(mapOf("role" to "student", "country" to "AT", "university" to "other"), SharedPreferenceRepository.getInstance(context).analyticsMetadata)
        assertEquals(mapOf("role" to "role_student", "country" to "country_AT", "university" to "university_other"), SharedPreferenceRepository.getInstance(context).pendoMetadata)
    }
}
