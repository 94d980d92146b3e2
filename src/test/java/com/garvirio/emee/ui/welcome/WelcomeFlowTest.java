/*
 * Drives the welcome screen's two paths through the terms screen inside a bare AppCompatActivity,
 * with WelcomeFragment added by hand into the activity_welcome layout. setUp themes and builds the
 * activity, sets the layout and adds the fragment. Every click idles the main looper, so fragment
 * transactions and listeners it posted have run before the next assertion. acceptTerms holds the
 * terms steps both paths share. Each test then checks what the last continue tap started: the main
 * screen with the skip flag stored, or the sign-in activity with its sign-in fragment.
 */
package com.garvirio.emee.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.garvirio.emee.data.source.local.shared.SharedPreferenceRepository;
import com.garvirio.emee.ui.authentification.LoginSignUpActivity;
import com.garvirio.emee.ui.authentification.SignInULFragment;
import com.garvirio.emee.ui.authentification.TermsConditionsFragment;
import com.garvirio.emee.ui.main.MainActivity;
import com.garvirio.emee.util.utilities.FragmentTransactionHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.content.types.ListPlaceholder;
import app.content.types.NavigationSource;
import de.elsevier.pflegeapp.R;

/** Welcome → terms → main screen or sign-in, in a plain activity laid out as WelcomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeFlowTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme goes on the activity before setup() runs onCreate, because AppCompat views
        // need an AppCompat theme at inflation.
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
        // The layout is set only after setup, so the fragment add below must follow it:
        // R.id.frame_welcome exists only once this layout is inflated.
        activity.setContentView(R.layout.activity_welcome);
        FragmentTransactionHelper.getInstance().addFragment(activity.getSupportFragmentManager(), R.id.frame_welcome, WelcomeFragment.newInstance());
        // Runs whatever the fragment add queued, so the welcome views exist before the first
        // click.
        idle();
    }

    private static void idle() {
        // Runs every task waiting on the main looper, such as posted fragment commits and click
        // work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown() {
        // Whatever fragment fills the welcome frame right now; the tests use it to see which
        // screen a click swapped in.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_welcome);
    }

    private void click(int id) {
        // The idle after the click lets a replace transaction land before shown() is read.
        activity.findViewById(id).performClick();
        idle();
    }

    /** Scrolls the disclaimer to its end and ticks both boxes, checking that continue stays off until then. */
    private void acceptTerms() {
        View continueLayout = activity.findViewById(R.id.layout_scroll_continue);
        // The checkbox row stays hidden until the disclaimer has been scrolled.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_checkbox_terms_conditions).getVisibility());
        click(R.id.layout_scroll_continue);
        // Before scrolling, the first continue tap only swaps in the terms fragment and starts no
        // activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(shown() instanceof TermsConditionsFragment);

        // The scroll is what reveals the checkbox row; the idle lets the scroll listener's work
        // run.
        activity.findViewById(R.id.web_view_terms_conditions).scrollTo(0, 400);
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_checkbox_terms_conditions).getVisibility());
        assertFalse(continueLayout.isEnabled());
        click(R.id.checkbox_terms_conditions);
        // One ticked box is not enough: continue unlocks only when both are ticked.
        assertFalse(continueLayout.isEnabled());
        click(R.id.checkbox_privacy_policy);
        assertTrue(continueLayout.isEnabled());
        click(R.id.layout_scroll_continue);
    }

    @Test
    public void useWithoutAccountAcceptsTermsThenStoresSkipAndOpensMain() {
        click(R.id.txt_use_without_account);
        // The welcome fragment passes its path to the terms fragment as the "Previous screen"
        // argument, and that value later picks where continue leads.
        assertEquals(NavigationSource.FROM_SKIP_REGISTER, shown().getArguments().getSerializable("Previous screen"));

        acceptTerms();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The skip is persisted in the shared-preference repository, not just passed along in the
        // intent.
        assertTrue(SharedPreferenceRepository.getInstance(activity).isSkippedRegister());
    }

    @Test
    public void signInAcceptsTermsThenOpensTheSignInScreen() {
        click(R.id.layout_signin_welcome);
        assertEquals(NavigationSource.FROM_SIGNIN_AND_REGISTER, shown().getArguments().getSerializable("Previous screen"));

        acceptTerms();

        // Besides starting LoginSignUpActivity, the sign-in path replaces the frame with
        // SignInULFragment carrying NO_CONTENT_UL.
        assertEquals(ListPlaceholder.NO_CONTENT_UL, ((SignInULFragment) shown()).getArguments().getSerializable("Content screen type"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginSignUpActivity.class.getName(), started.getComponent().getClassName());
        // The extra tells the login screen that it was opened from the welcome flow.
        assertTrue(started.getBooleanExtra("from_welcome_screen", false));
    }
}
