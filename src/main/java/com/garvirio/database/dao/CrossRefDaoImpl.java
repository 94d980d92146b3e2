/*
 * Answers the cross-reference lookup with one parameterized query on cross_ref, reading at most
 * one section_ref value.
 */
package com.garvirio.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

@SuppressWarnings("unchecked")
public final class CrossRefDaoImpl implements CrossRefDao {
  private final RoomDatabase __db;

  public CrossRefDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public String getSectionRef(final int itemId) {
    final String _sql = "select section_ref from cross_ref where glossary_text = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first row is read. With no match the result is null, and any further matches are
      // ignored.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    }  finally  {
      // These run in finally, so the cursor is closed and the pooled statement returned even if
      // reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
