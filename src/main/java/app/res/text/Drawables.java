package app.res.text;

import de.elsevier.pflegeapp.R;

/**
 * Alias for the video controller's R.drawable ids, so they follow R on rebuild.
 */
public final class Drawables {
    public static final int next = R.drawable.video_next;
    public static final int nextDisabled = R.drawable.video_next_disabled;
    public static final int pause = R.drawable.video_pause;
    public static final int play = R.drawable.video_play;
}
