/*
 * Plain search value with ids, type codes, title and an optional date.
 */
package com.garvirio.searchmodule.data.model

import java.util.Date

data class SearchItem2(
    val id: Int,
    val userId: Int,
    val type: Int,
    val contentType: Int,
    val contentSubType: Int,
    val title: String,
    val date: Date?
)
