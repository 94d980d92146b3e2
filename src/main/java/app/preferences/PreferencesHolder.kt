package app.preferences

/** Houdt de installer vast voor deze laag. */
class PreferencesHolder {
    /**
     * Created on the first installer read and reused for every later call.
     */
    private val lazyInstaller by lazy { PreferencesInstaller() }
    val installer: PreferencesInstaller get() = lazyInstaller
}
