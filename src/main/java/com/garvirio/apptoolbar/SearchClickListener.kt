package com.garvirio.apptoolbar

import android.view.View

/**
 * Forwards clicks on the search field to the toolbar listener.
 */
class SearchClickListener(toolbarListener: AppToolBar.ToolbarListener):View.OnClickListener {
    private  val toolbarListener: AppToolBar.ToolbarListener =toolbarListener

    /**
     * Same action as the toolbar's left icon: onInfoClick.
     */
    override fun onClick(view: View?) {
        toolbarListener.onInfoClick()
    }
}
