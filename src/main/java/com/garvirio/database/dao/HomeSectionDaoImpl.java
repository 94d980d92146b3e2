/*
 * Reads single home_section rows by sub_type through Room: one method returns only the title
 * column, the other maps the whole row to a HomeSectionRoomEntity. Each call binds the sub-type
 * into a pooled statement, asserts it is not inside a suspending transaction, and reads at most
 * the first row. It then closes the cursor and releases the statement in a finally block.
 */
package com.garvirio.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.garvirio.database.HomeSectionRoomEntity;

public final class HomeSectionDaoImpl implements HomeSectionDao {
  private final RoomDatabase __db;

  public HomeSectionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Returns the title of the first section with this sub_type, or null; a missing row and a NULL
   * title both give null, so callers cannot tell them apart.
   */
  @Override
  public String getSectionTitleBySubType(int sectionSubtype) {
    final String _sql = "SELECT title FROM home_section WHERE sub_type = ? LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionSubtype);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        // Column 0 is title, the only column the query selects.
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

  /**
   * Maps the first row with this sub_type to a HomeSectionRoomEntity, or returns null if none;
   * LIMIT 1 without ORDER BY leaves the choice among several matches to SQLite.
   */
  @Override
  public HomeSectionRoomEntity getSectionBySubType(int subType) {
    final String _sql = "SELECT * FROM home_section WHERE sub_type = ? LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Unlike fillSections in the category DAO, which replaces missing columns with defaults,
      // this lookup throws if any of the 13 columns is absent from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSubDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_description");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfOrdre = CursorUtil.getColumnIndexOrThrow(_cursor, "ordre");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
      final int _cursorIndexOfActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "activated");
      final int _cursorIndexOfHomeCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "home_category");
      final HomeSectionRoomEntity _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpSubTitle;
        _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpSubDescription;
        _tmpSubDescription = _cursor.getString(_cursorIndexOfSubDescription);
        final int _tmpHidden;
        _tmpHidden = _cursor.getInt(_cursorIndexOfHidden);
        final int _tmpOrdre;
        _tmpOrdre = _cursor.getInt(_cursorIndexOfOrdre);
        final String _tmpBackground;
        _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        final String _tmpPicture;
        _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
        final int _tmpSubType;
        _tmpSubType = _cursor.getInt(_cursorIndexOfSubType);
        final int _tmpActivated;
        _tmpActivated = _cursor.getInt(_cursorIndexOfActivated);
        final int _tmpHomeCategory;
        _tmpHomeCategory = _cursor.getInt(_cursorIndexOfHomeCategory);
        // Arguments follow the constructor order, with int and String fields interleaved, so
        // swapping two String arguments such as title and sub_title would still compile.
        _result = new HomeSectionRoomEntity(_tmpId,_tmpTitle,_tmpSubTitle,_tmpDescription,_tmpSubDescription,_tmpHidden,_tmpOrdre,_tmpBackground,_tmpCover,_tmpPicture,_tmpSubType,_tmpActivated,_tmpHomeCategory);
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
