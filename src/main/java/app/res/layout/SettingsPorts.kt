/*
 * Holds the settings layer's shared context and repository; reading either before
 * SettingsInstaller sets it throws.
 */
package app.res.layout

import android.content.Context
import app.search.SearchRepository

object SettingsPorts {

    lateinit var appContext: Context
    lateinit var navigationPort: SearchRepository

    fun configure(integrate: SettingsHolder.() -> Unit) = integrate(SettingsHolder())
}
