/*
 * Implements the user database on Room with a single user_info table. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, validates and opens that table at schema version 4,
 * forwarding each lifecycle event to registered Room callbacks. The invalidation tracker watches
 * user_info, clearAllTables empties it inside a transaction, and getUserDao lazily builds one DAO
 * bound to this database.
 */
package com.garvirio.user_database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class UserDataBase_Impl extends UserDataBase {
    /**
     * volatile lets the unsynchronized first check see a fully built UserInfoDaoImpl from another
     * thread.
     */
    private volatile UserDao userDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Empty maps mean no shadow tables or views, so user_info is the only table the tracker
        // watches.
        HashMap<String, String> _shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> _viewTables = new HashMap(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"user_info"});
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread, since the delete below is blocking database work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // Inside a transaction ended in finally, a failed delete is rolled back and no transaction
        // is left open.
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `user_info`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public UserDao getUserDao() {
        // Lock-free fast path once the DAO exists.
        if (userDao != null) {
            return userDao;
        }
        // The second check inside the lock ensures only one UserInfoDaoImpl is ever created.
        synchronized (this) {
            if (userDao == null) {
                userDao = new UserInfoDaoImpl(this);
            }
            return userDao;
        }
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(4) declares schema version 4; the two strings after the delegate are the
        // identity hash and legacy hash that RoomOpenHelper checks against room_master_table when
        // the database opens.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // email is the primary key and NOT NULL, as is marketing_opt_in; all other columns
                // are nullable. Any change here must be matched in onValidateSchema and the
                // identity hashes, or validation fails on open.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`id` TEXT, `email` TEXT NOT NULL, `user_name` TEXT, `is_connected` INTEGER, `is_data_capture_answered` INTEGER, `is_terms_conditions_accepted` INTEGER, `name` TEXT, `nickname` TEXT, `picture_url` TEXT, `email_verified` INTEGER, `given_name` TEXT, `family_name` TEXT, `subject_areas` TEXT, `year_of_study` TEXT, `organisation_names` TEXT, `user_roles` TEXT, `marketing_opt_in` INTEGER NOT NULL, `opt_in_ask_me_later_date` TEXT, `created_at` INTEGER, `address` TEXT, PRIMARY KEY(`email`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the same identity hash passed to RoomOpenHelper below in the fixed row
                // with id 42, so the next open finds a match.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4138254be6e248957efe23fc15912566')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops the table, then lets each registered callback react to the destructive
                // migration.
                _db.execSQL("DROP TABLE IF EXISTS `user_info`");
                if (UserDataBase_Impl.this.mCallbacks != null) {
                    int _size = UserDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) UserDataBase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Runs once the tables of a new database exist; it only forwards the event to
                // callbacks.
                if (UserDataBase_Impl.this.mCallbacks != null) {
                    int _size = UserDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) UserDataBase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase and the invalidation tracker are set before the callbacks run, so a
                // callback's onOpen can already query the database.
                UserDataBase_Impl.this.mDatabase = _db;
                UserDataBase_Impl.this.internalInitInvalidationTracker(_db);
                if (UserDataBase_Impl.this.mCallbacks != null) {
                    int _size = UserDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) UserDataBase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's FTS content-sync triggers before migrating; this schema declares
                // no FTS tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column gives name, declared type, NOT NULL flag, primary-key position (0
                // when not in the key) and no default, so email at position 1 is the whole key;
                // capacity 20 matches the 20 columns.
                HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap(20);
                _columnsUserInfo.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
                _columnsUserInfo.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, 1));
                _columnsUserInfo.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, 1));
                _columnsUserInfo.put("is_connected", new TableInfo.Column("is_connected", "INTEGER", false, 0, null, 1));
                _columnsUserInfo.put("is_data_capture_answered", new TableInfo.Column("is_data_capture_answered", "INTEGER", false, 0, null, 1));
                _columnsUserInfo.put("is_terms_conditions_accepted", new TableInfo.Column("is_terms_conditions_accepted", "INTEGER", false, 0, null, 1));
                _columnsUserInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsUserInfo.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
                _columnsUserInfo.put("picture_url", new TableInfo.Column("picture_url", "TEXT", false, 0, null, 1));
                _columnsUserInfo.put("email_verified", new TableInfo.Column("email_verified", "INTEGER", false, 0, null, 1));
                _columnsUserInfo.put("given_name", new TableInfo.Column("given_name", "TEXT", false, 0, null, 1));
                _columnsUserInfo.put("family_name", new TableInfo.Column("family_name", "TEXT", false, 0, null, 1));
                _columnsUserInfo.put("subject_areas", new TableInfo.Column("subject_areas", "TEXT", false, 0, null, 1));
                _columnsUserInfo.put("year_of_study", new TableInfo.Column("year_of_study", "TEXT", false, 0, null, 1));
                _columnsUserInfo.put("organisation_names", new TableInfo.Column("organisation_names", "TEXT", false, 0, null, 1));
                _columnsUserInfo.put("user_roles", new TableInfo.Column("user_roles", "TEXT", false, 0, null, 1));
                _columnsUserInfo.put("marketing_opt_in", new TableInfo.Column("marketing_opt_in", "INTEGER", true, 0, null, 1));
                _columnsUserInfo.put("opt_in_ask_me_later_date", new TableInfo.Column("opt_in_ask_me_later_date", "TEXT", false, 0, null, 1));
                _columnsUserInfo.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, 1));
                _columnsUserInfo.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet(0);
                HashSet<TableInfo.Index> _indicesUserInfo = new HashSet(0);
                TableInfo _infoUserInfo = new TableInfo("user_info", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
                // Reads the table as it really exists in the open database; any difference in
                // columns, foreign keys or indices fails validation.
                TableInfo _existingUserInfo = TableInfo.read(_db, "user_info");
                if (_infoUserInfo.equals(_existingUserInfo)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // Includes both table descriptions so the mismatch is visible in the failure Room
                // reports.
                return new RoomOpenHelper.ValidationResult(false, "user_info(com.garvirio.user_database.entitities.UserInformationRoomEntity).\n Expected:\n" + _infoUserInfo + "\n Found:\n" + _existingUserInfo);
            }
        }, "4138254be6e248957efe23fc15912566", "4b0b7390ec31fdaebc82b7d63296f3d1");
        // The helper gets the database name and the callback above; the factory supplied in config
        // chooses the concrete SQLite helper.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        builder.name(config.name);
        builder.callback(_openCallback);
        return config.sqliteOpenHelperFactory.create(builder.build());
    }
}
