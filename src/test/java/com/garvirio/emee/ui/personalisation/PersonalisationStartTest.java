/*
 * Runs the whole first start of a signed-in account that has no role. It signs in through
 * LoginSignUpActivity with an account set up through LocalAccount properties, then takes the
 * intent the splash routes to and opens PersonalisationActivity with it. It fills in the opt-in
 * form, picks one item in each of two steps, and continues through the congratulation screen to
 * main. It then checks the saved user and that a new splash start goes straight to main. Every
 * activity goes through launch, so close can end it, and click idles the main looper after each
 * tap, so each lookup sees the finished fragment transactions. The h1000dp qualifier gives the
 * screen room for all rows.
 */
package com.garvirio.emee.ui.personalisation;

import static com.garvirio.emee.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.auth0.android.LocalAccount;
import com.garvirio.core.entities.UserInformation;
import com.garvirio.emee.data.source.local.shared.SharedPreferenceRepository;
import com.garvirio.emee.ui.authentification.LoginSignUpActivity;
import com.garvirio.emee.ui.main.MainActivity;
import com.garvirio.emee.ui.misc.SplashActivity;
import com.garvirio.personalizationmodule.ui.OptinFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.content.source.SessionRepositoryHolder;
import de.elsevier.pflegeapp.R;

/** A signed-in account without a role: the start opens personalisation, whose end saves the profile and opens main. */
@Config(qualifiers = "h1000dp")
@RunWith(RobolectricTestRunner.class)
public class PersonalisationStartTest {
    /**
     * Set by the test and read by shown, step and choose.
     */
    private PersonalisationActivity activity;
    /**
     * Every controller that launch built, so close can end each one after the test.
     */
    private final List<ActivityController<?>> launched = new ArrayList<>();

    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        launched.add(controller);
        return controller.setup().get();
    }

    /** Ends the activities, whose user observers would otherwise act on the next test's session. */
    @After
    public void close() {
        launched.forEach(ActivityController::close);
    }

    /**
     * Runs before and after each test: it clears the session and the tag-redirection flag and
     * resets LocalAccount, so each test starts from the same state.
     */
    @Before
    @After
    public void signOut() {
        SessionRepositoryHolder.getSessionRepository().clearSession();
        SharedPreferenceRepository.getInstance(RuntimeEnvironment.getApplication()).setTagRedirection(false);
        LocalAccount.reset();
    }

    /**
     * Returns the splash's routing intent after its one-second wait without starting it; the test
     * calls it twice, once before and once after the profile is saved.
     */
    private Intent start() {
        SplashActivity splash = launch(SplashActivity.class, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * The fragment currently shown in the personalisation activity's main frame.
     */
    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }

    private void click(View view) {
        view.performClick();
        // Runs the posted work and fragment transactions the click causes before the caller looks
        // up views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View step(int position) {
        RecyclerView steps = activity.findViewById(R.id.recycle_view_steps);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the step
        // must fit on the screen.
        return steps.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Opens the step, then scans the item list for a row whose first child reads exactly the label
     * and clicks it. If no row matches, it fails with the missing label. Each row is assumed to be
     * a ViewGroup whose first child is a TextView.
     */
    private void choose(int step, String item) {
        click(step(step));
        RecyclerView items = activity.findViewById(R.id.recycle_view_items);
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            View row = items.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) ((android.view.ViewGroup) row).getChildAt(0)).getText().toString().equals(item)) {
                click(row);
                return;
            }
        }
        throw new AssertionError(item);
    }

    @Test
    public void completingTheProfileSavesItAndOpensMainAsTheNextStartDoes() {
        // The stand-in's account signs in without a role or family name.
        LocalAccount.settings().setProperty("user_id", "auth0|personalisation-start");
        LocalAccount.settings().setProperty("family_name", "");
        LocalAccount.settings().setProperty("user_metadata", "{\"given_name\": \"Jan\"}");
        // The login activity finishes once the account has signed in; idleUntil keeps running the
        // looper until then.
        LoginSignUpActivity login = launch(LoginSignUpActivity.class, null);
        idleUntil(login::isFinishing);

        // Personalisation receives the intent the splash built, with whatever extras the splash
        // put into it.
        activity = launch(PersonalisationActivity.class, start());
        assertTrue(shown() instanceof OptinFragment);
        click(activity.findViewById(R.id.optin_container));
        ((EditText) activity.findViewById(R.id.input_edit_text_email)).setText("Jan");
        ((EditText) activity.findViewById(R.id.input_edit_text_last_name)).setText("Kurz");
        // Submitting the opt-in form moves the activity on to the step list checked below.
        click(activity.findViewById(R.id.button_submit));

        // The steps of the JSON asset.
        assertEquals("Ich bin", ((TextView) step(0).findViewById(R.id.text_title)).getText().toString());
        // Choosing this label stores the role "professional", as the assertion on the saved user
        // shows.
        choose(0, "Pflegefachkraft");
        choose(1, "Deutschland");
        click(activity.findViewById(R.id.button_continue));
        // Both steps answered, continuing shows the congratulation screen.
        assertTrue(shown() instanceof CongratulationFragment);

        click(activity.findViewById(R.id.layout_next_personalisation));
        idleUntil(activity::isFinishing);
        // Finishing personalisation starts main.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        UserInformation user = SessionRepositoryHolder.getSessionRepository().getUser();
        // The names typed into the form and the chosen role are saved on the session's user.
        assertEquals(Arrays.asList("Jan", "Kurz", Arrays.asList("professional")), Arrays.asList(user.getGivenName(), user.getFamilyName(), user.getUserRoles()));

        // With a role now saved, the splash routes to main instead of personalisation.
        assertEquals(MainActivity.class.getName(), start().getComponent().getClassName());
    }
}
