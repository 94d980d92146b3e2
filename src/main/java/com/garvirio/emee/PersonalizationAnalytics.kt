/*
 * Sends each non-null personalization answer to Firebase Analytics as its own "Personalization"
 * event, keyed by the map key.
 */
package com.garvirio.emee

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.garvirio.emee.util.utilities.AnalyticsTracker

/** The personalization answers as analytics events (Java callers: PersonalizationAnalytics.logPersonalization). */
object PersonalizationAnalytics {
@JvmStatic
fun logPersonalization(context: Context, metadataMapAnalytics: Map<String, String?>) {
    for ((key, value) in metadataMapAnalytics) {
        // property is the same as value; entries with null values are skipped, so an all-null map
        // logs nothing.
        val property = metadataMapAnalytics[key]
        if (property != null) {
            AnalyticsTracker.getInstance()
                .logEvent(FirebaseAnalytics.getInstance(context), "Personalization", key, value)
        }
    }
}
}
