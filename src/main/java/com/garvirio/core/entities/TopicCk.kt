package com.garvirio.core.entities

import java.io.Serializable

/**
 * A quiz topic with its questions.
 */
data class TopicCk(
    val id: String,
    val name: String?,
    val pFCKQuestion: List<QuestionCk>
) : Serializable
