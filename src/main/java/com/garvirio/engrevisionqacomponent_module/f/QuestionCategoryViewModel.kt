/*
 * ViewModel that passes category requests straight to its injected repository and returns that
 * repository's LiveData unchanged; it needs a factory because the default provider cannot supply
 * the constructor argument.
 */
package com.garvirio.engrevisionqacomponent_module.f

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.garvirio.engrevisionqacomponent_module.d.b.QuestionCategory
import com.garvirio.engrevisionqacomponent_module.d.b.QuestionCategoryRepository

class QuestionCategoryViewModel constructor(private val repository: QuestionCategoryRepository)
    : ViewModel() {
    fun getCategories(context: Context): LiveData<List<QuestionCategory>> {
        return repository.getCategories(context)
    }

}
