/*
 * Logs a tapped view's id entry name at debug level, through one lazily created shared instance.
 */
package app.modules.search.util;

import android.content.Context;
import android.util.Log;
import android.view.View;

/**
 * Writes a tap on a search row to the log.
 */
public class SearchClickLogger {
    private static SearchClickLogger instance;

    public static SearchClickLogger getInstance() {
        if (instance == null) {
            instance = new SearchClickLogger();
        }
        return instance;
    }

    public void logClick(Context context, View view) {
        // The view must carry an id resource, since getResourceEntryName throws
        // Resources.NotFoundException otherwise.
        Log.d("SearchClickLogger", "click on " + context.getResources().getResourceEntryName(view.getId()));
    }
}
