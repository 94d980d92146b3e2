/*
 * Walks the app's start-up chain from the package's launcher intent. For each step it builds the
 * activity, runs three seconds of main-looper time so delayed navigation fires, prints the
 * activity class and every visible text in its window, and follows the next started intent. The
 * loop ends when an activity starts nothing or after five hops, so screens that start each other
 * in a circle still end the run.
 */
package de.elsevier.pflegeapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


/**
 * The README's start command (not part of the test run): creates the Application from the manifest,
 * launches the launcher activity, lets its delayed navigation run and prints each activity reached
 * with the texts on its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int hops = 0; intent != null && hops < 5; hops++) {
            // asSubclass throws ClassCastException if the component named in the intent is not an
            // Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Three seconds of looper time let posted and delayed work, such as timed navigation,
            // run before the screen is read.
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
            System.out.println("activity reached: " + type.getName());
            printTexts(activity.getWindow().getDecorView(), "  ");
            // A null intent here ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    public static void printTexts(View view, String indent) {
        // An invisible or gone view hides its whole subtree. The walk is depth first in child
        // order and skips empty texts, printing every text at the same indent.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i), indent);
        }
    }
}
