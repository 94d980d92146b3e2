/*
 * Checks that toPfckTopic copies a TopicCk's id and name, keeps its questions in the given order
 * rather than by their numbers, and carries each choice's values over into PFCKChoice.
 */
package com.garvirio.emee.mapper

import com.garvirio.ckassesmentcomponent.data.PFCKChoice
import com.garvirio.core.entities.ChoicesCk
import com.garvirio.core.entities.QuestionCk
import com.garvirio.core.entities.TopicCk
import org.junit.Assert.assertEquals
import org.junit.Test

class PfckMapperTest {
    @Test
    fun topicKeepsItsQuestionsInOrderWithTheirChoices() {
        val topic = toPfckTopic(
            TopicCk("7", "Hygiene", listOf(
                QuestionCk(2, "b", listOf(ChoicesCk(5, true, "Yes", "Right"))),
                QuestionCk(1, "a", emptyList())
            ))
        )
        assertEquals("Hygiene", topic.topicName)
        assertEquals("7", topic._id)
        assertEquals(listOf("b", "a"), topic.questions.map { it.body })
        // The expected choice takes the four ChoicesCk values in reverse order, so a mapping that
        // kept the argument positions fails here.
        assertEquals(listOf(PFCKChoice("Right", "Yes", true, 5)), topic.questions[0].choices)
    }
}
