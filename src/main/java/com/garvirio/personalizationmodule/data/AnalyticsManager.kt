/*
 * Holds one Auth0 configuration for the whole process, built from the client id and domain the
 * personalization port supplies, plus an authentication client for it. Construction also creates a
 * SecureCredentialsManager over shared-preferences storage but keeps no reference to it.
 */
package com.garvirio.personalizationmodule.data

import android.content.Context

import com.garvirio.personalizationmodule.integration.PersonalizationPortRegistry

import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage

class AnalyticsManager(context: Context) {
    private val config= Auth0(PersonalizationPortRegistry.getPort().getAuth0ClientId(),PersonalizationPortRegistry.getPort().getAuth0Domain(context))
    private val tracker= AuthenticationAPIClient(config)

    init {
        SecureCredentialsManager(context,tracker, SharedPreferencesStorage(context))
    }

    companion object {
        @Volatile
        private var instance: AnalyticsManager? = null

        fun getInstance(context: Context): AnalyticsManager {
            // The volatile field and the second null check inside the lock allow only one instance
            // even when first calls race; the first caller's context sets the configuration.
            return instance ?: synchronized(this) {
                instance ?: AnalyticsManager(context).also { instance = it }
            }
        }
    }

    fun getConfig():Auth0{
        return config
    }
}
