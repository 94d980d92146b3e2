package com.garvirio.ckassesmentcomponent.utility;

import android.view.View;

/**
 * The clicked item is passed as an int, not as the item object.
 */
public interface ItemClickListener {


    /**
     * Handle for item click.
     *
     * @param view ItemView
     * @param item Clicked item
     */
    void onItemClick(View view, int item);
}
