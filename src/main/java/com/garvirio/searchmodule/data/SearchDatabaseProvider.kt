/*
 * Builds the search Room database once, on first use, from the application context. Every caller
 * shares that one instance.
 */
package com.garvirio.searchmodule.data

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.res.layout.SettingsPorts.appContext

object SearchDatabaseProvider
{
    // Kotlin's default lazy is synchronized, so concurrent first calls still build a single
    // database.
    private val databaseLazy: Lazy<SearchDatabase> = lazy(DatabaseInitializer)

    fun getDatabase() : SearchDatabase = databaseLazy.value

    private object DatabaseInitializer : () -> SearchDatabase
    {
        override fun invoke(): SearchDatabase = createDatabase(appContext)
    }

    // Each call builds a fresh instance. It applies the 1→2 migration and recreates the database,
    // losing data, for any other missing migration path.
    fun createDatabase(context: Context): SearchDatabase =
        Room
            .databaseBuilder(context, SearchDatabase::class.java, "search_db")
            .fallbackToDestructiveMigration()
            .addMigrations(MIGRATION_1_2)
            .build()

    private var MIGRATION_1_2 = object : Migration(1,2)
    {
        override fun migrate(database: SupportSQLiteDatabase)
        {
            // Existing rows receive type 0 through the default.
            database.execSQL("ALTER TABLE 'searched_item' ADD COLUMN 'type' INTEGER NOT NULL DEFAULT 0")
        }
    }
}
