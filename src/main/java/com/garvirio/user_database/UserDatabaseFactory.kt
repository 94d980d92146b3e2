/*
 * Builds the encrypted Room database for user data. buildDatabase passes a key char array to
 * EncryptedOpenHelperFactory, names the file from userDatabaseName, and registers three migrations
 * that each add user_info columns for one schema version. Room chains them, so a stored version 1
 * runs 1→2, 2→3 and 3→4 in turn.
 */
package com.garvirio.user_database

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.sqlite.cipher.room.EncryptedOpenHelperFactory


private val keyChars = charArrayOf(
    'K', 'E', 'Y', '_', 'P',
    'L', 'A', 'C', 'E', 'H', 'O',
    'L', 'D', 'E', 'R'
)
/**
 * Logic for migrating user db to each new version
 */
private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE user_info  ADD COLUMN name TEXT")
        database.execSQL("ALTER TABLE user_info  ADD COLUMN nickname TEXT")
        database.execSQL("ALTER TABLE user_info  ADD COLUMN picture_url TEXT")
        database.execSQL("ALTER TABLE user_info  ADD COLUMN email_verified INTEGER ")
        database.execSQL("ALTER TABLE user_info  ADD COLUMN given_name TEXT")
        database.execSQL("ALTER TABLE user_info  ADD COLUMN family_name TEXT")
        database.execSQL("ALTER TABLE user_info  ADD COLUMN year_of_study TEXT")
        database.execSQL("ALTER TABLE user_info  ADD COLUMN organisation_names TEXT")
        database.execSQL("ALTER TABLE user_info  ADD COLUMN user_roles TEXT")
        // SQLite rejects adding a NOT NULL column without a default, so DEFAULT 0 is what fills
        // the rows that already exist.
        database.execSQL("ALTER TABLE user_info  ADD COLUMN marketing_opt_in INTEGER NOT  NULL DEFAULT 0")
        database.execSQL("ALTER TABLE user_info  ADD COLUMN created_at INTEGER")
        database.execSQL("ALTER TABLE user_info  ADD COLUMN address TEXT")
    }
}

private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE user_info  ADD COLUMN subject_areas TEXT")
    }
}

private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE user_info  ADD COLUMN opt_in_ask_me_later_date TEXT")
    }
}

/**
 * Reads userDatabaseName at call time, so UserRepository's init must have set it before the first
 * build.
 */
fun buildDatabase(context: Context): UserDataBase {
    val factory = EncryptedOpenHelperFactory(
        keyChars
    )
    val builder = Room.databaseBuilder(
        context, UserDataBase::class.java,
        userDatabaseName
    )
    builder.openHelperFactory(factory)
    // The session is read and written synchronously from the UI (splash routing, content locks,
    // terms and sign-in screens), so queries are allowed on the main thread.
    builder.allowMainThreadQueries()
    builder.addMigrations(MIGRATION_1_2, MIGRATION_2_3,MIGRATION_3_4)
    // When no registered migration path leads from the stored version to the current one, Room
    // drops and recreates the tables, so user rows are lost instead of the open failing.
    builder.fallbackToDestructiveMigration()
    return builder.build()
}
