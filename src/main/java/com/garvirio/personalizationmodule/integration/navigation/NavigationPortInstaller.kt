/*
 * Stores the given navigation port in the module-wide variable the registry reads.
 */
package com.garvirio.personalizationmodule.integration.navigation

class NavigationPortInstaller {
    fun install(port: NavigationPort) {
        navigationPort = port
    }
}
