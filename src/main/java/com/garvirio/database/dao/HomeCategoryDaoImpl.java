/*
 * Reads home_category rows through Room, either as a single HomeCategoryRoomEntity or as
 * MediaBundle objects that pair a category with its home_section rows. The bundle methods make two
 * passes over one cursor. The first pass puts each non-null category id into a LongSparseArray
 * with an empty list. fillSections then loads the matching sections with one IN query, split into
 * batches when there are too many ids, and appends them to those lists. The second pass builds the
 * bundles from the same rows, and each public method asserts it is not inside a suspending
 * transaction before querying.
 */
package com.garvirio.database.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.garvirio.database.HomeCategoryRoomEntity;
import com.garvirio.database.HomeSectionRoomEntity;
import com.garvirio.database.model.MediaBundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state between calls besides the database handle; every method acquires, binds and
 * releases its own statement per call.
 */
public final class HomeCategoryDaoImpl implements GlossaryDao {
  /**
   * Database that every query here runs against, including the nested section queries in
   * fillSections; set once by the constructor.
   */
  private final RoomDatabase __db;

  public HomeCategoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Returns the first home_category row whose type equals the argument, or null when none matches;
   * with several matches, LIMIT 1 without ORDER BY leaves the choice of row to SQLite.
   */
  @Override
  public HomeCategoryRoomEntity getHomeCategoryByType(int type) {
    final String _sql = "select * from home_category where type = ? limit 1";
    // One bind slot for the single ? placeholder; the statement comes from Room's pool and is
    // handed back by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // Throws when the current thread is inside a suspending transaction, where blocking calls such
    // as this query are not allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name, so the table's column order does not matter; a
      // missing column throws here instead of yielding -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfOrdre = CursorUtil.getColumnIndexOrThrow(_cursor, "ordre");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "activated");
      final int _cursorIndexOfSubDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_description");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_image");
      final HomeCategoryRoomEntity _result;
      // Only the first row is read; hidden, ordre, type and activated are passed on as the int
      // values stored in the table.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final int _tmpHidden;
        _tmpHidden = _cursor.getInt(_cursorIndexOfHidden);
        final int _tmpOrdre;
        _tmpOrdre = _cursor.getInt(_cursorIndexOfOrdre);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpActivated;
        _tmpActivated = _cursor.getInt(_cursorIndexOfActivated);
        final String _tmpSubDescription;
        _tmpSubDescription = _cursor.getString(_cursorIndexOfSubDescription);
        final String _tmpCoverImage;
        _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
        _result = new HomeCategoryRoomEntity(_tmpId,_tmpTitle,_tmpDescription,_tmpHidden,_tmpOrdre,_tmpType,_tmpActivated,_tmpSubDescription,_tmpCoverImage);
      } else {
        // No row has this type, so callers must handle a null result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same lookup as getHomeCategoryByType, but wraps the category in a MediaBundle whose entries
   * are its home_section rows; null when no category has this type.
   */
  @Override
  public MediaBundle getCompleteHomeCategoryByType(int type) {
    final String _sql = "select * from home_category where type = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfOrdre = CursorUtil.getColumnIndexOrThrow(_cursor, "ordre");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "activated");
      final int _cursorIndexOfSubDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_description");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_image");
      // Maps category id to the list of its sections; the lists created here are the same objects
      // later set as bundle entries, so fillSections fills them in place.
      final LongSparseArray<ArrayList<HomeSectionRoomEntity>> _collectionSections = new LongSparseArray<ArrayList<HomeSectionRoomEntity>>();
      // First pass only registers keys: a row with a NULL id gets no entry, and a repeated id
      // reuses the list already stored for it.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        if (_cursor.isNull(_cursorIndexOfId)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<HomeSectionRoomEntity> _tmpSectionsList = _collectionSections.get(_tmpKey);
        if (_tmpSectionsList == null) {
          _tmpSectionsList = new ArrayList<HomeSectionRoomEntity>();
          _collectionSections.put(_tmpKey, _tmpSectionsList);
        }
      }
      // Puts the cursor back before its first row after the key-collecting pass has left it past
      // the end.
      _cursor.moveToPosition(-1);
      // Must run between the two passes: it appends the loaded sections to every list in
      // _collectionSections, so the bundle built next already sees them.
      fillSections(_collectionSections);
      final MediaBundle _result;
      if (_cursor.moveToFirst()) {
        final HomeCategoryRoomEntity _item;
        final boolean _tmp;
        // The header is null only when all nine columns are NULL; a row with even one non-null
        // column becomes an entity.
        _tmp = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfHidden) && _cursor.isNull(_cursorIndexOfOrdre) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfActivated) && _cursor.isNull(_cursorIndexOfSubDescription) && _cursor.isNull(_cursorIndexOfCoverImage);
        if (_tmp) {
          _item = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          final int _tmpHidden;
          _tmpHidden = _cursor.getInt(_cursorIndexOfHidden);
          final int _tmpOrdre;
          _tmpOrdre = _cursor.getInt(_cursorIndexOfOrdre);
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final int _tmpActivated;
          _tmpActivated = _cursor.getInt(_cursorIndexOfActivated);
          final String _tmpSubDescription;
          _tmpSubDescription = _cursor.getString(_cursorIndexOfSubDescription);
          final String _tmpCoverImage;
          _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
          _item = new HomeCategoryRoomEntity(_tmpId,_tmpTitle,_tmpDescription,_tmpHidden,_tmpOrdre,_tmpType,_tmpActivated,_tmpSubDescription,_tmpCoverImage);
        }
        ArrayList<HomeSectionRoomEntity> _tmpSections;
        final long _tmpKey_1;
        // A NULL id, or an id with no stored list, falls through to a new empty list, so the
        // bundle's entries are never null.
        if (!_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpSections = _collectionSections.get(_tmpKey_1);
        } else {
          _tmpSections = null;
        }
        if (_tmpSections == null) {
          _tmpSections = new ArrayList<HomeSectionRoomEntity>();
        }
        // For a category with id 7 owning sections 12 and 15, the first pass stores 7 -> [],
        // fillSections appends both sections, and the bundle gets header id 7 and entries [12,
        // 15].
        _result = new MediaBundle();
        _result.setHeader(_item);
        _result.setEntries(_tmpSections);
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
   * Returns one MediaBundle per home_category row with hidden = 0, in ascending ordre, each
   * holding the category and its sections; the list is empty when no row qualifies.
   */
  @Override
  public List<MediaBundle> listSections() {
    final String _sql = "SELECT * FROM home_category where hidden = 0 ORDER BY ordre";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfOrdre = CursorUtil.getColumnIndexOrThrow(_cursor, "ordre");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "activated");
      final int _cursorIndexOfSubDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_description");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_image");
      final LongSparseArray<ArrayList<HomeSectionRoomEntity>> _collectionSections = new LongSparseArray<ArrayList<HomeSectionRoomEntity>>();
      // Collects the ids of all visible categories so fillSections can load every category's
      // sections with one query, or a few batches, rather than one query per category.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        if (_cursor.isNull(_cursorIndexOfId)) {
          continue;
        }
        _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<HomeSectionRoomEntity> _tmpSectionsList = _collectionSections.get(_tmpKey);
        if (_tmpSectionsList == null) {
          _tmpSectionsList = new ArrayList<HomeSectionRoomEntity>();
          _collectionSections.put(_tmpKey, _tmpSectionsList);
        }
      }
      // The rewind is required here: the second loop advances with moveToNext, which would return
      // false at once if the cursor were left after the last row.
      _cursor.moveToPosition(-1);
      fillSections(_collectionSections);
      // Sized to the row count; one bundle is added per row, so rows whose id is NULL still
      // appear, with an empty entries list.
      final List<MediaBundle> _result = new ArrayList<MediaBundle>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MediaBundle _item;
        final HomeCategoryRoomEntity _item_1;
        final boolean _tmp;
        _tmp = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfHidden) && _cursor.isNull(_cursorIndexOfOrdre) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfActivated) && _cursor.isNull(_cursorIndexOfSubDescription) && _cursor.isNull(_cursorIndexOfCoverImage);
        if (_tmp) {
          _item_1 = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          final int _tmpHidden;
          _tmpHidden = _cursor.getInt(_cursorIndexOfHidden);
          final int _tmpOrdre;
          _tmpOrdre = _cursor.getInt(_cursorIndexOfOrdre);
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final int _tmpActivated;
          _tmpActivated = _cursor.getInt(_cursorIndexOfActivated);
          final String _tmpSubDescription;
          _tmpSubDescription = _cursor.getString(_cursorIndexOfSubDescription);
          final String _tmpCoverImage;
          _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
          _item_1 = new HomeCategoryRoomEntity(_tmpId,_tmpTitle,_tmpDescription,_tmpHidden,_tmpOrdre,_tmpType,_tmpActivated,_tmpSubDescription,_tmpCoverImage);
        }
        ArrayList<HomeSectionRoomEntity> _tmpSectionsCollection;
        final long _tmpKey_1;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpSectionsCollection = _collectionSections.get(_tmpKey_1);
        } else {
          _tmpSectionsCollection = null;
        }
        // Same fallback as in the single lookup: a category with no sections gets an empty list,
        // never null.
        if (_tmpSectionsCollection == null) {
          _tmpSectionsCollection = new ArrayList<HomeSectionRoomEntity>();
        }
        _item = new MediaBundle();
        _item.setHeader(_item_1);
        _item.setEntries(_tmpSectionsCollection);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Appends to each list in _map the home_section rows whose home_category equals that list's key;
   * the lists themselves are the output, and keys without matching sections keep an empty list.
   */
  private void fillSections(
      final LongSparseArray<ArrayList<HomeSectionRoomEntity>> _map) {
    // Nothing to look up for an empty map; returning here also avoids building an IN clause with
    // no placeholders.
    if (_map.isEmpty()) {
      return ;
    }
    // Query in batches that stay within SQLite's bind-parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // A batch map holds the same list objects as _map, so filling a batch fills the caller's
      // lists.
      LongSparseArray<ArrayList<HomeSectionRoomEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<HomeSectionRoomEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      // With MAX_BIND_PARAMETER_CNT written as N and 2N + 5 keys, the loop recurses on keys 0 to
      // N-1 and N to 2N-1 each time the counter reaches N, and the block after the loop handles
      // the last 5.
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fillSections(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<HomeSectionRoomEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial batch; skipped when the key count is an exact multiple of the
      // limit, since the last full batch was already sent inside the loop.
      if (_tmpIndex > 0) {
        fillSections(_tmpInnerMap);
      }
      // The batches did all the work; without this return the whole map would also be queried in
      // one oversized statement.
      return ;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the 13 columns the HomeSectionRoomEntity constructor takes, filtered on the parent
    // key column home_category.
    _stringBuilder.append("SELECT `id`,`title`,`sub_title`,`description`,`sub_description`,`hidden`,`ordre`,`background`,`cover`,`picture`,`sub_type`,`activated`,`home_category` FROM `home_section` WHERE `home_category` IN (");
    final int _inputSize = _map.size();
    // Adds one comma-separated ? per key, so three keys give IN (?,?,?) and _argCount matches the
    // placeholders.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the map's index order, which for LongSparseArray is ascending key order; an IN
    // test does not depend on that order.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 rather than throwing; without the parent key column no row can
      // be matched to a list, so every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "home_category");
      if (_itemKeyIndex == -1) {
        return ;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndex(_cursor, "sub_title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfSubDescription = CursorUtil.getColumnIndex(_cursor, "sub_description");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndex(_cursor, "hidden");
      final int _cursorIndexOfOrdre = CursorUtil.getColumnIndex(_cursor, "ordre");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndex(_cursor, "background");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndex(_cursor, "cover");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndex(_cursor, "picture");
      final int _cursorIndexOfSubType = CursorUtil.getColumnIndex(_cursor, "sub_type");
      final int _cursorIndexOfActivated = CursorUtil.getColumnIndex(_cursor, "activated");
      final int _cursorIndexOfHomeCategory = CursorUtil.getColumnIndex(_cursor, "home_category");
      // Rows with a NULL home_category are skipped and rows whose key is not in _map are ignored;
      // sections are appended in the order the query returns them, since the SQL has no ORDER BY.
      while (_cursor.moveToNext()) {
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<HomeSectionRoomEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final HomeSectionRoomEntity _item_1;
          final int _tmpId;
          // Each column absent from the cursor falls back to 0 for an int field or null for a
          // String field, as in every branch below.
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpTitle;
          if (_cursorIndexOfTitle == -1) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpSubTitle;
          if (_cursorIndexOfSubTitle == -1) {
            _tmpSubTitle = null;
          } else {
            _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
          }
          final String _tmpDescription;
          if (_cursorIndexOfDescription == -1) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpSubDescription;
          if (_cursorIndexOfSubDescription == -1) {
            _tmpSubDescription = null;
          } else {
            _tmpSubDescription = _cursor.getString(_cursorIndexOfSubDescription);
          }
          final int _tmpHidden;
          if (_cursorIndexOfHidden == -1) {
            _tmpHidden = 0;
          } else {
            _tmpHidden = _cursor.getInt(_cursorIndexOfHidden);
          }
          final int _tmpOrdre;
          if (_cursorIndexOfOrdre == -1) {
            _tmpOrdre = 0;
          } else {
            _tmpOrdre = _cursor.getInt(_cursorIndexOfOrdre);
          }
          final String _tmpBackground;
          if (_cursorIndexOfBackground == -1) {
            _tmpBackground = null;
          } else {
            _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
          }
          final String _tmpCover;
          if (_cursorIndexOfCover == -1) {
            _tmpCover = null;
          } else {
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
          }
          final String _tmpPicture;
          if (_cursorIndexOfPicture == -1) {
            _tmpPicture = null;
          } else {
            _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
          }
          final int _tmpSubType;
          if (_cursorIndexOfSubType == -1) {
            _tmpSubType = 0;
          } else {
            _tmpSubType = _cursor.getInt(_cursorIndexOfSubType);
          }
          final int _tmpActivated;
          if (_cursorIndexOfActivated == -1) {
            _tmpActivated = 0;
          } else {
            _tmpActivated = _cursor.getInt(_cursorIndexOfActivated);
          }
          final int _tmpHomeCategory;
          if (_cursorIndexOfHomeCategory == -1) {
            _tmpHomeCategory = 0;
          } else {
            _tmpHomeCategory = _cursor.getInt(_cursorIndexOfHomeCategory);
          }
          _item_1 = new HomeSectionRoomEntity(_tmpId,_tmpTitle,_tmpSubTitle,_tmpDescription,_tmpSubDescription,_tmpHidden,_tmpOrdre,_tmpBackground,_tmpCover,_tmpPicture,_tmpSubType,_tmpActivated,_tmpHomeCategory);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
