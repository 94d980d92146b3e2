/*
 * Checks that TopicComparator puts PFCKTopic items in name order: given Vital signs, Anatomy and
 * Hygiene, it must yield Anatomy, Hygiene, Vital signs.
 */
package com.garvirio.emee.search.presenter

import com.garvirio.ckassesmentcomponent.data.PFCKTopic
import org.junit.Assert.assertEquals
import org.junit.Test

class TopicComparatorTest {
    @Test
    fun topicsSortByName() {
        val topics = listOf("Vital signs", "Anatomy", "Hygiene").mapIndexed { i, name -> PFCKTopic(emptyList(), "$i", name) }
        assertEquals(listOf("Anatomy", "Hygiene", "Vital signs"), topics.sortedWith(TopicComparator()).map { it.topicName })
    }
}
