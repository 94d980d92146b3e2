/*
 * Gives the navigation integrate block a lazily created port installer.
 */
package com.garvirio.personalizationmodule.integration.navigation

class NavigationInstallerHolder {
    val installer: NavigationPortInstaller by lazy { NavigationPortInstaller() }
}
