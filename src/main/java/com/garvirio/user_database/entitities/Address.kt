package com.garvirio.user_database.entitities

/** The address column of user_info: only the country is kept. */
class Address(var country: String? = null)
