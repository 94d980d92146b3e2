package com.garvirio.emee.util.utilities;

import android.content.Context;

/**
 * Looks up resources by the names the content database gives them.
 */
public class UiHelper {
    private static UiHelper instance;

    public static UiHelper getInstance() {
        if (instance == null) {
            instance = new UiHelper();
        }
        return instance;
    }

    /**
     * The string resource of this name in the app's package; an unknown name throws
     * Resources.NotFoundException.
     */
    public String getStringByName(Context context, String name) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }
}
