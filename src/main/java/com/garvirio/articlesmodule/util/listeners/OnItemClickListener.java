/*
 * Callback for a click on a list row, given its view and position.
 */
package com.garvirio.articlesmodule.util.listeners;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
