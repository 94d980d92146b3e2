package com.garvirio.personalizationmodule.integration

/**
 * Holds the personalization port implementation set through [PersonalizationPortInstaller].
 */
internal lateinit var personalizationPort: AnalyticsLogger

/**
 * Each call gets a fresh holder. Reading personalizationPort before any install throws
 * UninitializedPropertyAccessException.
 */
fun integrate(integrate: PersonalizationInstallerHolder.() -> Unit) {
    val holder = PersonalizationInstallerHolder()
    holder.integrate()
}

/**
 * The module's way to the installed port.
 */
object PersonalizationPortRegistry {
    fun getPort(): AnalyticsLogger = personalizationPort
}
