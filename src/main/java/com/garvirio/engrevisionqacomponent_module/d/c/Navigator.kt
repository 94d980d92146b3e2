package com.garvirio.engrevisionqacomponent_module.d.c

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import com.garvirio.engrevisionqacomponent_module.d.b.Language
import com.garvirio.engrevisionqacomponent_module.d.b.QuestionCategory

/**
 * What the host hands the revision module before it opens the revision graph.
 */
interface Navigator {
    fun init(activity: Activity, categoriesList: List<QuestionCategory>, navBar: ConstraintLayout)
    fun setLanguage(lang: Language)
    fun setTitle(title: String)
}
