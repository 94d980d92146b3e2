/*
 * Opens and maintains the local SQLite file holding the searched_item table. createOpenHelper
 * wires a RoomOpenHelper delegate that creates, drops, validates and opens the schema, then hands
 * it to the configured SQLite helper factory. Once the database opens, the invalidation tracker
 * from createInvalidationTracker watches searched_item, so observers are told about writes.
 * getSearchDao returns a single SearchDaoImpl bound to this database, and clearAllTables empties
 * the table in a transaction.
 */
package com.garvirio.searchmodule.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garvirio.searchmodule.data.dao.SearchDao;
import com.garvirio.searchmodule.data.dao.SearchDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class SearchDatabase_Impl extends SearchDatabase {
  /**
   * Created lazily in getSearchDao. It is volatile so that the unlocked first check sees a fully
   * built instance published by another thread.
   */
  private volatile SearchDao _searchDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(2) declares schema version 2. The two hash strings passed after the delegate let
    // the helper compare the stored schema identity before it creates, migrates or validates.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL. Because id uses AUTOINCREMENT, SQLite never reuses the id of a
        // deleted row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `searched_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `item_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `content_type` INTEGER NOT NULL, `content_sub_type` INTEGER NOT NULL, `title` TEXT NOT NULL, `date` INTEGER NOT NULL)");
        // The unique index allows one row per item_id whatever the user_id. Combined with the
        // DAO's INSERT OR REPLACE, saving the same item again replaces its older row instead of
        // adding a duplicate.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_searched_item_item_id` ON `searched_item` (`item_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5341f179d4e0b920f337566020d218ae')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on destructive migration. Callbacks are notified only after the table is gone.
        _db.execSQL("DROP TABLE IF EXISTS `searched_item`");
        if (SearchDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SearchDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) SearchDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (SearchDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SearchDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) SearchDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is initialised, and both must happen before
        // user callbacks run, so callbacks see a usable database.
        SearchDatabase_Impl.this.mDatabase = _db;
        SearchDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (SearchDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SearchDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) SearchDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column is (name, type, notNull, primary key position, default, origin). Only id has
        // position 1, which makes it the sole primary key column.
        final HashMap<String, TableInfo.Column> _columnsSearchedItem = new HashMap<String, TableInfo.Column>(8);
        _columnsSearchedItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSearchedItem.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
        _columnsSearchedItem.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 0, null, 1));
        _columnsSearchedItem.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsSearchedItem.put("content_type", new TableInfo.Column("content_type", "INTEGER", true, 0, null, 1));
        _columnsSearchedItem.put("content_sub_type", new TableInfo.Column("content_sub_type", "INTEGER", true, 0, null, 1));
        _columnsSearchedItem.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsSearchedItem.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchedItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchedItem = new HashSet<TableInfo.Index>(1);
        _indicesSearchedItem.add(new TableInfo.Index("index_searched_item_item_id", true, Arrays.asList("item_id")));
        final TableInfo _infoSearchedItem = new TableInfo("searched_item", _columnsSearchedItem, _foreignKeysSearchedItem, _indicesSearchedItem);
        final TableInfo _existingSearchedItem = TableInfo.read(_db, "searched_item");
        // Any difference in columns, nullability, primary key or the unique index fails
        // validation. The message prints the expected and found table descriptions side by side.
        if (! _infoSearchedItem.equals(_existingSearchedItem)) {
          return new RoomOpenHelper.ValidationResult(false, "searched_item(com.garvirio.searchmodule.data.model.RecentSearchItem).\n"
                  + " Expected:\n" + _infoSearchedItem + "\n"
                  + " Found:\n" + _existingSearchedItem);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5341f179d4e0b920f337566020d218ae", "8bbe11579809459967f0ed48dc095471");
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _builder.name(configuration.name);
    _builder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
    // The factory from the configuration builds the real helper, so the delegate above runs only
    // when that helper opens the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // searched_item is the only tracked table. LiveData queries over it re-run after writes made
    // through this database.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "searched_item");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // With no WHERE clause, every row is removed but the AUTOINCREMENT counter is kept, so new
      // ids continue after the old highest one.
      _db.execSQL("DELETE FROM `searched_item`");
      super.setTransactionSuccessful();
    } finally {
      // If an exception skips setTransactionSuccessful, endTransaction rolls the delete back.
      super.endTransaction();
    }
  }

  @Override
  public SearchDao getSearchDao() {
    // Double-checked locking. Once the DAO exists, the fast path avoids the lock; the second check
    // inside the lock stops two threads from each building a DAO.
    if (_searchDao != null) {
      return _searchDao;
    } else {
      synchronized(this) {
        if(_searchDao == null) {
          _searchDao = new SearchDaoImpl(this);
        }
        return _searchDao;
      }
    }
  }
}
