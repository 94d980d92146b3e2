package com.garvirio.personalizationmodule.utility

import android.view.View

/**
 * Clicks in the step list (by position, with the shown value) and in a step's item list (by title).
 */
interface ItemClickListener {
    fun onItemClicked(view: View?, title: String)

    fun onStepClicked(view: View?, position: Int, content: String?)
}
