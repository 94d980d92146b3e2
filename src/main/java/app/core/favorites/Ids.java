package app.core.favorites;

import de.elsevier.pflegeapp.R;

/**
 * Alias for the favorites screens' R.id ids, so they follow R on rebuild.
 */
public final class Ids {
    public static final int favorites_list = R.id.favorites_list;
    public static final int favorites_container = R.id.favorites_container;
    public static final int favorite_title = R.id.favorite_title;
    public static final int favorite_action = R.id.favorite_action;
    public static final int btn_cancel = R.id.btn_cancel;
    public static final int btn_confirm = R.id.btn_confirm;
    public static final int snack_bar_text = R.id.snack_bar_text;
}
