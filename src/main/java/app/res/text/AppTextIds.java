package app.res.text;

import de.elsevier.pflegeapp.R;

/**
 * Alias for the push screens' R.string ids, so they follow R on rebuild.
 */
public final class AppTextIds {
    public static final int cancel = R.string.push_cancel;
    public static final int errorMessage = R.string.push_error_message;
    public static final int loading = R.string.push_loading;
    public static final int dialogTitle = R.string.push_dialog_title;
}
