package app.res.text;

import de.elsevier.pflegeapp.R;

/**
 * Alias for the push dialogs' and video controller's R.layout ids, so they follow R on rebuild.
 */
public final class Layouts {
    public static final int pushDialog = R.layout.push_dialog;
    public static final int actionDialog = R.layout.push_action_dialog;
    public static final int videoController = R.layout.video_controller;
}
