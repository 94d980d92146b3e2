/*
 * Builds and opens the favorites SQLite database at schema version 1, and serves its DAO. A
 * RoomOpenHelper delegate creates, drops and validates the favorite_item table, and forwards
 * create, open and destructive-drop events to any registered callbacks. The invalidation tracker
 * watches favorite_item, so queries observed through it run again after writes to that table. One
 * DAO instance is created lazily under the instance lock and then shared. clearAllTables empties
 * the table inside a transaction and must be called off the main thread.
 */
package com.garvirio.favoritemodule.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garvirio.favoritemodule.data.dao.FavoriteDao;
import com.garvirio.favoritemodule.data.dao.FavoriteDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class FavoriteDatabase_Impl extends FavoriteDatabase {
    /**
     * Volatile, so the unlocked read in favoriteDao sees a fully built instance that another
     * thread published.
     */
    private volatile FavoriteDao _favoriteDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 is the schema version. The first of the two trailing strings is the same value
        // that createAllTables writes into room_master_table, and the helper compares the stored
        // value with it when it opens the database.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            // Creates the schema and stores the identity hash.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every column is NOT NULL, so a row with a null title or a null date is rejected.
                // id is the autoincrement primary key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_item` (`user_id` INTEGER NOT NULL, `item_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `content_type` INTEGER NOT NULL, `content_sub_type` INTEGER NOT NULL, `title` TEXT NOT NULL, `date` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // The unique index allows at most one row per item_id. With the DAO's INSERT OR
                // REPLACE, a second insert for item 7 replaces the existing row for item 7 instead
                // of adding another row.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_favorite_item_item_id` ON `favorite_item` (`item_id`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // OR REPLACE upserts the single fixed row, so recreating the schema never
                // duplicates it.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '28c68da9fe052a15f7be0b66393ccfe8')");
            }

            // Drops the table and notifies the registered callbacks.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `favorite_item`");
                // mCallbacks may be null when no callbacks were registered.
                if (FavoriteDatabase_Impl.this.mCallbacks != null) {
                    // The size is read once, before the first callback runs.
                    for (int _i = 0, _size = FavoriteDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        FavoriteDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Runs after createAllTables, so callbacks see the new empty table.
                if (FavoriteDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = FavoriteDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        FavoriteDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The opened database is stored before the tracker starts and before any callback sees it.
                FavoriteDatabase_Impl.this.mDatabase = _db;
                FavoriteDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (FavoriteDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = FavoriteDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        FavoriteDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Before any migration runs, DBUtil removes any FTS sync triggers it finds in the
                // database.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares the expected table layout with the one found in the database.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The fourth Column argument is the primary-key position: 1 for id, and 0 for
                // every column outside the key.
                final HashMap<String, TableInfo.Column> _columnsFavoriteItem = new HashMap<String, TableInfo.Column>(8);
                _columnsFavoriteItem.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
                _columnsFavoriteItem.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 0, null, 1));
                _columnsFavoriteItem.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsFavoriteItem.put("content_type", new TableInfo.Column("content_type", "INTEGER", true, 0, null, 1));
                _columnsFavoriteItem.put("content_sub_type", new TableInfo.Column("content_sub_type", "INTEGER", true, 0, null, 1));
                _columnsFavoriteItem.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsFavoriteItem.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                _columnsFavoriteItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFavoriteItem = new HashSet<TableInfo.Index>(1);
                _indicesFavoriteItem.add(new TableInfo.Index("index_favorite_item_item_id", true, Arrays.asList("item_id")));
                final TableInfo _infoFavoriteItem = new TableInfo("favorite_item", _columnsFavoriteItem, _foreignKeysFavoriteItem, _indicesFavoriteItem);
                // TableInfo.read takes the layout that is actually on disk. equals compares
                // columns, foreign keys and indices, so a missing unique index alone fails
                // validation.
                final TableInfo _existingFavoriteItem = TableInfo.read(_db, "favorite_item");
                if (!_infoFavoriteItem.equals(_existingFavoriteItem)) {
                    // A failed result carries both the expected and the found layout, so the
                    // message shows exactly what differs.
                    return new RoomOpenHelper.ValidationResult(false, "favorite_item(com.garvirio.favoritemodule.data.model.FavoriteItem).\n"
                            + " Expected:\n" + _infoFavoriteItem + "\n"
                            + " Found:\n" + _existingFavoriteItem);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "28c68da9fe052a15f7be0b66393ccfe8", "75b52ac85239b4cd6d18d29adde1a808");
        // Wraps the RoomOpenHelper as the SQLite callback, so create, open and migrate events
        // reach the delegate above.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqliteConfigBuilder.name(config.name);
        _sqliteConfigBuilder.callback(_openHelper);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        // The helper is created from the configured factory with a configuration that carries the open helper
        // above.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // No shadow tables and no views are tracked, only favorite_item.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorite_item");
    }

    @Override
    public FavoriteDao favoriteDao() {
        // Fast path without the lock once the DAO exists.
        if (_favoriteDao != null) {
            return _favoriteDao;
        } else {
            synchronized(this) {
                // Checked again under the lock, so two threads that both missed the fast path
                // still create only one DAO.
                if(_favoriteDao == null) {
                    _favoriteDao = new FavoriteDao_Impl(this);
                }
                return _favoriteDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the database is configured to allow
        // main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction makes the delete all-or-nothing. endTransaction in finally commits
            // only if setTransactionSuccessful was reached.
            super.beginTransaction();
            // Removes rows only. The schema stays, and the AUTOINCREMENT counter in
            // sqlite_sequence is not reset, so new ids continue after the highest id used before.
            _db.execSQL("DELETE FROM `favorite_item`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }
}
