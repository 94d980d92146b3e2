/*
 * Launches SplashActivity against the shared session store and checks which activity it starts
 * next as the session changes. The launch helper waits one simulated second, checks that the
 * splash finishes, and returns the intent it started. The single test runs its cases in order, and
 * each case builds on the state left by the one before: no session, then skipped registration,
 * then a user with a role, then a user with an empty role. The store and the skipped-register flag
 * are reset around each test so no state carries over.
 */
package com.garvirio.emee.ui.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garvirio.core.entities.UserInformation;
import com.garvirio.emee.data.source.local.shared.SharedPreferenceRepository;
import com.garvirio.emee.ui.main.MainActivity;
import com.garvirio.emee.ui.personalisation.PersonalisationActivity;
import com.garvirio.emee.ui.welcome.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.content.source.SessionRepositoryHolder;
import app.content.source.UserProfileStore;
import app.content.types.NavigationTarget;

/** The launcher routes by the stored session once its second has passed (MedicalApplication wires the stores). */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Taken once from the holder; signOut, signIn and the splash all go through this store.
     */
    private final UserProfileStore session = SessionRepositoryHolder.getSessionRepository();

    /**
     * Runs both before and after each test, so neither a saved user nor the skipped-register flag
     * leaks into another test.
     */
    @Before
    @After
    public void signOut() {
        session.clearSession();
        SharedPreferenceRepository.getInstance(RuntimeEnvironment.getApplication()).setSkippedRegister(false);
    }

    private Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the main looper's clock forward one second; idling only up to the present would
        // leave the route untaken.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // every route leaves the splash, so back never returns to it
        assertTrue(splash.isFinishing());
        // The splash's route is read from the intent it started, without launching the target.
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * Saves a user whose single role and family name are given, replacing any user saved by an
     * earlier call.
     */
    private void signIn(String role, String familyName) {
        UserInformation user = new UserInformation("auth0|splash", "eva@example.org", true, false, false, "Eva", new Date());
        user.setFamilyName(familyName);
        user.setUserRoles(Arrays.asList(role));
        session.saveUser(user);
        session.setCountry(user.getId());
    }

    @Test
    public void routesBySession() {
        assertEquals(WelcomeActivity.class.getName(), launch().getComponent().getClassName());

        SharedPreferenceRepository.getInstance(RuntimeEnvironment.getApplication()).setSkippedRegister(true);
        // Skipping registration is not enough without a saved user.
        assertEquals(WelcomeActivity.class.getName(), launch().getComponent().getClassName());

        signIn("student", "Berg");
        // A user with a role goes straight to main.
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());

        signIn("", "Berg");
        Intent personalisation = launch();
        assertEquals(PersonalisationActivity.class.getName(), personalisation.getComponent().getClassName());
        // An empty role sends the user to personalisation, marked to complete the profile under
        // this extra key.
        assertEquals(NavigationTarget.TO_COMPLETE_PROFILE_INFO, personalisation.getSerializableExtra("Argument intent personalisation"));
    }
}
