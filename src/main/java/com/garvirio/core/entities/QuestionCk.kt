package com.garvirio.core.entities

import java.io.Serializable

/**
 * A quiz question with its choices.
 */
data class QuestionCk(
    val id: Int?,
    val body: String,
    val pFCKChoices: List<ChoicesCk>
) : Serializable
