package com.garvirio.emee.callback;

import android.app.AlertDialog;

public interface DialogShowListener {

    /**
     * Hands over the AlertDialog whose button was clicked.
     */
    void onButtonClick(AlertDialog alertDialog);
}
