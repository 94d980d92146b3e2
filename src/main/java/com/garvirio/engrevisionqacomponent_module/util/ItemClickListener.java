/*
 * Callback for a list item tap that passes the tapped view and its adapter position.
 */
package com.garvirio.engrevisionqacomponent_module.util;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(View sender, int position);

}
