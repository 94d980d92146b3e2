package com.garvirio.user_database.converters

import java.util.Date

/** Stores a date as its epoch milliseconds. */
object DateConverter {
    @JvmStatic
    fun toTimestamp(date: Date?): Long? = date?.time

    @JvmStatic
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }
}
