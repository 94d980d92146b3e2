/*
 * Runs the welcome and terms path through the real WelcomeActivity and LoginSignUpActivity. The
 * sign-in library's local account settings and WebAuthProvider.cancelLogin decide how a sign-in
 * ends. Every activity goes through launch so that close can end it after the test. signOut runs
 * before and after each test to clear the session, the skip flag, the local account and the cancel
 * switch. acceptTermsFrom answers the intent the last continue starts. signIn feeds that intent to
 * a real LoginSignUpActivity, and each test then reads the outcome from the session repository and
 * the activity's state.
 */
package com.garvirio.emee.ui.welcome;

import static com.garvirio.emee.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.auth0.android.LocalAccount;
import com.auth0.android.provider.WebAuthProvider;
import com.garvirio.core.entities.UserInformation;
import com.garvirio.emee.data.source.local.shared.SharedPreferenceRepository;
import com.garvirio.emee.ui.authentification.LoginSignUpActivity;
import com.garvirio.emee.ui.authentification.SignInULFragment;
import com.garvirio.emee.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.content.source.SessionRepositoryHolder;
import app.content.types.ListPlaceholder;
import de.elsevier.pflegeapp.R;

/** Welcome → terms → main screen or the stand-in's sign-in, in the real activities of MedicalApplication. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeStartTest {
    private Activity activity;
    /**
     * Every controller created during one test; JUnit builds a fresh instance per test, so the
     * list never spans tests.
     */
    private final List<ActivityController<?>> launched = new ArrayList<>();

    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        launched.add(controller);
        // setup() carries the activity through create, start and resume, so its views and
        // observers are live on return.
        return controller.setup().get();
    }

    /** Ends the activities, whose user observers would otherwise act on the next test's session. */
    @After
    public void close() {
        launched.forEach(ActivityController::close);
    }

    /**
     * Running both before and after keeps session, preference and account state from any other
     * test out of this one, and this one's out of the next.
     */
    @Before
    @After
    public void signOut() {
        SessionRepositoryHolder.getSessionRepository().clearSession();
        SharedPreferenceRepository.getInstance(RuntimeEnvironment.getApplication()).setSkippedRegister(false);
        LocalAccount.reset();
        WebAuthProvider.cancelLogin = false;
    }

    /** The stand-in's account under this test's own id. */
    private static void account(String emailVerified) {
        // A fixed id the session check can match. email_verified is passed as the string "true" or
        // "false", and it decides between the main screen and the verify-email screen.
        LocalAccount.settings().setProperty("user_id", "auth0|welcome-start");
        LocalAccount.settings().setProperty("email_verified", emailVerified);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens Welcome, takes the path and accepts the terms; answers the activity started. */
    private Intent acceptTermsFrom(int path) {
        activity = launch(WelcomeActivity.class, null);
        click(path);
        // The first continue only opens the terms screen; the null check below shows that nothing
        // was started yet.
        click(R.id.layout_scroll_continue);
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.web_view_terms_conditions).scrollTo(0, 400);
        // The scroll above has no idle of its own; this click's idle also runs the scroll work,
        // which reveals the checkbox.
        click(R.id.checkbox_terms_conditions);
        assertFalse(activity.findViewById(R.id.layout_scroll_continue).isEnabled());
        click(R.id.checkbox_privacy_policy);
        click(R.id.layout_scroll_continue);
        // Returns null if the last tap started nothing; callers read the component, so that case
        // fails there.
        return shadowOf(activity).getNextStartedActivity();
    }

    private Intent signIn() {
        Intent login = acceptTermsFrom(R.id.layout_signin_welcome);
        assertEquals(LoginSignUpActivity.class.getName(), login.getComponent().getClassName());
        // The Welcome intent, with its from_welcome_screen extra, starts a real
        // LoginSignUpActivity; the idle lets that activity begin its sign-in.
        activity = launch(LoginSignUpActivity.class, login);
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    @Test
    public void useWithoutAccountOpensMainAndStoresTheSkip() {
        Intent main = acceptTermsFrom(R.id.txt_use_without_account);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(SharedPreferenceRepository.getInstance(activity).isSkippedRegister());
    }

    @Test
    public void signInSavesTheAccountAsSessionUserAndOpensMain() {
        account("true");
        signIn();
        // The sign-in result and the profile arrive asynchronously, so the test polls until the
        // login activity finishes before reading the session.
        idleUntil(() -> activity.isFinishing());
        UserInformation user = SessionRepositoryHolder.getSessionRepository().getUser();
        assertEquals("auth0|welcome-start", user.getId());
        assertEquals("anna.muster@example.org", user.getEmail());
        // The main screen is started by the login activity, so its intent is read from that
        // activity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unverifiedEmailShowsVerifyEmailWhoseFinishLaterMarksSkipped() {
        account("false");
        signIn();
        // The verify-email screen appears only after the profile reports an unverified email, so
        // the test waits for its finish-later view.
        idleUntil(() -> activity.findViewById(R.id.txt_finish_later) != null);
        SignInULFragment verify = (SignInULFragment) ((LoginSignUpActivity) activity).getSupportFragmentManager().findFragmentById(R.id.login_sign_up_frame);
        assertEquals(ListPlaceholder.VERIFY_EMAIL_UL, verify.getArguments().getSerializable("Content screen type"));
        // An unverified account is not saved as the session user.
        assertNull(SessionRepositoryHolder.getSessionRepository().getUser());

        click(R.id.txt_finish_later);
        assertTrue(SharedPreferenceRepository.getInstance(activity).isSkippedRegister());
        // Finish later stores the skip flag and closes the login activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellingTheSignInClosesIt() {
        WebAuthProvider.cancelLogin = true;
        // With the cancel switch set, the login activity finishes right after the sign-in attempt
        // and no user is saved.
        signIn();
        assertTrue(activity.isFinishing());
        assertNull(SessionRepositoryHolder.getSessionRepository().getUser());
    }
}
