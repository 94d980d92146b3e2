/*
 * Gives the analytics integrate block a lazily created port installer.
 */
package com.garvirio.personalizationmodule.integration

class PersonalizationInstallerHolder {
    val installer: PersonalizationPortInstaller by lazy { PersonalizationPortInstaller() }
}
