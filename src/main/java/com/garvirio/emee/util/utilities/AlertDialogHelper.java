/*
 * Shows the app's custom alert layout as a dialog, either as a one-button notice or as a
 * two-button confirmation. Both methods create and show the dialog, then replace its content with
 * custom_alert_dialog, so the view lookups only work after that call. The positive button passes
 * the dialog to the caller's listener, which then takes over dismissing it. Without a listener,
 * the button just dismisses. A null or empty title hides the title view.
 */
package com.garvirio.emee.util.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.garvirio.emee.callback.DialogShowListener;

import de.elsevier.pflegeapp.R;

public class AlertDialogHelper {
    /**
     * Created eagerly when the class loads. The helper holds no state, so one shared instance
     * serves every caller.
     */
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

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomDialogStyle);
        // Cancelable, so Back closes this notice without calling the listener.
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setContentView(R.layout.custom_alert_dialog);
        final TextView txtTitle = dialog.findViewById(R.id.title_custom_alert);
        final TextView txtMessage = dialog.findViewById(R.id.message_custom_alert);
        TextView positiveBtn = dialog.findViewById(R.id.positive_btn_custom_alert);
        TextView negativeBtn = dialog.findViewById(R.id.negative_btn_custom_alert);
        // The layout has a negative button shared with the confirm dialog. It is hidden here so
        // only the single action shows.
        negativeBtn.setVisibility(View.GONE);

        txtMessage.setText(message);
        positiveBtn.setText(btnName);

        positiveBtn.setOnClickListener(view -> {
            if (dialogShowListener != null) {
                dialogShowListener.onButtonClick(dialog);
            } else {
                dialog.dismiss();
            }
        });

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

        if (activity == null || activity.isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomDialogStyle);
        // Not cancelable, so the user must press one of the two buttons. The negative button only
        // dismisses the dialog.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setContentView(R.layout.custom_alert_dialog);
        final TextView txtTitle = dialog.findViewById(R.id.title_custom_alert);
        final TextView txtMessage = dialog.findViewById(R.id.message_custom_alert);
        TextView positiveBtn = dialog.findViewById(R.id.positive_btn_custom_alert);
        TextView negativeBtn = dialog.findViewById(R.id.negative_btn_custom_alert);
        positiveBtn.setVisibility(View.VISIBLE);
        negativeBtn.setVisibility(View.VISIBLE);

        txtMessage.setText(message);
        positiveBtn.setText(btnName);
        negativeBtn.setText(cancelName);

        positiveBtn.setOnClickListener(view -> {
            if (dialogShowListener != null) {
                dialogShowListener.onButtonClick(dialog);
            } else {
                dialog.dismiss();
            }
        });
        negativeBtn.setOnClickListener(view -> {
            dialog.dismiss();
        });

        if (title != null && title.length() > 0) {
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText(title);
        } else {
            txtTitle.setVisibility(View.GONE);
        }
    }
}
