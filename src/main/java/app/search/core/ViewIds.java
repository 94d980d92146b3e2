/*
 * Names the R.id views that the search screen and its two row layouts look up, grouped under a
 * comment naming each layout.
 */
package app.search.core;

import de.elsevier.pflegeapp.R;

public final class ViewIds {

    // biosphere_page (the search screen)
    public static final int searchField = R.id.search_field;
    public static final int clearButton = R.id.clear_button;
    public static final int suggestionsList = R.id.suggestions_list;
    public static final int suggestionEmptyLayout = R.id.suggestion_empty_layout;
    public static final int recentList = R.id.recent_list;
    public static final int resultsLayout = R.id.results_layout;
    /**
     * The suggestions list and the results each have their own empty layout view.
     */
    public static final int emptyResultsLayout = R.id.empty_results_layout;

    // chapter_pager (a result row)
    public static final int itemTitle = R.id.result_title;
    /**
     * These constant names differ from their ids: itemTitle aliases result_title and itemContent
     * aliases result_content.
     */
    public static final int itemContent = R.id.result_content;

    // recent_item (a recent search row)
    public static final int deleteButton = R.id.icon_delete_history;
}
