/*
 * Supplies the assessment component with sorted topics and analytics logging. The constructor
 * stores its context in the shared holder, and logEvent reads it from there, so logEvent works
 * only after an instance exists.
 */
package com.garvirio.emee.search.presenter

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.garvirio.ckassesmentcomponent.TopicProvider
import com.garvirio.ckassesmentcomponent.data.PFCKTopic
import com.garvirio.emee.mapper.toPfckTopic
import com.garvirio.emee.util.utilities.AnalyticsTracker

internal class AssessmentRepositoryImpl(context: Context) : TopicProvider {
    override fun logEvent(category: String, action: String, label: String) {
        AnalyticsTracker.getInstance().logEvent(
            FirebaseAnalytics.getInstance(applicationContextHolder.unwrapContext()),
            category,
            action,
            label
        )
    }

    /**
     * Converts every stored topic, then sorts by name with TopicComparator; sortedWith is stable,
     * so topics with equal names keep their stored order.
     */
    override fun getTopics(): List<PFCKTopic> =
        app.content.topics.getTopics().map(::toPfckTopic).sortedWith(
            TopicComparator()
        )
    init {
        // Runs on construction; LiveData.setValue must be called on the main thread.
        applicationContextHolder.value = context
    }

    override fun isEnabled(): Boolean {
        return true
    }
}
