/*
 * Twelve int constants copy R.id values: three for the push dialog, four for the action dialog and
 * five for the video controller's controls.
 */
package app.res.text;

import de.elsevier.pflegeapp.R;

/**
 * Alias for the push dialogs' and video controller's R.id ids, so they follow R on rebuild.
 */
public final class Ids {
    public static final int pushDialogTitle = R.id.push_dialog_title;
    public static final int pushDialogContent = R.id.push_dialog_content;
    public static final int pushDialogDismiss = R.id.push_dialog_dismiss;
    public static final int actionDialogTitle = R.id.action_dialog_title;
    public static final int actionDialogContent = R.id.action_dialog_content;
    public static final int actionDialogOpen = R.id.action_dialog_open;
    public static final int actionDialogCancel = R.id.action_dialog_cancel;
    /**
     * Play and pause share this one view id, while Drawables in this package holds a separate icon
     * for each.
     */
    public static final int playPauseButton = R.id.video_play_pause;
    public static final int nextButton = R.id.video_next;
    public static final int seekBar = R.id.video_seek_bar;
    public static final int totalTime = R.id.video_total_time;
    public static final int currentTime = R.id.video_current_time;
}
