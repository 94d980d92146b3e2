/*
 * Converts core entity topics into assessment-component topics. It maps each question of a topic,
 * and each choice of every question, in turn, and keeps the list order.
 */
package com.garvirio.emee.mapper

import com.garvirio.ckassesmentcomponent.data.PFCKChoice
import com.garvirio.ckassesmentcomponent.data.PFCKQuestion
import com.garvirio.ckassesmentcomponent.data.PFCKTopic
import com.garvirio.core.entities.ChoicesCk
import com.garvirio.core.entities.QuestionCk
import com.garvirio.core.entities.TopicCk

fun toPfckTopic(mTopic: TopicCk): PFCKTopic {
    return PFCKTopic(mTopic.pFCKQuestion.map(::toPfckQuestion), mTopic.id, mTopic.name!!)
}

fun toPfckQuestion(mQuestion: QuestionCk): PFCKQuestion {
    return PFCKQuestion(
        mQuestion.pFCKChoices.map(::toPfckChoice),
        mQuestion.body
    )
}

fun toPfckChoice(mChoices: ChoicesCk): PFCKChoice {
    // Throws NullPointerException if hint, bodyAnswer or assess is null, which aborts the whole
    // topic conversion that called it.
    return PFCKChoice(mChoices.hint!!, mChoices.bodyAnswer!!, mChoices.assess!!, mChoices.id)
}
