package com.garvirio.core.entities

import java.io.Serializable

/**
 * One choice of a quiz question; assess tells whether it is right.
 */
data class ChoicesCk(
    val id: Int,
    val assess: Boolean?,
    val bodyAnswer: String?,
    val hint: String?
) : Serializable
