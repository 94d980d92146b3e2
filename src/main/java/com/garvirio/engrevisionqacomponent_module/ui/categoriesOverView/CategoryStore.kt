/*
 * Shared state for the category and question screens: the loaded categories, the activity that
 * handles back presses, the nav bar title and the display language.
 */
package com.garvirio.engrevisionqacomponent_module.ui.categoriesOverView

import android.app.Activity
import com.garvirio.engrevisionqacomponent_module.d.b.Language
import com.garvirio.engrevisionqacomponent_module.d.b.QuestionCategory

object CategoryStore {
    val categories = mutableListOf<QuestionCategory>()
    lateinit var hostActivity: Activity
    var title = ""
    var language: Language = Language.EN
}
