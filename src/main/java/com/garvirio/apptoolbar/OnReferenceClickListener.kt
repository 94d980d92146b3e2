package com.garvirio.apptoolbar

/**
 * Told when the toolbar's info icon is clicked.
 */
interface OnReferenceClickListener {
    fun onSearchClick(info: ToolbarInfo?)
}
