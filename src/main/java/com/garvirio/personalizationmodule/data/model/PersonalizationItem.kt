/*
 * One option in a personalization step; its Moshi adapter maps id to the JSON name value.
 */
package com.garvirio.personalizationmodule.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonalizationItem(
     var title: String,
     var order: Int,
     var id: String,
     val visibleWhen: String?,

)
