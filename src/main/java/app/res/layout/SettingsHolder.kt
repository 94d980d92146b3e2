/*
 * Creates one SettingsInstaller on first read and reuses it afterwards.
 */
package app.res.layout

class SettingsHolder {
    private val lazyInstaller by lazy { SettingsInstaller() }
    val installer: SettingsInstaller get() = lazyInstaller
}
