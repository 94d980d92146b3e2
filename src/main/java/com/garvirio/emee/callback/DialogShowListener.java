package com.garvirio.emee.callback;

import android.app.AlertDialog;

public interface DialogShowListener {

    /**
     * Hands over the AlertDialog instance at the moment it shows.
     */
    void onShow(AlertDialog alertDialog);
}
