/*
 * Looks up the para_id text of the intra_ref row whose glossary_text equals a given integer,
 * through one Room query. The query has no LIMIT, but only the first returned row is read. No
 * matching row and a NULL para_id both yield null. The cursor is closed and the pooled statement
 * released in a finally block.
 */
package com.garvirio.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class IntraRefDaoImpl implements IntraRefDao {
  private final RoomDatabase __db;

  public IntraRefDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public String getParaIdByGlossaryText(int glossaryRowid) {
    final String _sql = "select para_id from intra_ref where glossary_text = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, glossaryRowid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
