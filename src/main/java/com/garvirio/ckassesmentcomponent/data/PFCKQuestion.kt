/*
 * Serializable question holding body text and choices. The choices getter returns the PFCKChoices
 * list itself.
 */
package com.garvirio.ckassesmentcomponent.data

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PFCKQuestion(
    val PFCKChoices: List<PFCKChoice>,
    val body: String
):Serializable {
    val choices: List<PFCKChoice> get() = PFCKChoices
}
