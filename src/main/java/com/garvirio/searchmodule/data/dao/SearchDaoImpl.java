/*
 * Carries out the SearchDao operations on the searched_item table of the given RoomDatabase. The
 * constructor prepares an insertion adapter and a deletion adapter that bind a RecentSearchItem's
 * fields to prepared statements, and insert and delete each run one adapter inside their own
 * transaction. getRecentSearches binds the limit once and returns LiveData whose query re-runs
 * through the invalidation tracker whenever searched_item changes, rebuilding items from the
 * cursor.
 */
package com.garvirio.searchmodule.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garvirio.searchmodule.data.model.DateConverters;
import com.garvirio.searchmodule.data.model.RecentSearchItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class SearchDaoImpl implements SearchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentSearchItem> __insertionAdapterOfRecentSearchItem;

  private final EntityDeletionOrUpdateAdapter<RecentSearchItem> __deletionAdapterOfRecentSearchItem;

  public SearchDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentSearchItem = new EntityInsertionAdapter<RecentSearchItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a row id of 0 into NULL so that AUTOINCREMENT assigns a new id.
        // Example: with row id 5 storing item_id 7, inserting rowId 0 with item_id 7 hits the
        // unique item_id index. REPLACE then deletes row 5 and stores the item under a fresh id
        // with its new date.
        return "INSERT OR REPLACE INTO `searched_item` (`id`,`user_id`,`item_id`,`type`,`content_type`,`content_sub_type`,`title`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentSearchItem value) {
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getItemId());
        stmt.bindLong(4, value.getType());
        stmt.bindLong(5, value.getContentType());
        stmt.bindLong(6, value.getContentSubType());
        // A null title or date is bound as NULL. Those columns are NOT NULL with no default, so
        // the insert throws and insert() rolls back.
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        final Long _tmp;
        // The date is stored as epoch milliseconds by DateConverters.
        _tmp = DateConverters.dateToTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
      }
    };
    this.__deletionAdapterOfRecentSearchItem = new EntityDeletionOrUpdateAdapter<RecentSearchItem>(__db) {
      @Override
      public String createQuery() {
        // Deletes by primary key only. An item whose row id is still 0 matches no row, because
        // AUTOINCREMENT ids start at 1.
        return "DELETE FROM `searched_item` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentSearchItem value) {
        stmt.bindLong(1, value.getRowId());
      }
    };
  }

  @Override
  public void insert(RecentSearchItem searchItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentSearchItem.insert(searchItem);
      // If the adapter throws, this line is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(RecentSearchItem deleteableItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecentSearchItem.handle(deleteableItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<RecentSearchItem>> getRecentSearches(int limit) {
    // Rows come newest first by date. SQLite treats a negative LIMIT as no limit, and 0 gives an
    // empty list. Example: limit 10 with 12 stored rows returns the 10 most recent.
    final String _sql = "select * from searched_item order by date DESC LIMIT ?";
    // The statement is bound once and reused by every re-run of the callable, so it is released in
    // finalize below rather than after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    // The callable runs again each time the tracker reports a change to searched_item. Passing
    // false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"searched_item"}, false, new Callable<List<RecentSearchItem>>() {
      @Override
      public List<RecentSearchItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order of SELECT * columns does not matter. A
          // missing column throws.
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfContentSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_sub_type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final List<RecentSearchItem> _result = new ArrayList<RecentSearchItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentSearchItem _item;
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpItemId;
            _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            final int _tmpContentSubType;
            _tmpContentSubType = _cursor.getInt(_cursorIndexOfContentSubType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final Date _tmpDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = DateConverters.timestampToDate(_tmp);
            // The constructor takes no row id, so it is set afterwards from the id column. delete
            // relies on that id.
            _item = new RecentSearchItem(_tmpUserId,_tmpItemId,_tmpType,_tmpContentType,_tmpContentSubType,_tmpTitle,_tmpDate);
            final int _tmpRowId;
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            _item.setRowId(_tmpRowId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, even if mapping throws, while the shared statement
          // stays open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to Room's pool only once the callable is garbage-collected.
        _statement.release();
      }
    });
  }
}
