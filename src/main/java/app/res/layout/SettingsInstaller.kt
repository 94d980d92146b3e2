/*
 * Writes the given context and SearchRepository into SettingsPorts' shared fields, replacing
 * earlier values.
 */
package app.res.layout

import android.content.Context
import app.search.SearchRepository

class SettingsInstaller internal constructor() {
    fun setContext(context: Context) { SettingsPorts.appContext = context }
    fun setNavigationPort(port: SearchRepository) { SettingsPorts.navigationPort = port }
}
