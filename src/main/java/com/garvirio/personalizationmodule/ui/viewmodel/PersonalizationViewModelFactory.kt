/*
 * Lets ViewModelProvider build PersonalizationViewModel with its two constructor dependencies,
 * which the default factory cannot supply.
 */
package com.garvirio.personalizationmodule.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvirio.personalizationmodule.data.AnalyticsManager
import com.garvirio.personalizationmodule.data.PersonalizationRepository

class PersonalizationViewModelFactory(
    private val personalizationRepository: PersonalizationRepository,
    private val auth0SampleRepository: AnalyticsManager
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass and always builds a PersonalizationViewModel, and the cast to T is
        // unchecked.
        return PersonalizationViewModel(personalizationRepository, auth0SampleRepository) as T
    }
}
