/*
 * Dialog that shows a transparent loader layout, styled with the theme passed in by the caller.
 */
package com.garvirio.emee.ui.authentification;

import android.app.Dialog;
import android.content.Context;

import de.elsevier.pflegeapp.R;

public class LoaderDialog extends Dialog {

    public LoaderDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_loader_layout_transparent);
    }
}
