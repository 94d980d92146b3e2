package com.garvirio.personalizationmodule.data

import android.content.Context

import com.garvirio.personalizationmodule.integration.PersonalizationPortRegistry

import g.b.a.c.e.i_2
import g.b.a.c.e.j_2

/**
 * Only the first getInstance call's context builds the shared instance; contexts from later calls
 * are ignored.
 */
class AnalyticsManager(context: Context) {
    private val config= g.b.a.a(PersonalizationPortRegistry.getPort().getAuthClientId(),PersonalizationPortRegistry.getPort().getAuthDomain(context))
    /**
     * Property initializers run in order before init, so config and tracker both exist when init
     * uses them.
     */
    private val tracker= g.b.a.c.a(config)

    init {
        i_2(context,tracker, j_2(context))
    }

    companion object {
        @Volatile
        private var instance: AnalyticsManager? = null

        fun getInstance(context: Context): AnalyticsManager {
            return instance ?: synchronized(this) {
                instance ?: AnalyticsManager(context).also { instance = it }
            }
        }
    }

    fun getConfig():g.b.a.a{
        return config
    }
}
