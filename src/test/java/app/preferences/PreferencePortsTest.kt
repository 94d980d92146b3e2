package app.preferences

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferencePortsTest {

    /** A flag put through the port MedicalApplication installs is read back by another store over the same file. */
    @Test
    fun installedPortKeepsFlags() {
        val context = RuntimeEnvironment.getApplication()
        PreferencePorts.preferencePort.putFlag("title_ck_assessment", true)
        val store = PreferencesStore(context)
        assertTrue(store.hasFlag("title_ck_assessment") && store.getFlag("title_ck_assessment", false))
        assertFalse(store.hasFlag("sub_title_revision"))
    }
}
