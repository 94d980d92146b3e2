/*
 * Factory that gives ViewModelProvider a QuestionCategoryViewModel built with the given
 * repository.
 */
package com.garvirio.engrevisionqacomponent_module.f

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvirio.engrevisionqacomponent_module.d.b.QuestionCategoryRepository

class QuestionCategoryViewModelFactory(private val repository: QuestionCategoryRepository)
    : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and the result is cast unchecked, so request only
        // QuestionCategoryViewModel.
        return QuestionCategoryViewModel(repository) as T
    }
}
