package com.garvirio.emee.util.utilities;

import android.content.res.Resources;

/**
 * Screen helpers shared by the app's screens.
 */
public class UiHelper {
    private static final UiHelper instance = new UiHelper();

    public static UiHelper getInstance() {
        return instance;
    }

    /**
     * Converts density-independent pixels to pixels with the screen's density.
     */
    public float dpToPx(int dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
