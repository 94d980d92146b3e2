/*
 * Checks isDifferenceOverTwentyNineDays at its boundary, using timestamp strings with seconds. One
 * second short of thirty days gives false, and the same clock time thirty days later gives true. A
 * second timestamp earlier than the first gives false, so only a forward difference counts.
 */
package com.garvirio.emee.util.utilities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The marketing opt-in is asked again only once more than 29 whole days have passed. */
@RunWith(RobolectricTestRunner.class)
public class DateDifferenceCheckerTest {

    @Test
    public void onlyThirtyWholeDaysCount() throws Exception {
        DateDifferenceChecker checker = DateDifferenceChecker.getInstance();
        assertFalse(checker.isDifferenceOverTwentyNineDays("2026-01-01 10:00:00", "2026-01-31 09:59:59"));
        assertTrue(checker.isDifferenceOverTwentyNineDays("2026-01-01 10:00:00", "2026-01-31 10:00:00"));
        assertFalse(checker.isDifferenceOverTwentyNineDays("2026-02-15 10:00:00", "2026-01-01 10:00:00"));
    }
}
