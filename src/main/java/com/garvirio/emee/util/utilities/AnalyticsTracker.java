package com.garvirio.emee.util.utilities;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * @brief Used as a class intended to track the app analytics.
 */
public class AnalyticsTracker {
    private static AnalyticsTracker instance = new AnalyticsTracker();

    public static AnalyticsTracker getInstance() {
        return instance;
    }

    /**
     * @param firebaseAnalytics
     * @param category
     * @param action
     * @param label
     *
     * @brief Logging  the event.
     */
    public void logEvent(FirebaseAnalytics firebaseAnalytics, String category, String action,
                         String label) {
        // category becomes the Firebase event name, so it must meet Firebase's event-name rules.
        // action and label travel as string parameters.
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        bundle.putString("label", label);
        firebaseAnalytics.logEvent(category, bundle);
    }

}
