package app.core.favorites;

import de.elsevier.pflegeapp.R;

/**
 * Alias for the favorites screens' R.string ids, so they follow R on rebuild.
 */
public final class Strings {
    public static final int remove_favorite = R.string.remove_favorite;
    public static final int favorite_error = R.string.favorite_error;
}
