/*
 * Stores the given analytics logger in the module-wide personalization port variable.
 */
package com.garvirio.personalizationmodule.integration

class PersonalizationPortInstaller {
    fun install(port: AnalyticsLogger) {
        personalizationPort = port
    }
}
