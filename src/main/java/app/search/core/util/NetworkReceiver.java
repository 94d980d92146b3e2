/*
 * Each broadcast it receives, whatever its intent, empties the search field of the fragment given
 * to its constructor.
 */
package app.search.core.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garvirio.searchmodule.ui.SearchHomeFragment;

/**
 * Receives the clear-search broadcast (app.search.SearchFilters) and empties the search field.
 */
public class NetworkReceiver extends BroadcastReceiver {

    private final SearchHomeFragment fragment;

    public NetworkReceiver(SearchHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's action and extras are never read.
        fragment.clearSearchField();
    }
}
