package app.preferences

/**
 * Houdt de preference-adapter van deze laag vast; de compositieroot installeert
 * hem via [PreferencesInstaller].
 */
object PreferencePorts {

    /** Concrete BooleanStore-adapter (zie PreferencesInstaller.setPreferencePort). */
    lateinit var preferencePort: BooleanStore

    /**
     * De compositieroot van deze laag: geeft een nieuwe holder aan [integrate],
     * die daarmee de adapter installeert.
     */
    fun configure(integrate: PreferencesHolder.() -> Unit) = integrate(PreferencesHolder())
}
