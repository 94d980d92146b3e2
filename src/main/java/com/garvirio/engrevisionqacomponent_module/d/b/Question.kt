/*
 * Holds one question flattened together with its category's title, order value and total count; it
 * is Serializable for Java serialization.
 */
package com.garvirio.engrevisionqacomponent_module.d.b

import java.io.Serializable

data class Question (

    val question: String,
    val answer: String,
    val orderValue: Int,
    val reference: QuestionReference?,
    val categoryTitle: String,
    val orderValueCategory: Int,
    val totalQuestions: Int

    ) : Serializable
