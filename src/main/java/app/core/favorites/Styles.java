package app.core.favorites;

import de.elsevier.pflegeapp.R;

/**
 * Alias for the favorites bottom sheet's R.style id, so it follows R on rebuild.
 */
public final class Styles {
    public static final int bottom_sheet_theme = R.style.bottom_sheet_theme;
}
