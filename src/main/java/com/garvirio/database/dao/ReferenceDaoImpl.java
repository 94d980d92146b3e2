/*
 * Loads one Reference2 from the pf_reference table by id through Room. The id is bound into a
 * pooled statement, the query runs on the caller's thread, the first row is mapped column by
 * column into a constructor call, and the cursor and statement are released in a finally block.
 */
package com.garvirio.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.garvirio.database.Reference2;

public final class ReferenceDaoImpl implements ReferenceDao {
  private final RoomDatabase __db;

  public ReferenceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Reference2 getReference(int id) {
    final String _sql = "SELECT * FROM pf_reference WHERE id = ? LIMIT 1";
    // The pooled statement is sized for one bound argument and must be released after use, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column lookup throws if the result lacks that column, so a schema mismatch fails
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      final Reference2 _result;
      // With LIMIT 1, at most one row can come back, and moveToFirst is false when no row matches.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpPicture;
        _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
        _result = new Reference2(_tmpId,_tmpTitle,_tmpPicture);
      } else {
        // An unknown id gives null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
