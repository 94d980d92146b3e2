package app.ports

import app.content.repo.ContentDao
import app.content.repo.PreferenceStore
import app.content.repo.UserSessionManager

/**
 * Any dependencies that are needed to provide the clean interface
 * should be defined here in `lateinit` format
 */
object Dependencies {
lateinit var database: ContentDao
/**
 * Reading any of these before configure has dispatched it throws
 * UninitializedPropertyAccessException.
 */
lateinit var preference: PreferenceStore
lateinit var userDatabase: UserSessionManager

fun configure(integrate: ServiceLocator.() -> Unit) {
    // Each call builds a new locator, but the dispatched values are shared globals.
    integrate(ServiceLocator())
}
}
