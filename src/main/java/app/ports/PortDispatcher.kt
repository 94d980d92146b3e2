/*
 * Stores a port object in the matching lateinit property of Dependencies, chosen by its runtime
 * type; each property must be dispatched before anything reads it.
 */
package app.ports

import app.content.repo.ContentDao
import app.content.repo.PreferenceStore
import app.content.repo.UserSessionManager
import app.ports.Dependencies.database
import app.ports.Dependencies.preference
import app.ports.Dependencies.userDatabase

/**
 * Bind dependencies from implementing module -> ex
 *
 *   - ContentDao
 *   - PreferenceStore
 *   - UserSessionManager
 */
class PortDispatcher {
    fun dispatch(port: Any) {
        // Only the first matching branch runs, so an object implementing several ports fills one
        // slot; other types are ignored.
        when (port) {
            is ContentDao -> {
                database = port
            }
            is PreferenceStore -> {
                preference = port
            }
            is UserSessionManager -> {
                userDatabase = port
            }
        }
    }
}
