/*
 * Holds a topic's id, name and question list for Moshi and Java serialization; topicName and
 * questions simply return name and PFCKQuestion.
 */
package com.garvirio.ckassesmentcomponent.data

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PFCKTopic(
    val PFCKQuestion: List<PFCKQuestion>,
    val _id: String,
    val name: String
) : Serializable {
    val topicName: String get() = name
    val questions: List<PFCKQuestion> get() = PFCKQuestion
}
