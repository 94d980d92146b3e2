package app.preferences

/** Houdt de installer vast voor deze laag. */
class PreferencesHolder {
    /**
     * Created on the first getInstaller call and reused for every later call.
     */
    private val lazyInstaller by lazy { PreferencesInstaller() }
    fun getInstaller(): PreferencesInstaller = lazyInstaller
}
