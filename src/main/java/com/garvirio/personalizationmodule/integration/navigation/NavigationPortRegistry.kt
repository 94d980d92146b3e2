package com.garvirio.personalizationmodule.integration.navigation

/**
 * Holds the navigation port implementation set through [NavigationPortInstaller].
 */
internal lateinit var navigationPort: NavigationPort

/**
 * Each call gets a fresh holder. Reading navigationPort before any install throws
 * UninitializedPropertyAccessException.
 */
fun integrate(integrate: NavigationInstallerHolder.() -> Unit) {
    val holder = NavigationInstallerHolder()
    holder.integrate()
}

/**
 * The module's way to the installed navigation port.
 */
object NavigationPortRegistry {
    fun getPort(): NavigationPort = navigationPort
}
