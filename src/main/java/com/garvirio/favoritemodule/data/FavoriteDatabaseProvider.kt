/*
 * Lazily builds one Room database named favorite_db from the BridgePorts application context; on a
 * schema change it drops and recreates the database instead of migrating, and the provider returns
 * that same instance.
 */
package com.garvirio.favoritemodule.data

import android.content.Context
import androidx.room.Room
import app.bridge.BridgePorts

fun buildDatabase(context: Context): FavoriteDatabase {
    return Room.databaseBuilder(
        context,
        FavoriteDatabase::class.java, "favorite_db"
    ).fallbackToDestructiveMigration().build()
}

/**
 * The default lazy is synchronized, so the first concurrent accesses build only one database.
 */
private val databaseLazy = kotlin.lazy {
    buildDatabase(BridgePorts.appContext)
}

val database: FavoriteDatabase
    get() = databaseLazy.value

/** The same database, for callers that ask the provider for it. */
object FavoriteDatabaseProvider {
    fun getInstance(): FavoriteDatabase = database
}
