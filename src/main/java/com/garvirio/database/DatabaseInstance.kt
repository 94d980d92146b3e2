package com.garvirio.database

import android.content.Context
import androidx.room.Room

/**
 * Holds the app's ContentDatabase. Its file "medicalEngApp.db" is copied from the asset of the same
 * name when it is missing; SplashActivity deletes it at every launch, so each launch starts from
 * the shipped content. The content is read-only and small, so queries may run on the main thread.
 */
object DatabaseInstance {
    const val DATABASE_NAME = "medicalEngApp.db"

    private var database: ContentDatabase? = null

    @JvmStatic
    fun open(context: Context): ContentDatabase {
        return Room.databaseBuilder(context.applicationContext, ContentDatabase::class.java, DATABASE_NAME)
            .createFromAsset(DATABASE_NAME)
            .allowMainThreadQueries()
            .build()
            .also { database = it }
    }

    /**
     * The database opened last; throws IllegalStateException before any was opened.
     */
    @JvmStatic
    fun getInstance(): ContentDatabase = checkNotNull(database) { "ContentDatabase is not opened" }
}
