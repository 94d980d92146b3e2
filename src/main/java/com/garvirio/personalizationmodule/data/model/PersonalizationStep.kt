/*
 * One personalization step as Moshi parses it: its text, order, visibility, skip and unlock
 * conditions, its PersonalizationItem options, and its analytics event keys. Nullable fields may
 * be absent or null; the generated adapter requires every other field.
 */
package com.garvirio.personalizationmodule.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonalizationStep(
    var skipWhen:List<String>?,
    var id: String,
    var visibleWhen: List<String>?,
    var unlockedWhen:String?,
    var order: Int,
    var title: String,
    var placeholder: String,
    var isSearchable: Boolean,
    var searchPlaceholder: String?,
    var items: MutableList<PersonalizationItem>,
    var gaEventAction: String,
    var gaEventKey:String,
    var pendoEventKey: String,
    var attributeKeys: List<String>?,


    )
