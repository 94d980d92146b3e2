/*
 * Checks the two rules PersonalizationStepAdapter applies to one step against a metadata map:
 * visibleWhen decides whether the step is shown, and skipWhen whether it counts as done. The
 * adapter is built empty because only these checks are called, and step varies nothing but those
 * two lists.
 */
package com.garvirio.personalizationmodule.ui

import com.garvirio.personalizationmodule.data.model.PersonalizationStep
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PersonalizationStepAdapterTest {
    private val adapter = PersonalizationStepAdapter(mutableListOf(), emptyMap())

    private fun step(visibleWhen: List<String>? = null, skipWhen: List<String>? = null) =
        PersonalizationStep(skipWhen, "year", visibleWhen, null, 1, "Jahr", "-", false, null, mutableListOf(), "year_", "year", "year", null)

    /** "key_value" entries split at the first underscore; any entry that matches the metadata is enough; no list means always. */
    @Test
    fun stepShowsWhenAnyVisibleWhenEntryMatches() {
        val metadata = mapOf("role" to "student", "level" to "2_a")
        assertEquals(
            listOf(true, true, true, false, false),
            listOf(step(), step(listOf("role_professional", "role_student")), step(listOf("level_2_a")), step(listOf("role_professional")), step(emptyList()))
                .map { adapter.isUnlocked(it, metadata) }
        )
    }

    /** skipWhen compares without case, and an unset key reads as "null". */
    @Test
    fun stepIsSkippedWhenASkipWhenEntryMatches() {
        val metadata = mapOf("university" to "OTHER")
        assertEquals(
            listOf(false, true, true, false),
            listOf(step(), step(skipWhen = listOf("university_other")), step(skipWhen = listOf("country_null")), step(skipWhen = listOf("university_wien")))
                .map { adapter.isCompleted(it, metadata) }
        )
    }
}
