/*
 * Aliases two R layout ids and holds a third screen id as a raw integer.
 */
package app.res.layout;

import de.elsevier.pflegeapp.R;

public final class ScreenIds {
    public static final int screenId = R.layout.biosphere_page;
    public static final int screenAltId = R.layout.chapter_pager;
    public static final int screenThirdId = 2131493099;
}
