/*
 * Aliases two R string ids under the generic names labelId and hintId.
 */
package app.res.ids;

import de.elsevier.pflegeapp.R;

public final class StringIds {
    public static final int labelId = R.string.text_map_loading_wait;
    public static final int hintId = R.string.text_video_failed_to_load;
}
