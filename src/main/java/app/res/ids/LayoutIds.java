/*
 * Aliases the R layout ids for the grid header, the grid footer and the main grid view.
 */
package app.res.ids;

import de.elsevier.pflegeapp.R;

public final class LayoutIds {
    public static final int headerLayoutId = R.layout.grid_header;
    public static final int footerLayoutId = R.layout.grid_footer;
    public static final int listLayoutId = R.layout.grid_view_main;
}
