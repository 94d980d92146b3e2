package com.garvirio.user_database.converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Stores a list column as a JSON array of strings. */
class StringListConverter {
    fun fromList(list: List<String>?): String? = list?.let { Gson().toJson(it) }

    fun toList(value: String?): List<String>? =
        value?.let { Gson().fromJson(it, object : TypeToken<List<String>>() {}.type) }
}
