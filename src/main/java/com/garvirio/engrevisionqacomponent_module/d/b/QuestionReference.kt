/*
 * Optional reference for a question, where both title and picture may be null.
 */
package com.garvirio.engrevisionqacomponent_module.d.b

import java.io.Serializable

data class QuestionReference(
    val title: String?,
    val picture: String?
) : Serializable
