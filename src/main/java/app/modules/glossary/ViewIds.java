package app.modules.glossary;

import de.elsevier.pflegeapp.R;

/**
 * Aliases for the R.id views of the glossary screen (layout grid_view_main).
 */
public final class ViewIds {
    public static final int glossaryList = R.id.glossaryList;
    public static final int progressBar = R.id.progressBar;
    public static final int noResultText = R.id.noResultText;
    public static final int entriesText = R.id.entriesText;
    public static final int alphabetWheel = R.id.alphabetWheel;
    public static final int toolbar = R.id.toolbar;
}
