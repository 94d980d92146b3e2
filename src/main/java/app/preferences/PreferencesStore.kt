/*
 * Stores boolean flags in a private SharedPreferences file, reaching the Context through
 * ContextHolder instead of keeping it. The constructor publishes its context there, so every
 * method depends on that shared LiveData still holding a value.
 */
package app.preferences

import android.content.Context
import app.content.repo.PreferenceStore

class PreferencesStore(context: Context) :
    PreferenceStore, BooleanStore {

    init {
        // Replaces any context set earlier for every instance; LiveData setValue must run on the
        // main thread.
        ContextHolder.contextLiveData.value = context
    }

    override fun putFlag(key: String, value: Boolean) {
        val context = ContextHolder.requireContext(ContextHolder.contextLiveData)
        // apply writes asynchronously, so this returns before the flag reaches disk.
        context.getSharedPreferences(
            "PREFERENCES_NAME", Context.MODE_PRIVATE
        ).edit().putBoolean(key, value).apply()
    }

    override fun getFlag(key: String, default: Boolean): Boolean {
        val context = ContextHolder.requireContext(ContextHolder.contextLiveData)
        return context.getSharedPreferences(
            "PREFERENCES_NAME", Context.MODE_PRIVATE
        ).getBoolean(key, default)
    }

    override fun hasFlag(key: String): Boolean {
        val context = ContextHolder.requireContext(ContextHolder.contextLiveData)
        return context.getSharedPreferences(
            "PREFERENCES_NAME", Context.MODE_PRIVATE
        ).contains(key)
    }
}
