/*
 * Writes the skipped-registration flag through the repository's getInstance accessor and reads it
 * back, first true and then false, showing that each write replaces the last. getInstance is
 * called again for every step, so the value must persist whether or not the same object comes
 * back.
 */
package com.garvirio.emee.data.source.local.shared;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceRepositoryTest {

    /** The flag the splash screen reads to skip the welcome screen. */
    @Test
    public void skippedRegistrationFlagIsKept() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferenceRepository.getInstance(context).setSkippedRegister(true);
        assertTrue(SharedPreferenceRepository.getInstance(context).isSkippedRegister());
        SharedPreferenceRepository.getInstance(context).setSkippedRegister(false);
        assertFalse(SharedPreferenceRepository.getInstance(context).isSkippedRegister());
    }
}
