/*
 * Checks that LockedContentDialogFragment reports its two buttons to its target fragment under the
 * request code given to setTargetFragment: buy as a canceled result, login as an OK result. Target
 * records each result as "requestCode:resultCode", so the list shows both order and count.
 */
package com.garvirio.presentation_core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LockedContentDialogFragmentTest {
    public static class Target extends Fragment {
        final List<String> results = new ArrayList<>();

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            results.add(requestCode + ":" + resultCode);
        }
    }

    @Test
    public void buyReportsCanceledAndLoginReportsOkToTheTargetFragment() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Target target = new Target();
        // Added without a view, it only serves as the dialog's target.
        activity.getSupportFragmentManager().beginTransaction().add(target, "target").commitNow();
        LockedContentDialogFragment dialog = new LockedContentDialogFragment();
        dialog.setTargetFragment(target, 1);
        dialog.show(activity.getSupportFragmentManager(), "dialog");
        // Idling lets the dialog be created before its buttons are looked up.
        shadowOf(Looper.getMainLooper()).idle();

        dialog.getDialog().findViewById(R.id.buy_btn).performClick();
        dialog.getDialog().findViewById(R.id.login_btn).performClick();
        assertEquals(List.of("1:" + Activity.RESULT_CANCELED, "1:" + Activity.RESULT_OK), target.results);
    }
}
