/*
 * Builds the database from the stored Context on first access, then reuses it.
 */
package com.garvirio.user_database

internal val userDatabase: UserDataBase by lazy {
    buildDatabase(contextLiveData.context)
}
