/*
 * Hosts the settings navigation graph in a bare AppCompatActivity under Robolectric, with the
 * shared session repository either cleared or holding one user before any view appears. open
 * builds this setup and waits until the screen shows either the user's email or the register
 * prompt. The text, visible, click and nav helpers then read views and the settings host's
 * NavController. The tests cover the version label and the outbound links, the signed-out register
 * prompt, the signed-in header and account page, and logout through the confirm dialog.
 */
package com.garvirio.emee.ui.home;

import static com.garvirio.emee.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.garvirio.core.entities.UserInformation;
import com.garvirio.emee.factory.WelcomePresenterFactory;
import com.garvirio.emee.ui.authentification.LoginSignUpActivity;
import com.garvirio.emee.ui.welcome.WelcomeActivity;
import com.garvirio.emee.ui.welcome.WelcomeViewModel;
import com.garvirio.emee.util.utilities.WebUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Date;

import app.content.source.SessionRepositoryHolder;
import de.elsevier.pflegeapp.R;

/** The settings tab in a plain activity holding the settings_frag host with settings_graph, as activity_home does. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    /**
     * Set by open, and every helper reads views through it, so each test must call open first.
     */
    private AppCompatActivity activity;

    /** Opens the tab, signed in as Ana when signedIn, else with no user. */
    private void open(boolean signedIn) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the activity before setup, so it is in place before onCreate
        // inflates anything.
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
        // The user database outlives a test: start each one signed out.
        SessionRepositoryHolder.getSessionRepository().clearSession();
        if (signedIn) {
            UserInformation user = new UserInformation("auth0|42", "ana@example.org", true, false, false, "Ana", new Date());
            SessionRepositoryHolder.getSessionRepository().saveUser(user);
            SessionRepositoryHolder.getSessionRepository().setCountry(user.getId());
        }
        // A browser that takes web links, as a device has.
        IntentFilter browser = new IntentFilter(Intent.ACTION_VIEW);
        browser.addCategory(Intent.CATEGORY_DEFAULT);
        // Both http and https are added, so links of either scheme resolve to this activity.
        browser.addDataScheme("http");
        browser.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(new ComponentName("browser", "browser.Main"));
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(new ComponentName("browser", "browser.Main"), browser);

        // The container takes the settings_frag id because the NavHostFragment is added into it
        // and nav() finds the controller by the same id.
        FrameLayout host = new FrameLayout(activity);
        host.setId(R.id.settings_frag);
        activity.setContentView(host);
        // MainActivity holds the activity's WelcomeViewModel, which AccountFragment shares.
        ViewModelProviders.of(activity, WelcomePresenterFactory.createPresenter(activity)).get(WelcomeViewModel.class);
        NavHostFragment navHost = NavHostFragment.create(R.xml.settings_graph);
        // As the primary navigation fragment, the host takes system back presses; commitNow
        // attaches it before the wait below.
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.settings_frag, navHost).setPrimaryNavigationFragment(navHost).commitNow();
        // && binds tighter than ||, so this waits for either a non-empty email, or a visible
        // register prompt together with a hidden email view.
        idleUntil(() -> text(R.id.text_email).length() > 0 || visible(R.id.register_layout) && !visible(R.id.text_email));
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if no view
     * with that id is attached.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean visible(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Idles the main looper after the click, so posted navigation and started intents have
     * happened before the caller asserts.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private NavController nav() {
        return Navigation.findNavController(activity, R.id.settings_frag);
    }

    @Test
    public void showsVersionAndOpensEachLinkInTheBrowserAndCreditsWithBack() {
        open(false);
        assertEquals("v.3.0", text(R.id.text_version));

        WebUrls urls = WebUrls.getInstance();
        // Each pair is a view id and the URL that its click must open; the loop expects exactly
        // one ACTION_VIEW intent per click, with that URL as its data.
        Object[][] links = {
                {R.id.layout_privacy_policy, urls.getPrivacyPolicyUrl()},
                {R.id.layout_terms_conditions, urls.getTermsAndConditionsUrl()},
                {R.id.layout_other_legal, urls.getImprintUrl()},
                {R.id.layout_about_elsevier, urls.getWebsiteUrl()},
                {R.id.layout_support, urls.getFaqUrl()},
                {R.id.facebookIcon, urls.getFacebookUrl()},
                {R.id.instagramIcon, urls.getInstagramUrl()},
                {R.id.twitterIcon, urls.getPlaceholderUrl()},
        };
        for (Object[] link : links) {
            click((Integer) link[0]);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(link[1], started.getDataString());
            // Reading the next started activity consumes it, so a null on the second read shows
            // that the click started only one activity.
            assertNull("each link starts one page", shadowOf(activity).getNextStartedActivity());
        }

        // Credits is a destination in the same graph, so it is checked on the NavController rather
        // than as a started activity; the toolbar back icon then pops to settingsFragment.
        click(R.id.layout_credits);
        assertEquals(R.id.creditFragment, nav().getCurrentDestination().getId());
        click(R.id.icon_back_toolbar);
        assertEquals(R.id.settingsFragment, nav().getCurrentDestination().getId());
    }

    @Test
    public void withoutUserTheRegisterPromptOpensSignIn() {
        open(false);
        assertTrue(visible(R.id.register_layout));
        // When signed out, logout and delete must be GONE, not just invisible.
        assertEquals(View.GONE, activity.findViewById(R.id.icon_logout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_delete).getVisibility());

        click(R.id.register_button);
        // Only the class name of the started component is compared; the intent's extras are not
        // checked here.
        assertEquals(LoginSignUpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInHeaderAndAccountPageShowTheUserWhoseDeleteOpensTheDeletionPage() {
        open(true);
        // The name and email come from the user that open(true) saved.
        assertEquals("Ana", text(R.id.title_user));
        assertEquals("ana@example.org", text(R.id.text_email));
        assertEquals(View.GONE, activity.findViewById(R.id.register_layout).getVisibility());

        // The same id is clicked twice: first on the settings screen, where it navigates to
        // accountFragment, then on the account page, where it starts the deletion link.
        click(R.id.layout_delete);
        assertEquals(R.id.accountFragment, nav().getCurrentDestination().getId());
        // The account page fills in the user after it appears, so the test waits for the email
        // before it reads the name.
        idleUntil(() -> text(R.id.text_email).equals("ana@example.org"));
        assertEquals("Ana", text(R.id.title_user));

        click(R.id.layout_delete);
        assertEquals(WebUrls.getInstance().getAccountDeletionUrl(), shadowOf(activity).getNextStartedActivity().getDataString());
        // toolbar_btn on the account page pops back to settingsFragment.
        click(R.id.toolbar_btn);
        assertEquals(R.id.settingsFragment, nav().getCurrentDestination().getId());
    }

    @Test
    public void confirmedLogoutSignsTheUserOutAndStartsWelcome() {
        open(true);
        click(R.id.icon_logout);
        // ShadowAlertDialog returns the most recently shown framework AlertDialog; the confirm
        // button is found by the custom layout's positive_btn_custom_alert id.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.positive_btn_custom_alert).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), started.getComponent().getClassName());
        // Only the CLEAR_TASK bit is tested, so other flags may be set as well.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The stored user is cleared after the intent has gone out, so the test polls until
        // getUser returns null.
        idleUntil(() -> SessionRepositoryHolder.getSessionRepository().getUser() == null);
    }
}
