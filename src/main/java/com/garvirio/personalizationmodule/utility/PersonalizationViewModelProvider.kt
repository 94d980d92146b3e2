package com.garvirio.personalizationmodule.utility

import android.content.Context
import com.garvirio.personalizationmodule.data.AnalyticsManager
import com.garvirio.personalizationmodule.data.PersonalizationRepository
import com.garvirio.personalizationmodule.ui.viewmodel.PersonalizationViewModelFactory

/**
 * A single shared entry point that assembles the view-model factory from the repository and
 * analytics singletons.
 */
object PersonalizationViewModelProvider {
    fun createViewModelFactory(context: Context): PersonalizationViewModelFactory {
        val repository = PersonalizationRepository.getInstance()
        // Only the analytics manager takes the Context; the repository instance is obtained
        // without one.
        val auth0Repository = AnalyticsManager.getInstance(context)

        return PersonalizationViewModelFactory(repository, auth0Repository)
    }
}
