package app.preferences

/** Installeert de concrete adapters achter de port-interfaces (API per laag). */
class PreferencesInstaller internal constructor() {

    /** Koppel de concrete BooleanStore-implementatie (de adapter). */
    fun setPreferencePort(port: BooleanStore) { PreferencePorts.preferencePort = port }
}
