/*
 * Launches MainActivity under Robolectric and drives the home screen and the bottom tabs from
 * there, with the session repository cleared before and after every test and optionally holding
 * one user. launch saves the user, builds the activity and waits until the home rows and the
 * register section match the sign-in state. rows, marks, texts and the navigation helpers then
 * read what the home frame shows and where each nav host stands. The tests cover the home row
 * markers, locked and marketing categories, the register and opt-in cards, tab switching with back
 * handling, each content category's screen, the glossary sections and the quiz flow.
 */
package com.garvirio.emee.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.auth0.android.LocalAccount;
import com.garvirio.ckassesmentcomponent.ViewIds;
import com.garvirio.core.entities.UserInformation;
import com.garvirio.emee.auth.AuthManager;
import com.garvirio.emee.data.source.local.shared.SharedPreferenceRepository;
import com.garvirio.emee.ui.authentification.LoginSignUpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.content.flags.TitleFlagsKt;
import app.content.home.HomeCategoryQueriesKt;
import app.content.source.ContentRepositoryImpl;
import app.content.source.SessionRepositoryHolder;
import app.glossary.model.SectionType;
import de.elsevier.pflegeapp.R;

/** The main screen from the start: MainActivity through the manifest's MedicalApplication. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class MainActivityTest {
    /**
     * Kept so that close and a relaunch can pause, stop and destroy the previous activity; it
     * stays null until launch runs.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /** An activity left running would still observe the user database in the next test. */
    @After
    public void close() {
        // controller is still null when a test fails before launch, hence the check.
        if (controller != null) controller.pause().stop().destroy();
        signOut();
    }

    @Before
    public void signOut() {
        // The repository is reached through a static holder and is shared by all tests, so it is
        // cleared before each one.
        SessionRepositoryHolder.getSessionRepository().clearSession();
        // The welcome screen stores the version on the first open.
        SharedPreferenceRepository.getInstance(RuntimeEnvironment.getApplication()).setOldVersion("v.3.0");
    }

    /**
     * Runs the tasks already due on the paused main looper; tasks posted with a delay stay queued.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void launch(boolean signedIn) {
        // true signs in with a fixed id and email; false passes a null id, so no user is saved and
        // the email is unused.
        launch(signedIn ? "auth0|home" : null, "hanna@example.org");
    }

    private void launch(String userId, String email) {
        // A non-null id saves a full user, with a family name and a student role, before the
        // activity is built, so its first load finds the user.
        if (userId != null) {
            UserInformation user = new UserInformation(userId, email, true, false, false, "Hanna", new Date());
            user.setFamilyName("Kaya");
            user.setUserRoles(Arrays.asList("student"));
            SessionRepositoryHolder.getSessionRepository().saveUser(user);
            SessionRepositoryHolder.getSessionRepository().setCountry(user.getId());
        }
        // A second launch within one test first destroys the earlier activity, as close does.
        if (controller != null) controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // the home rows come with the user, which the user database gives off the main thread
        int register = userId == null ? View.VISIBLE : View.GONE;
        idleUntil(() -> !rows().isEmpty() && activity.findViewById(R.id.register_section).getVisibility() == register);
    }

    /**
     * Polls up to 100 times, idling the looper and sleeping 50 ms between checks, which gives
     * background work about 5 s to post back; a final idle and assert fail the test if the
     * condition never holds. For example, a condition first true on the third check returns after
     * two sleeps.
     */
    private static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt turns the wait into a test failure and keeps the cause.
                throw new AssertionError(e);
            }
        }
        idle();
        assertTrue(done.getAsBoolean());
    }

    private List<View> rows() {
        RecyclerView list = activity.findViewById(R.id.recycle_view_home);
        List<View> rows = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private String marks(boolean signedIn) {
        launch(signedIn);
        return marks();
    }

    /**
     * Builds one line per row: the subtitle, then " [locked]" if the lock icon is visible and "
     * [new]" if the new indicator is, each line ending in a newline. For example, a locked row
     * that is not new reads "Medical words explained [locked]\n".
     */
    private String marks() {
        StringBuilder marks = new StringBuilder();
        for (View row : rows()) {
            marks.append(((TextView) row.findViewById(R.id.text_sub_title)).getText())
                    .append(row.findViewById(R.id.lock_icon).getVisibility() == View.VISIBLE ? " [locked]" : "")
                    .append(row.findViewById(R.id.image_new_indicator).getVisibility() == View.VISIBLE ? " [new]" : "")
                    .append('\n');
        }
        return marks.toString();
    }

    @Test
    public void homeListsTheVisibleCategoriesWithLocksForAnonymousAndNewMarkersForUsers() {
        String anonymous = marks(false);
        assertEquals("Anatomy and physiology terms\nMedical words explained [locked]\nThe Latin names of the body\n"
                + "Basic care and hygiene\nYour first week on the ward\nStories from the ward\nYour first year as a nurse\n"
                + "Step by step on the ward\nTest what you know\nCheck your knowledge\nMore to read from the publisher\n", anonymous);
        // the first open sets the glossaries' title flags: the glossary and the revision cards are new to a user
        assertEquals(anonymous.replace(" [locked]", "").replace("terms\n", "terms [new]\n").replace("know\n", "know [new]\n"), marks(true));
    }

    /**
     * Returns the fragment that the NavHostFragment in the given container shows now; the cast and
     * the call throw if that host is missing.
     */
    private Fragment shownIn(int hostId) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(hostId);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Returns the id of the host's current navigation destination, which the tests compare with
     * the graph's destination ids.
     */
    private int destination(int hostId) {
        return NavHostFragment.findNavController(activity.getSupportFragmentManager().findFragmentById(hostId)).getCurrentDestination().getId();
    }

    /**
     * Finds the row by the category's index in getHomeCategories, so it relies on home listing the
     * categories in that order with all of them laid out.
     */
    private void tap(SectionType type) {
        List<SectionType> types = new ArrayList<>();
        HomeCategoryQueriesKt.getHomeCategories().forEach(c -> types.add(c.getHomeCategory().getHomeType()));
        // home rebuilds its rows when the user comes again
        idleUntil(() -> rows().size() == types.size());
        // indexOf returns -1 for a type missing from the list, and get(-1) then throws.
        rows().get(types.indexOf(type)).performClick();
        idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void aLockedCategoryOpensTheLockedDialogWhoseLoginOpensSignIn() {
        launch(false);
        tap(SectionType.DICTIONARY);
        // A locked category leaves navigation on home; the dialog sits in the parent manager of
        // the shown home fragment, under the tag "dialog".
        assertEquals(R.id.homeFragment3, destination(R.id.main_frag));
        DialogFragment dialog = (DialogFragment) shownIn(R.id.main_frag).getParentFragmentManager().findFragmentByTag("dialog");
        dialog.getDialog().findViewById(com.garvirio.presentation_core.R.id.login_btn).performClick();
        idle();
        assertEquals(LoginSignUpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // After the idle the dialog may still be mid-removal, so a dialog that is either removing
        // or detached passes.
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }

    @Test
    public void theMarketingCategoryOpensTheMarketingPageAndBackReturns() {
        launch(true);
        tap(SectionType.MARKETING);
        assertEquals(R.id.marketingFragment, destination(R.id.main_frag));
        click(R.id.marketing_image);
        assertEquals(R.id.homeFragment3, destination(R.id.main_frag));
    }

    @Test
    public void theRegisterCardOpensSignIn() {
        launch(false);
        click(R.id.register_button);
        Intent signIn = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginSignUpActivity.class.getName(), signIn.getComponent().getClassName());
        // The extra is read with false as the default, so the check fails when the extra is
        // missing.
        assertTrue(signIn.getBooleanExtra("from_welcome_screen", false));
    }

    @Test
    public void theOptInCardSavesTheUsersChoice() {
        // signed in to the sign-in service's account, whose metadata the choice updates
        AuthManager.getInstance(RuntimeEnvironment.getApplication()).saveCredentials(LocalAccount.signIn());
        // The user saved for launch takes its id and email from the same account that was just
        // signed in.
        launch(LocalAccount.userId(), LocalAccount.settings().getProperty("email"));
        View card = activity.findViewById(R.id.constraint_layout_optin_home_item);
        assertEquals(View.VISIBLE, card.getVisibility());
        // Save starts disabled; ticking the checkbox comes first, then save.
        assertFalse(activity.findViewById(R.id.save_button).isEnabled());
        click(R.id.checkbox_optin_register);
        click(R.id.save_button);
        // Waits both for the stored user's flag and for the card to hide; getUser is not null here
        // because launch saved a user.
        idleUntil(() -> SessionRepositoryHolder.getSessionRepository().getUser().getMarketingOptIn() && card.getVisibility() == View.GONE);
        // profile(true) reads the account's metadata that the save updated, and the stored value
        // must be the boolean true.
        assertEquals(true, LocalAccount.profile(true).getUserMetadata().get("marketing_opt_in"));
        LocalAccount.reset();
    }

    @Test
    public void tabsShowTheirScreensTheCurrentTabPopsItsStackAndBackReturnsThroughTheVisitedTabs() {
        launch(true);
        click(R.id.search_nav);
        // Each tab has its own frame and nav host; switching makes the chosen tab's frame visible
        // and the home frame GONE.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_frame).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.main_frame).getVisibility());
        assertEquals(R.id.searchHomeFragment, destination(R.id.search_frag));
        click(R.id.favorite_nav);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.favorites_frame).getVisibility());
        assertEquals(R.id.favoritesFragment, destination(R.id.favorites_frag));
        click(R.id.setting_nav);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_frame).getVisibility());
        assertEquals(R.id.settingsFragment, destination(R.id.settings_frag));
        // a second tap on the settings tab pops the credits page it opened
        click(R.id.layout_credits);
        assertEquals(R.id.creditFragment, destination(R.id.settings_frag));
        click(R.id.setting_nav);
        assertEquals(R.id.settingsFragment, destination(R.id.settings_frag));

        // Home, then marketing inside home, then search leaves a non-empty stack in home for the
        // back sequence below.
        click(R.id.home_nav);
        tap(SectionType.MARKETING);
        click(R.id.search_nav);
        // back: the search tab is at its start, so the previous tab (home) shows, then its stack pops;
        // then the tabs visited before, in the order last visited, until the activity finishes
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_frame).getVisibility());
        assertEquals(R.id.marketingFragment, destination(R.id.main_frag));
        activity.onBackPressed();
        // The pop inside home needs an idle before the destination reads homeFragment3, while the
        // tab switches around it are checked without one.
        idle();
        assertEquals(R.id.homeFragment3, destination(R.id.main_frag));
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_frame).getVisibility());
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.favorites_frame).getVisibility());
        // By last visit the tabs run search, home, settings, favorites, and back takes each once,
        // so the back from favorites finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private List<String> texts() {
        // Collects the text of every visible, non-empty TextView under the home frame, depth
        // first.
        List<String> texts = new ArrayList<>();
        collect(activity.findViewById(R.id.main_frame), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view prunes its whole subtree, so the texts of screens that are kept but not
        // shown are skipped.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }

    /** Opens a content category from home and checks the screen reached and the rows it shows. */
    private void open(SectionType type, int destination, String... shown) {
        // Tapping the home tab pops home's stack back to its start, so each open begins from the
        // category list whatever the previous open left shown.
        click(R.id.home_nav);
        tap(type);
        assertEquals(destination, destination(R.id.main_frag));
        shows(shown);
    }

    /** The screen's texts include these, once its content has come (chapters are built off the main thread). */
    private void shows(String... shown) {
        // containsAll ignores order and extra texts, so callers list only the texts that must
        // appear.
        idleUntil(() -> texts().containsAll(Arrays.asList(shown)));
    }

    private void tapRow(int listId, int index) {
        ((RecyclerView) activity.findViewById(listId)).getChildAt(index).performClick();
        idle();
    }

    @Test
    public void eachContentCategoryReachesItsModulesScreenWithItsRows() {
        launch(true);
        // Cardiology is listed here for the signed-in user, and row 0 opens it in
        // glossaryFragment2.
        open(SectionType.GLOSSARY, R.id.glossaryListFragment, "Glossary", "Anatomy and physiology", "Cardiology");
        tapRow(R.id.recycle_view_glossary, 0);
        assertEquals(R.id.glossaryFragment2, destination(R.id.main_frag));
        shows("Cardiology", "Angina pectoris");
        open(SectionType.LATIN, R.id.glossaryFragment2, "Latin terms", "Arteria", "Latin for artery.", "Bursa");
        open(SectionType.DICTIONARY, R.id.glossaryFragment2, "Dictionary", "Abdomen");

        open(SectionType.FACH, R.id.fachListFragment, "Nursing topics", "Basic care", "Hygiene");
        tapRow(R.id.recycle_view_fach, 1);
        assertEquals(R.id.fachContentFragment, destination(R.id.main_frag));
        shows("A systems approach", "Hand hygiene");
        open(SectionType.BLOG, R.id.survivingListFragment, "Blog", "Night shifts");
        // Blog, survival guide and year of the nurse share the survivingListFragment destination
        // and the recycle_view_fach list id.
        tapRow(R.id.recycle_view_fach, 0);
        assertEquals(R.id.survivingContentFragment, destination(R.id.main_frag));
        shows("Staying awake");
        open(SectionType.SURVIVING, R.id.survivingListFragment, "Survival guide", "First week on the ward");
        open(SectionType.YEAR_OF_NURSE, R.id.survivingListFragment, "Year of the nurse", "Your first year");
        tapRow(R.id.recycle_view_fach, 0);
        shows("Milestones");

        open(SectionType.CHECKLIST, R.id.checklist_Fragment, "Checklists A to Z", "Admission", "Angina pectoris");
        open(SectionType.REVISION_CARDS, R.id.questionCategoriesListFragment, "Lernkarten", "Respiratory system", "Cardiovascular system");
    }

    @Test
    public void eachGlossarySectionRowOpensItsOwnSectionAndALockedOneTheLockedDialog() {
        launch(false);
        // the rows are sorted by their order, which runs against the sections' ids
        open(SectionType.GLOSSARY, R.id.glossaryListFragment, "Cardiology", "Anatomy and physiology");
        tapRow(R.id.recycle_view_glossary, 1);
        assertEquals(R.id.glossaryFragment2, destination(R.id.main_frag));
        shows("Anatomy and physiology", "Aorta", "Artery");
        // Back from the section returns to the glossary list; the idle lets the pop finish before
        // row 0 is tapped.
        activity.onBackPressed();
        idle();
        tapRow(R.id.recycle_view_glossary, 0);
        // Row 0, Cardiology, is locked while signed out, so the destination stays on the list and
        // the dialog is added instead.
        assertEquals(R.id.glossaryListFragment, destination(R.id.main_frag));
        assertTrue(shownIn(R.id.main_frag).getParentFragmentManager().findFragmentByTag("dialog") instanceof DialogFragment);
    }

    @Test
    public void theQuizGoesFromTopicToQuestionToResultAndRetriesOrFinishesAndIsNoLongerNew() {
        // The title flag is added before launch, so the home row shows [new] until the quiz has
        // been finished.
        TitleFlagsKt.addTitle("title_ck_assessment", ContentRepositoryImpl.INSTANCE);
        launch(true);
        assertTrue(marks().contains("Check your knowledge [new]"));
        open(SectionType.CK_ASSESSMENT, R.id.ckassessmentFragment, "Thema wählen", "Hygiene", "Vital signs");
        tapRow(ViewIds.recyclerView, 0);
        assertEquals(R.id.questionFragment, destination(R.id.main_frag));
        shows("When do you clean your hands?");
        answer();
        assertEquals(R.id.resultFragment, destination(R.id.main_frag));
        shows("Quiz beendet");
        // On the result screen, messageText leads back to the question for another try; after the
        // second run, actionButton returns to the topic list.
        click(ViewIds.messageText);
        assertEquals(R.id.questionFragment, destination(R.id.main_frag));
        shows("When do you clean your hands?");
        answer();
        click(ViewIds.actionButton);
        assertEquals(R.id.ckassessmentFragment, destination(R.id.main_frag));
        shows("Hygiene", "Vital signs");
        activity.onBackPressed();
        assertEquals(R.id.homeFragment3, destination(R.id.main_frag));
        // home rebuilds its rows on return, so marks() is polled until the row has lost its [new]
        // marker.
        idleUntil(() -> marks().contains("Check your knowledge\n"));
    }

    /** Picks the first choice, checks it and goes on (the topic has one question). */
    private void answer() {
        // A down and an up touch at (5, 5) inside the first choice, 10 ms apart, reach the row as
        // a tap through its touch handling.
        View choice = ((RecyclerView) activity.findViewById(ViewIds.itemList)).getChildAt(0);
        long time = SystemClock.uptimeMillis();
        choice.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0));
        choice.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, 5f, 5f, 0));
        idle();
        click(ViewIds.primaryButton);
        click(ViewIds.secondaryButton);
    }
}
