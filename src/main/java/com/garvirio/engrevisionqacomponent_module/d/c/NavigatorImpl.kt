/*
 * Pushes host setup into shared static stores: init fills CategoryStore with the categories and
 * host activity and records the nav bar in NavBarHolder, while setLanguage and setTitle each
 * overwrite one CategoryStore field.
 */
package com.garvirio.engrevisionqacomponent_module.d.c

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import com.garvirio.engrevisionqacomponent_module.d.b.Language
import com.garvirio.engrevisionqacomponent_module.d.b.QuestionCategory
import com.garvirio.engrevisionqacomponent_module.ui.categoriesOverView.CategoryStore

class NavigatorImpl : Navigator {

    override fun init(
        activity: Activity,
        categoriesList: List<QuestionCategory>,
        navBar: ConstraintLayout
    ) {
        //Move to Categories
        CategoryStore.categories.clear()
        // The list is cleared first, so calling init again replaces the previous categories
        // instead of appending duplicates.
        CategoryStore.categories.addAll(categoriesList)
        CategoryStore.hostActivity = activity
        NavBarHolder.homeNavBar = navBar
    }

    override fun setLanguage(lang: Language) {
        CategoryStore.language = lang
    }

    override fun setTitle(title: String) {
        CategoryStore.title = title
    }


}
