/*
 * Drives the alphabet wheel as the glossary and checklist screens use it, under Robolectric's
 * paused main looper, and records every letter the scroll listener reports together with its
 * smooth flag. Each test must call showWheel first: it writes the alphabet and mode into
 * AlphabetSettings before the wheel is built, then selects a letter and idles so the scroll
 * settles. The tests cover the start position on the endless strip, selection by tap and by
 * scroll, how off-centre letters shrink and grey, and text size by kind of label.
 */
package com.garvirio.engwheelcomponent_module.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvirio.engwheelcomponent_module.AlphabetWheelRecyclerView;
import com.garvirio.engwheelcomponent_module.IdRes;
import com.garvirio.engwheelcomponent_module.R;
import com.garvirio.engwheelcomponent_module.settings.AlphabetSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlphabetWheelTest {
    /**
     * 27 entries, the modulus used in the position arithmetic below; index 26 is the digits label.
     */
    private static final List<String> LETTERS = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "0-9");
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Each callback is appended as "letter smoothly", so a test can compare the exact order and
     * count of reports.
     */
    private final List<String> reports = new ArrayList<>();
    private AlphabetWheel wheel;
    private AlphabetWheelRecyclerView letters;

    /** As the glossary and checklist screens do: list and mode first, then the wheel. */
    private void showWheel(List<String> alphabet, String selected) {
        new AlphabetSettings().updateAlphabetList(alphabet);
        new AlphabetSettings().setAlphabetMode(true);
        wheel = new AlphabetWheel(activity);
        activity.setContentView(wheel);
        wheel.setOnWheelScrollListener((letter, smoothly) -> reports.add(letter + " " + smoothly));
        wheel.setSelectedCharacter(selected);
        letters = wheel.findViewById(IdRes.idAlphabetWheelRecyclerView);
        idle();
    }

    private static void idle() {
        // Advances two seconds of virtual time, enough for the smooth scrolls and snapping here to
        // finish before any assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private View centered() {
        return letters.getLayoutManager().findViewByPosition(letters.getSelectedPosition());
    }

    private static TextView label(View child) {
        return (TextView) ((LinearLayout) child).getChildAt(0);
    }

    @Test
    public void opensInAlphabetModeAtTheSelectedLetterInTheMiddleOfTheEndlessStrip() {
        showWheel(LETTERS, "C");
        assertEquals(View.VISIBLE, letters.getVisibility());
        assertEquals(View.GONE, wheel.getWordWheelRecyclerView().getVisibility());
        // Integer.MAX_VALUE items make the strip endless; the letter at a position is the position
        // modulo 27.
        assertEquals(Integer.MAX_VALUE, letters.getAdapter().getItemCount());
        // startPosition = MAX/2 - (MAX/2 % 27) + 27 = 1073741832, a multiple of 27 ("A"); "C" is 2 on.
        assertEquals(1073741834, letters.getSelectedPosition());
        assertEquals(Arrays.asList("C true"), reports);
        // A letter not on the wheel gives index -1: one before "A", which is "0-9".
        wheel.setSelectedCharacter("Ä");
        // 1073741832 - 1 = 1073741831, which is 26 modulo 27, the "0-9" entry.
        assertEquals(1073741831, letters.getSelectedPosition());
        assertEquals("0-9 true", reports.get(1));
    }

    @Test
    public void tappingALetterCentersItEnlargedAndReportsItOnce() {
        showWheel(LETTERS, "C");
        View tapped = letters.getChildAt(5);
        int position = letters.getChildAdapterPosition(tapped);
        float x = tapped.getX() + tapped.getWidth() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap at the horizontal centre of
        // the child.
        letters.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 20, 0));
        letters.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 20, 0));
        idle();

        // The tap adds exactly one report, with false, after the true report from the initial
        // selection.
        assertEquals(Arrays.asList("C true", LETTERS.get(position % 27) + " false"), reports);
        assertEquals(position, letters.getSelectedPosition());
        View center = centered();
        assertEquals(1f, center.getScaleX(), 0);
        assertEquals(activity.getColor(R.color.colorActive), label(center).getCurrentTextColor());
        // Next child: distance 56/2 + 45/2 = 50.5 from the midpoint 160, ratio 50.5 / (160 + 45).
        View next = letters.getChildAt(letters.indexOfChild(center) + 1);
        // Scale falls linearly with distance from the midpoint: 1 - 0.99 * 50.5 / 205 ≈ 0.756.
        assertEquals(1 - 0.99f * 50.5f / 205f, next.getScaleX(), 1e-4);
        assertEquals(activity.getColor(R.color.colorInactive), label(next).getCurrentTextColor());
    }

    @Test
    public void scrollingReportsTheLetterItSettlesOnAndNothingWhenItReturnsToIt() {
        showWheel(LETTERS, "C");
        letters.smoothScrollBy(130, 0);
        idle();
        // The letter the strip settles on is read from the centred label instead of being computed
        // from the 130 px.
        String settled = label(centered()).getText().toString();
        assertEquals(Arrays.asList("C true", settled + " false"), reports);

        letters.smoothScrollBy(5, 0); // snaps back to the same letter
        idle();
        // Snapping back to the letter already reported adds no second report.
        assertEquals(2, reports.size());
    }

    @Test
    public void centeredTextIsLargerForDigitsAndSmallerForTheSpecialLabel() {
        String special = activity.getString(R.string.SPECIAL_LABEL);
        List<String> alphabet = new ArrayList<>(LETTERS);
        alphabet.add(special);
        // The special label comes after "0-9", making 28 entries, so the centred "0-9" sits
        // between "Z" and the special label.
        showWheel(alphabet, "0-9");
        float dp = activity.getResources().getDisplayMetrics().density;
        View center = centered();
        // Sizes are dp times density: 39 for centred digits, 30 for a neighbouring letter, 20 for
        // the special label off centre and 25 once it is centred.
        assertEquals(39 * dp, label(center).getTextSize(), 0.01);
        assertEquals("Z", label(letters.getChildAt(letters.indexOfChild(center) - 1)).getText().toString());
        assertEquals(30 * dp, label(letters.getChildAt(letters.indexOfChild(center) - 1)).getTextSize(), 0.01);
        TextView after = label(letters.getChildAt(letters.indexOfChild(center) + 1));
        assertEquals(special, after.getText().toString());
        assertEquals(20 * dp, after.getTextSize(), 0.01);

        wheel.setSelectedCharacter(special);
        idle();
        assertEquals(25 * dp, label(centered()).getTextSize(), 0.01);
    }
}
