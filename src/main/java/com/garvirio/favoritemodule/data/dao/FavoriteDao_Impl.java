/*
 * Runs the favorites queries against a RoomDatabase. Inserts go through a reusable insertion
 * adapter inside a transaction. Deletes by item id reuse one shared compiled statement. getAll
 * returns LiveData that reruns a title-ordered query each time the invalidation tracker reports a
 * change to favorite_item. Dates are stored as epoch-millisecond longs and read back through
 * DateConverters in both directions.
 */
package com.garvirio.favoritemodule.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garvirio.favoritemodule.data.model.DateConverters;
import com.garvirio.favoritemodule.data.model.FavoriteItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavoriteDao_Impl implements FavoriteDao {
    /**
     * Supplies the transactions, the statement compilation and the invalidation tracker for all
     * three operations.
     */
    private final RoomDatabase database;

    /**
     * Holds the insert SQL and binds each item into a compiled statement that it reuses.
     */
    private final EntityInsertionAdapter<FavoriteItem> insertionAdapter;

    /**
     * One compiled delete statement shared between calls. Each acquire must be paired with a
     * release.
     */
    private final SharedSQLiteStatement deleteStatement;

    public FavoriteDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<FavoriteItem>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE together with the unique item_id index means inserting item 7 again
                // replaces its old row. nullif turns an id of 0 into NULL, while a nonzero id such
                // as 5 is stored as given and replaces any row whose id is 5.
                return "INSERT OR REPLACE INTO `favorite_item` (`user_id`,`item_id`,`type`,`content_type`,`content_sub_type`,`title`,`date`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
            }

            // Binds the item fields to the insert statement; an id of 0 lets the database assign one.
            @Override
            public void bind(SupportSQLiteStatement stmt, FavoriteItem value) {
                // Placeholder positions 1 to 8 must follow the column order in createQuery; a
                // shifted index would store a value in the wrong column.
                stmt.bindLong(1, value.getUserId());
                stmt.bindLong(2, value.getItemId());
                stmt.bindLong(3, value.getType());
                stmt.bindLong(4, value.getContentType());
                stmt.bindLong(5, value.getContentSubType());
                // A null title is bound as NULL, which the NOT NULL column rejects. insert then
                // throws before the transaction is marked successful.
                if (value.getTitle() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTitle());
                }
                final Long _tmp;
                // The Date becomes epoch milliseconds. A null date becomes NULL and is rejected in
                // the same way as a null title.
                _tmp = DateConverters.toTimestamp(value.getDate());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp);
                }
                stmt.bindLong(8, value.getId());
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE  FROM favorite_item WHERE item_id = ? ";
                return query;
            }
        };
    }

    @Override
    public void insert(FavoriteItem favorite) {
        this.database.assertNotSuspendingTransaction();
        // The insert runs in its own transaction, so a failing item leaves no partial write.
        this.database.beginTransaction();
        try {
            // setTransactionSuccessful() is reached only if the insert does not throw; endTransaction() runs either way.
            insertionAdapter.insert(favorite);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteByItemId(int itemId) {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before binding and released in finally, so it can be reused
        // even after a failed delete.
        final SupportSQLiteStatement stmt = this.deleteStatement.acquire();
        stmt.bindLong(1, itemId);
        this.database.beginTransaction();
        try {
            // An item_id with no row deletes nothing and does not throw. The unique index means at
            // most one row is removed.
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released only after the transaction has ended.
            this.deleteStatement.release(stmt);
        }
    }

    @Override
    public LiveData<List<FavoriteItem>> getAll() {
        // SQLite's nocase collation folds ASCII letters only. "apple", "Banana", "cherry" sort in
        // that order; a binary sort would put "Banana" first.
        final String _sql = "SELECT * FROM favorite_item order by title COLLATE nocase";
        // The query takes no arguments, so the count is 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The false flag means the callable does not run in a transaction. Room runs it again each
        // time favorite_item is invalidated while the LiveData is active.
        return this.database.getInvalidationTracker().createLiveData(new String[]{ "favorite_item" }, false, new Callable<List<FavoriteItem>>() {
            @Override
            public List<FavoriteItem> call() throws Exception {
                // No copy of the result and no cancellation signal; the cursor is read row by row.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are looked up by name and a missing one throws, so the column order
                    // of SELECT * does not matter.
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
                    final int _cursorIndexOfContentSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_sub_type");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // Sized to the row count, so the list is not resized while it is filled.
                    final List<FavoriteItem> _result = new ArrayList<FavoriteItem>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final FavoriteItem _item;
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
                        final Long _tmp;
                        // A NULL date column gives a null Long, which DateConverters turns into a
                        // null Date.
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfDate);
                        }
                        // The constructor takes no id, so the id is set right after construction.
                        _item = new FavoriteItem(_tmpUserId,_tmpItemId,_tmpType,_tmpContentType,_tmpContentSubType,_tmpTitle,DateConverters.toDate(_tmp));
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every run, including one that throws while mapping
                    // rows.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
