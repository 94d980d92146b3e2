package com.garvirio.emee.util.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.garvirio.emee.callback.DialogShowListener;

import de.elsevier.pflegeapp.R;

public class AlertDialogHelper {
    private static AlertDialogHelper instance = new AlertDialogHelper();

    public static AlertDialogHelper getInstance() {
        return instance;
    }

    /**
     * @brief Method responsible for show Alert dialog.
     */
    public void showAlertDialog(Activity activity, String title, String message,
                                String btnName, DialogShowListener dialogShowListener) {

        // A dialog cannot attach to a window that is finishing or destroyed, so nothing is shown then.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // A single-button dialog. Back or an outside touch dismisses it because it is cancelable.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity, R.style.CustomDialogStyle);
        builder1.setCancelable(true);
        AlertDialog alert11 = builder1.create();
        // setContentView runs after show(). AlertDialog installs its own content when shown, which
        // would replace a layout set earlier.
        alert11.show();
        alert11.setContentView(R.layout.custom_alert_dialog);
        // These lookups must follow setContentView. Before it, they return null.
        final TextView txtTitle = (TextView) alert11.findViewById(R.id.title_custom_alert);
        final TextView txtMessage = (TextView) alert11.findViewById(R.id.message_custom_alert);
        TextView negativebtn = (TextView) alert11.findViewById(R.id.positive_btn_custom_alert);
        TextView positivebtn = (TextView) alert11.findViewById(R.id.negative_btn_custom_alert);
        // Only the view with positive_btn_custom_alert stays visible here. The view with
        // negative_btn_custom_alert is hidden.
        positivebtn.setVisibility(View.GONE);

        txtMessage.setText(message);
        negativebtn.setText(btnName);

        // When a listener is given, it receives the dialog and is responsible for dismissing it.
        // Only without a listener does the button close it.
        negativebtn.setOnClickListener(view -> {
            if (dialogShowListener != null) {
                dialogShowListener.onShow(alert11);
            } else {
                alert11.dismiss();
            }
        });

        // A null or empty title hides the title view instead of leaving a blank gap.
        if (title != null && title.length() > 0) {
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText(title);
        } else {
            txtTitle.setVisibility(View.GONE);
        }
    }

    /**
     * @brief Method responsible for show Alert dialog.
     */
    public void showConfirmDialog(Activity activity, String title, String message,
                                  String btnName, DialogShowListener dialogShowListener, String cancelName) {

        // A dialog cannot attach to a window that is finishing, so nothing is shown in that case.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity, R.style.CustomDialogStyle);
        // It is not cancelable, so the user must pick one of the two buttons. Back and outside
        // touches do nothing.
        builder1.setCancelable(false);
        AlertDialog alert11 = builder1.create();
        alert11.show();
        alert11.setContentView(R.layout.custom_alert_dialog);
        final TextView txtTitle = (TextView) alert11.findViewById(R.id.title_custom_alert);
        final TextView txtMessage = (TextView) alert11.findViewById(R.id.message_custom_alert);
        TextView positivebtn = (TextView) alert11.findViewById(R.id.positive_btn_custom_alert);
        TextView negativeBtn = (TextView) alert11.findViewById(R.id.negative_btn_custom_alert);
        positivebtn.setVisibility(View.VISIBLE);
        negativeBtn.setVisibility(View.VISIBLE);

        txtMessage.setText(message);
        positivebtn.setText(btnName);
        negativeBtn.setText(cancelName);

        positivebtn.setOnClickListener(view -> {
            if (dialogShowListener != null) {
                dialogShowListener.onShow(alert11);
            } else {
                alert11.dismiss();
            }
        });
        // Cancel always just dismisses. The listener is never told.
        negativeBtn.setOnClickListener(view -> {
            alert11.dismiss();
        });

        if (title != null && title.length() > 0) {
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText(title);
        } else {
            txtTitle.setVisibility(View.GONE);
        }
    }
}
