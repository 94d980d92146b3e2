/*
 * Orders assessment topics by topicName using compareValues, which puts a null name before any
 * non-null one.
 */
package com.garvirio.emee.search.presenter

import com.garvirio.ckassesmentcomponent.data.PFCKTopic

/**
 * Simple Comparator implementation for PFCK topics.
 */
internal class TopicComparator : Comparator<PFCKTopic> {
    override fun compare(first: PFCKTopic, second: PFCKTopic): Int {
        return compareValues(first.topicName, second.topicName)
    }

}
