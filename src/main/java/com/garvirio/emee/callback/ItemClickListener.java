/*
 * Callback reporting which view was tapped and its position in a list.
 */
package com.garvirio.emee.callback;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
