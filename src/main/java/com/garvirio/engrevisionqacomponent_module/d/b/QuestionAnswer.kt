/*
 * Holds one question's text, answer, order value and optional reference within a category.
 */
package com.garvirio.engrevisionqacomponent_module.d.b

import java.io.Serializable

data class QuestionAnswer(
    val question: String,
    val answer: String,
    val orderValue: Int,
    val reference: QuestionReference?
) : Serializable
