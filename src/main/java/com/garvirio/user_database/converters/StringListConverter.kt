package com.garvirio.user_database.converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Stores a list column as a JSON array of strings. */
class StringListConverter {
    private val gson = Gson()

    fun fromList(list: List<String>?): String? = list?.let { gson.toJson(it) }

    fun toList(value: String?): List<String>? =
        value?.let { gson.fromJson(it, object : TypeToken<List<String>>() {}.type) }
}
