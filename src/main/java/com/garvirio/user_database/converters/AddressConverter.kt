/*
 * Turns an Address into Gson JSON text and back for storage. Null passes through unchanged both
 * ways, and one shared Gson serves both.
 */
package com.garvirio.user_database.converters

import com.garvirio.user_database.entitities.Address
import com.google.gson.Gson

/** Stores the address as a JSON object. */
object AddressConverter {
    private val gson = Gson()

    @JvmStatic
    fun fromAddress(address: Address?): String? = address?.let { gson.toJson(it) }

    @JvmStatic
    fun toAddress(value: String?): Address? = value?.let { gson.fromJson(it, Address::class.java) }
}
