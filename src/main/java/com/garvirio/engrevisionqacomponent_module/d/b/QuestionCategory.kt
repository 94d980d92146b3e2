/*
 * Groups a titled, ordered category with its questions and a separately stored total question
 * count.
 */
package com.garvirio.engrevisionqacomponent_module.d.b

import java.io.Serializable

data class QuestionCategory(
    val categoryTitle: String,
    val questions: List<QuestionAnswer>,
    val orderValue: Int,
    val totalQuestions: Int
) : Serializable
