/*
 * Builds a new IntentFilter that matches only the com.garvirio.CLEAR_SEARCH action.
 */
package app.search;

import android.content.IntentFilter;

public final class SearchFilters {

    public static final IntentFilter buildClearFilter() {
        IntentFilter f = new IntentFilter();
        f.addAction("com.garvirio.CLEAR_SEARCH");
        return f;
    }

}
