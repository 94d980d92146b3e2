/*
 * Single shared repository whose getCategories returns a new MutableLiveData without a value on
 * each call.
 */
package com.garvirio.engrevisionqacomponent_module.d.b

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class QuestionCategoryRepository private constructor() {
    fun getCategories(context: Context): LiveData<List<QuestionCategory>> {
        return MutableLiveData()
    }

    companion object {
        @Volatile private var instance: QuestionCategoryRepository? = null

        fun getInstance() =
            instance
                ?: synchronized(this) {
                    instance
                        ?: QuestionCategoryRepository().also { instance = it }
                }
    }
}
