package app.core.favorites;

import de.elsevier.pflegeapp.R;

/**
 * Alias for the favorites screens' R.drawable ids, so they follow R on rebuild.
 */
public final class Drawables {
    public static final int ic_remove_favorite = R.drawable.ic_remove_favorite;
}
