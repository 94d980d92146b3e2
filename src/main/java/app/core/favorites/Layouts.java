package app.core.favorites;

import de.elsevier.pflegeapp.R;

/**
 * Alias for the favorites screens' R.layout ids, so they follow R on rebuild.
 */
public final class Layouts {
    public static final int fragment_favorites = R.layout.fragment_favorites;
    public static final int favorite_bottom_sheet = R.layout.favorite_bottom_sheet;
    public static final int locked_content_dialog = R.layout.locked_content_dialog;
    public static final int favorites_snack_bar_view = R.layout.favorites_snack_bar_view;
}
