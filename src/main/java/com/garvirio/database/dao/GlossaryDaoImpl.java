/*
 * Reads glossary items and their nested content from a SQLite database through Room, as the
 * ContentDao implementation. The search and list queries return RxJava Singles that run their work
 * inside a transaction only when subscribed, while getById and findTopicByName query at once on
 * the calling thread. Methods that return SectionGroup first read glossary_item rows, then pass
 * the collected item ids to fetchGlossaryTexts. That method loads the matching glossary_text rows
 * and in turn fills four child lists per text from the asset, cross_ref, intra_ref and style
 * tables. Each loader receives a map from parent id to an empty list, runs one IN query per batch
 * of at most 999 ids, and appends rows into those same lists, so the lists the caller already
 * holds end up filled.
 */
package com.garvirio.database.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.garvirio.database.GlossaryItemSummary;
import com.garvirio.database.StyleRecord;
import com.garvirio.database.AssetRecord;
import com.garvirio.database.GlossaryTextRoomEntity;
import com.garvirio.database.CrossRefRoomEntity;
import com.garvirio.database.GlossaryItemRoomEntity;
import com.garvirio.database.IntraRefRoomEntity;
import com.garvirio.database.model.ItemDetail;
import com.garvirio.database.model.SectionGroup;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The only state is the database handle; statements, cursors and result lists are all created per
 * call, so calls share nothing but the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GlossaryDaoImpl implements ContentDao {
  // Every query and transaction in the class runs against this database; the Single callables
  // capture it and use it each time they are subscribed, not when the method is called.
  private final RoomDatabase __db;

  public GlossaryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  // Prefix search on title: the SQL appends '%' to the bound value, so "ab" matches "abc" and "ab"
  // itself but not "cab", and any % or _ inside ref also acts as a LIKE wildcard. A null ref binds
  // NULL, NULL || '%' is NULL, and the LIKE then matches nothing, so the Single emits an empty
  // list.
  @Override
  public Single<List<GlossaryItemSummary>> findByKey(final String ref) {
    final String _sql = "SELECT id, title, type, sub_type FROM glossary_item WHERE title LIKE ?  || '%'";
    // acquire takes a pooled statement sized for one argument; it is not released after the query
    // but only in finalize below, because the Single may be subscribed again and every run reuses
    // this same bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ref == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ref);
    }
    // Nothing touches the database until subscription; createSingle runs the callable at that
    // point and emits its list, or signals the exception the callable throws.
    return RxRoom.createSingle(new Callable<List<GlossaryItemSummary>>() {
      @Override
      public List<GlossaryItemSummary> call() throws Exception {
        // The read runs inside a transaction; here only the one SELECT executes within it.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // getColumnIndexOrThrow makes the Single fail with an exception when a column is
            // absent from the result, instead of reading from a wrong index.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
            // Presized from the row count; zero matching rows give an empty list, never null.
            final List<GlossaryItemSummary> _result = new ArrayList<GlossaryItemSummary>(_cursor.getCount());
            // Each row becomes one summary, and columns are read through the indexes looked up
            // above, so the order of names in the SELECT does not matter.
            while (_cursor.moveToNext()) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final int _tmpType;
              _tmpType = _cursor.getInt(_cursorIndexOfType);
              final int _tmpSub_type;
              _tmpSub_type = _cursor.getInt(_cursorIndexOfSubType);
              final GlossaryItemSummary _item = new GlossaryItemSummary(_tmpId,_tmpTitle,_tmpType,_tmpSub_type);
              _result.add(_item);
            }
            // Success must be marked before endTransaction in the finally; if any step above
            // throws, endTransaction runs without it and the transaction is rolled back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the pooled statement only when the callable is garbage collected, since the Single
      // can run the callable any number of times before that.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Rows come back sorted by order_value.
  @Override
  public Single<List<SectionGroup>> listByChapterTypeAndSubType(final int chapter, final int type,
      final int subType) {
    final String _sql = "SELECT * FROM glossary_item WHERE chapter = ? AND type = ? AND sub_type = ? ORDER BY order_value";
    // Three positional arguments are bound in the order they appear in the SQL: chapter, then
    // type, then sub_type; the ints widen to long for bindLong.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chapter);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    _statement.bindLong(_argIndex, subType);
    return RxRoom.createSingle(new Callable<List<SectionGroup>>() {
      @Override
      public List<SectionGroup> call() throws Exception {
        // The transaction groups the main SELECT with every child query issued through
        // fetchGlossaryTexts, so the whole tree is read as one unit.
        __db.beginTransaction();
        try {
          // Passing true lets the helper copy a large cursor into memory; the rows here are walked
          // twice, once to collect ids and once to build results.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfOrderValue = CursorUtil.getColumnIndexOrThrow(_cursor, "order_value");
            final int _cursorIndexOfSectionRef = CursorUtil.getColumnIndexOrThrow(_cursor, "section_ref");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
            // First pass: one empty list per distinct non-null id. A repeated id keeps the list
            // made for its first row, so both rows later share one list.
            final LongSparseArray<ArrayList<ItemDetail>> _collectionItems = new LongSparseArray<ArrayList<ItemDetail>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _key = _cursor.getLong(_cursorIndexOfId);
                ArrayList<ItemDetail> _tmpItemsCollection = _collectionItems.get(_key);
                if (_tmpItemsCollection == null) {
                  _tmpItemsCollection = new ArrayList<ItemDetail>();
                  _collectionItems.put(_key, _tmpItemsCollection);
                }
              }
            }
            // Rewinds to before the first row so the second loop's moveToNext starts again at row
            // one.
            _cursor.moveToPosition(-1);
            // Must run before the second pass: it fills the lists stored in _collectionItems in
            // place, and the second pass hands those same list objects to each SectionGroup.
            fetchGlossaryTexts(_collectionItems);
            final List<SectionGroup> _result = new ArrayList<SectionGroup>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final GlossaryItemRoomEntity _tmpSection;
              // The section is null only when all seven columns are null; a single non-null column
              // is enough to build the entity.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfChapter) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfOrderValue) && _cursor.isNull(_cursorIndexOfSectionRef) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfSubType)) {
                _tmpSection = null;
              } else {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpChapter;
                _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final int _tmpOrderValue;
                _tmpOrderValue = _cursor.getInt(_cursorIndexOfOrderValue);
                final String _tmpSectionRef;
                _tmpSectionRef = _cursor.getString(_cursorIndexOfSectionRef);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final int _tmpSub_type;
                _tmpSub_type = _cursor.getInt(_cursorIndexOfSubType);
                _tmpSection = new GlossaryItemRoomEntity(_tmpId,_tmpChapter,_tmpTitle,_tmpOrderValue,_tmpSectionRef,_tmpType,_tmpSub_type);
              }
              // A null id, or an id missing from the map, yields a fresh empty list, so setItems
              // never receives null.
              ArrayList<ItemDetail> _tmpItemsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _key_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpItemsCollection_1 = _collectionItems.get(_key_1);
              }
              if (_tmpItemsCollection_1 == null) {
                _tmpItemsCollection_1 = new ArrayList<ItemDetail>();
              }
              final SectionGroup _item_1 = new SectionGroup();
              _item_1.setSection(_tmpSection);
              _item_1.setItems(_tmpItemsCollection_1);
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Same reason as in findByKey: the statement lives as long as the callable because every
      // subscription reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs synchronously on the calling thread and returns the first row with this id, or null when
  // none matches; no texts or other child content are loaded.
  @Override
  public GlossaryItemRoomEntity getById(final int itemID) {
    final String _sql = "SELECT * FROM glossary_item where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemID);
    // Room's check that this blocking query is not issued from inside a suspending transaction; it
    // throws in that case instead of running.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfOrderValue = CursorUtil.getColumnIndexOrThrow(_cursor, "order_value");
      final int _cursorIndexOfSectionRef = CursorUtil.getColumnIndexOrThrow(_cursor, "section_ref");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
      final GlossaryItemRoomEntity _result;
      // Only the first row is read; when the cursor is empty moveToFirst returns false and the
      // result is null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpChapter;
        _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final int _tmpOrderValue;
        _tmpOrderValue = _cursor.getInt(_cursorIndexOfOrderValue);
        final String _tmpSectionRef;
        _tmpSectionRef = _cursor.getString(_cursorIndexOfSectionRef);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpSub_type;
        _tmpSub_type = _cursor.getInt(_cursorIndexOfSubType);
        _result = new GlossaryItemRoomEntity(_tmpId,_tmpChapter,_tmpTitle,_tmpOrderValue,_tmpSectionRef,_tmpType,_tmpSub_type);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is used once here, so it goes back to the pool straight after the cursor
      // closes, even when reading throws.
      _statement.release();
    }
  }

  // Looks up a glossary item by section_ref and returns it with its ItemDetail list, or null when
  // no row matches. A null term binds NULL, and section_ref = NULL matches no row, so the result
  // is then null. Runs synchronously on the caller's thread.
  @Override
  public SectionGroup findTopicByName(final String selectedTerm) {
    final String _sql = "select * from glossary_item where section_ref = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (selectedTerm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selectedTerm);
    }
    __db.assertNotSuspendingTransaction();
    // Passing true allows an in-memory copy of the cursor, which is walked twice: once for ids,
    // once to build the result.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfOrderValue = CursorUtil.getColumnIndexOrThrow(_cursor, "order_value");
      final int _cursorIndexOfSectionRef = CursorUtil.getColumnIndexOrThrow(_cursor, "section_ref");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
      // Child content is collected for every matching row, though only the first row becomes the
      // returned group.
      final LongSparseArray<ArrayList<ItemDetail>> _collectionItems = new LongSparseArray<ArrayList<ItemDetail>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _key = _cursor.getLong(_cursorIndexOfId);
          ArrayList<ItemDetail> _tmpItemsCollection = _collectionItems.get(_key);
          if (_tmpItemsCollection == null) {
            _tmpItemsCollection = new ArrayList<ItemDetail>();
            _collectionItems.put(_key, _tmpItemsCollection);
          }
        }
      }
      _cursor.moveToPosition(-1);
      // Fills the lists in _collectionItems in place, so the list fetched below for the first row
      // is already complete.
      fetchGlossaryTexts(_collectionItems);
      final SectionGroup _result;
      // moveToFirst takes the first row after the rewind; any later rows with the same section_ref
      // are not returned.
      if(_cursor.moveToFirst()) {
        final GlossaryItemRoomEntity _tmpSection;
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfChapter) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfOrderValue) && _cursor.isNull(_cursorIndexOfSectionRef) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfSubType)) {
          _tmpSection = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpChapter;
          _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final int _tmpOrderValue;
          _tmpOrderValue = _cursor.getInt(_cursorIndexOfOrderValue);
          final String _tmpSectionRef;
          _tmpSectionRef = _cursor.getString(_cursorIndexOfSectionRef);
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final int _tmpSub_type;
          _tmpSub_type = _cursor.getInt(_cursorIndexOfSubType);
          _tmpSection = new GlossaryItemRoomEntity(_tmpId,_tmpChapter,_tmpTitle,_tmpOrderValue,_tmpSectionRef,_tmpType,_tmpSub_type);
        }
        // A null id or a key absent from the map falls back to an empty list, so the group never
        // carries null items.
        ArrayList<ItemDetail> _tmpItemsCollection_1 = null;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _key_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpItemsCollection_1 = _collectionItems.get(_key_1);
        }
        if (_tmpItemsCollection_1 == null) {
          _tmpItemsCollection_1 = new ArrayList<ItemDetail>();
        }
        _result = new SectionGroup();
        _result.setSection(_tmpSection);
        _result.setItems(_tmpItemsCollection_1);
      } else {
        // No matching rows give null rather than an empty group.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same two-pass shape as listByChapterTypeAndSubType but without the chapter filter; this SQL
  // has no ORDER BY, so the order of groups is whatever SQLite returns.
  @Override
  public Single<List<SectionGroup>> listByTypeAndSubType(final int type, final int subType) {
    final String _sql = "select * from glossary_item where type = ? AND sub_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, subType);
    return RxRoom.createSingle(new Callable<List<SectionGroup>>() {
      @Override
      public List<SectionGroup> call() throws Exception {
        // The transaction covers the main SELECT and every child query made through
        // fetchGlossaryTexts.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfOrderValue = CursorUtil.getColumnIndexOrThrow(_cursor, "order_value");
            final int _cursorIndexOfSectionRef = CursorUtil.getColumnIndexOrThrow(_cursor, "section_ref");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
            // One placeholder list per distinct id; fetchGlossaryTexts fills them before the
            // groups are built.
            final LongSparseArray<ArrayList<ItemDetail>> _collectionItems = new LongSparseArray<ArrayList<ItemDetail>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _key = _cursor.getLong(_cursorIndexOfId);
                ArrayList<ItemDetail> _tmpItemsCollection = _collectionItems.get(_key);
                if (_tmpItemsCollection == null) {
                  _tmpItemsCollection = new ArrayList<ItemDetail>();
                  _collectionItems.put(_key, _tmpItemsCollection);
                }
              }
            }
            _cursor.moveToPosition(-1);
            // Fills the lists in _collectionItems in place before the loop below attaches them to
            // groups.
            fetchGlossaryTexts(_collectionItems);
            final List<SectionGroup> _result = new ArrayList<SectionGroup>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final GlossaryItemRoomEntity _tmpSection;
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfChapter) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfOrderValue) && _cursor.isNull(_cursorIndexOfSectionRef) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfSubType)) {
                _tmpSection = null;
              } else {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpChapter;
                _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final int _tmpOrderValue;
                _tmpOrderValue = _cursor.getInt(_cursorIndexOfOrderValue);
                final String _tmpSectionRef;
                _tmpSectionRef = _cursor.getString(_cursorIndexOfSectionRef);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final int _tmpSub_type;
                _tmpSub_type = _cursor.getInt(_cursorIndexOfSubType);
                _tmpSection = new GlossaryItemRoomEntity(_tmpId,_tmpChapter,_tmpTitle,_tmpOrderValue,_tmpSectionRef,_tmpType,_tmpSub_type);
              }
              ArrayList<ItemDetail> _tmpItemsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _key_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpItemsCollection_1 = _collectionItems.get(_key_1);
              }
              // Rows with a null id get an empty list here rather than null.
              if (_tmpItemsCollection_1 == null) {
                _tmpItemsCollection_1 = new ArrayList<ItemDetail>();
              }
              final SectionGroup _item_1 = new SectionGroup();
              _item_1.setSection(_tmpSection);
              _item_1.setItems(_tmpItemsCollection_1);
              _result.add(_item_1);
            }
            // Reached only when every child query succeeded; an exception skips it and
            // endTransaction rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Appends each asset row to the list stored under its glossary_text key in _map. Keys with no
  // rows keep their empty list, and rows whose key is null or not in the map are skipped. Nothing
  // is returned; results reach the caller only through the lists.
  private void fetchAssets(final LongSparseArray<ArrayList<AssetRecord>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Query in batches of at most 999 keys.
    if (_map.size() > 999) {
      // The inner map holds the same list objects as _map, so the recursive calls fill the
      // caller's lists. With 2500 keys the loop sends batches of 999 and 999, and the check after
      // the loop sends the remaining 502.
      LongSparseArray<ArrayList<AssetRecord>> _tmpInnerMap =
          new LongSparseArray<ArrayList<AssetRecord>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchAssets(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<AssetRecord>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch; when the key count is an exact multiple of 999 the counter
      // is 0 here and nothing is left to send.
      if (_tmpIndex > 0) {
        fetchAssets(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder per key follows; with 3 keys the clause ends in IN (?,?,?).
    _stringBuilder.append("SELECT `id`,`cross_ref`,`glossary_text`,`content`,`asset_ref`,`title`,`caption`,`source`,`link` FROM `asset` WHERE `glossary_text` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the IN list takes arguments, so the count equals the number of keys, at most 999 after
    // the split above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the sparse array's index order, which is ascending key order; the order
    // has no effect on which rows the IN clause matches.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // A single pass over the rows is enough here, so no in-memory copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing; without the key column no row can be
      // matched to a list, so every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "glossary_text");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfCrossRef = CursorUtil.getColumnIndex(_cursor, "cross_ref");
      final int _cursorIndexOfGlossaryText = CursorUtil.getColumnIndex(_cursor, "glossary_text");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
      final int _cursorIndexOfAssetRef = CursorUtil.getColumnIndex(_cursor, "asset_ref");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndex(_cursor, "caption");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndex(_cursor, "source");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndex(_cursor, "link");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Rows are matched by key; a row whose key is not in this map is dropped.
          final ArrayList<AssetRecord> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final int _tmpId;
            // A missing column falls back to 0 for int fields and null for string fields, so the
            // record is still built.
            if (_cursorIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final int _tmpCrossRef;
            if (_cursorIndexOfCrossRef == -1) {
              _tmpCrossRef = 0;
            } else {
              _tmpCrossRef = _cursor.getInt(_cursorIndexOfCrossRef);
            }
            final int _tmpGlossaryText;
            if (_cursorIndexOfGlossaryText == -1) {
              _tmpGlossaryText = 0;
            } else {
              _tmpGlossaryText = _cursor.getInt(_cursorIndexOfGlossaryText);
            }
            final int _tmpContent;
            if (_cursorIndexOfContent == -1) {
              _tmpContent = 0;
            } else {
              _tmpContent = _cursor.getInt(_cursorIndexOfContent);
            }
            final String _tmpAssetRef;
            if (_cursorIndexOfAssetRef == -1) {
              _tmpAssetRef = null;
            } else {
              _tmpAssetRef = _cursor.getString(_cursorIndexOfAssetRef);
            }
            final String _tmpTitle;
            if (_cursorIndexOfTitle == -1) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpCaption;
            if (_cursorIndexOfCaption == -1) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            }
            final String _tmpSource;
            if (_cursorIndexOfSource == -1) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpLink;
            if (_cursorIndexOfLink == -1) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final AssetRecord _item_1;
            _item_1 = new AssetRecord(_tmpId,_tmpCrossRef,_tmpGlossaryText,_tmpContent,_tmpAssetRef,_tmpTitle,_tmpCaption,_tmpSource,_tmpLink);
            // Appending to the shared list fills the caller's list directly; several rows with one
            // key all land in the same list in cursor order.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closing in finally also covers the early return when the key column is missing.
      _cursor.close();
    }
  }

  // Same batching and in-place fill as fetchAssets, for cross_ref rows keyed by glossary_text into
  // CrossRefRoomEntity lists.
  private void fetchCrossRefs(final LongSparseArray<ArrayList<CrossRefRoomEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Query in batches of at most 999 keys.
    if (_map.size() > 999) {
      // The batch maps share list objects with _map, so recursive calls fill the caller's lists;
      // 1000 keys are sent as one batch of 999 and then one of 1.
      LongSparseArray<ArrayList<CrossRefRoomEntity>> _tmpInnerMap =
          new LongSparseArray<ArrayList<CrossRefRoomEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchCrossRefs(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<CrossRefRoomEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchCrossRefs(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The number of placeholders equals the number of keys in this call, never more than 999.
    _stringBuilder.append("SELECT `id`,`glossary_text`,`content`,`section_ref` FROM `cross_ref` WHERE `glossary_text` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without the glossary_text column nothing can be attached, so the method returns with the
      // lists untouched.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "glossary_text");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfGlossaryText = CursorUtil.getColumnIndex(_cursor, "glossary_text");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
      final int _cursorIndexOfSectionRef = CursorUtil.getColumnIndex(_cursor, "section_ref");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Rows whose key is not among this call's keys are skipped.
          final ArrayList<CrossRefRoomEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final int _tmpId;
            // Missing columns default to 0 or null instead of failing the load.
            if (_cursorIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final int _tmpGlossaryText;
            if (_cursorIndexOfGlossaryText == -1) {
              _tmpGlossaryText = 0;
            } else {
              _tmpGlossaryText = _cursor.getInt(_cursorIndexOfGlossaryText);
            }
            final int _tmpContent;
            if (_cursorIndexOfContent == -1) {
              _tmpContent = 0;
            } else {
              _tmpContent = _cursor.getInt(_cursorIndexOfContent);
            }
            final String _tmpSectionRef;
            if (_cursorIndexOfSectionRef == -1) {
              _tmpSectionRef = null;
            } else {
              _tmpSectionRef = _cursor.getString(_cursorIndexOfSectionRef);
            }
            final CrossRefRoomEntity _item_1;
            _item_1 = new CrossRefRoomEntity(_tmpId,_tmpGlossaryText,_tmpContent,_tmpSectionRef);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same batching and in-place fill as fetchAssets, for intra_ref rows keyed by glossary_text into
  // IntraRefRoomEntity lists.
  private void fetchIntraRefs(final LongSparseArray<ArrayList<IntraRefRoomEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Query in batches of at most 999 keys.
    if (_map.size() > 999) {
      // The batch maps share list objects with _map, so filling a batch fills the caller's lists.
      LongSparseArray<ArrayList<IntraRefRoomEntity>> _tmpInnerMap =
          new LongSparseArray<ArrayList<IntraRefRoomEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchIntraRefs(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<IntraRefRoomEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchIntraRefs(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the columns the IntraRefRoomEntity constructor needs, filtered by the parent text
    // ids bound below.
    _stringBuilder.append("SELECT `id`,`glossary_text`,`content`,`chapter_ref`,`intra_ref_id`,`para_id` FROM `intra_ref` WHERE `glossary_text` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Returns with empty lists when the key column is absent from the result.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "glossary_text");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfGlossaryText = CursorUtil.getColumnIndex(_cursor, "glossary_text");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
      final int _cursorIndexOfChapterRef = CursorUtil.getColumnIndex(_cursor, "chapter_ref");
      final int _cursorIndexOfIntraRefId = CursorUtil.getColumnIndex(_cursor, "intra_ref_id");
      final int _cursorIndexOfParaId = CursorUtil.getColumnIndex(_cursor, "para_id");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<IntraRefRoomEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final int _tmpId;
            // Missing columns default to 0 for ints and null for strings.
            if (_cursorIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final int _tmpGlossaryText;
            if (_cursorIndexOfGlossaryText == -1) {
              _tmpGlossaryText = 0;
            } else {
              _tmpGlossaryText = _cursor.getInt(_cursorIndexOfGlossaryText);
            }
            final int _tmpContent;
            if (_cursorIndexOfContent == -1) {
              _tmpContent = 0;
            } else {
              _tmpContent = _cursor.getInt(_cursorIndexOfContent);
            }
            final String _tmpChapterRef;
            if (_cursorIndexOfChapterRef == -1) {
              _tmpChapterRef = null;
            } else {
              _tmpChapterRef = _cursor.getString(_cursorIndexOfChapterRef);
            }
            final String _tmpIntraRefId;
            if (_cursorIndexOfIntraRefId == -1) {
              _tmpIntraRefId = null;
            } else {
              _tmpIntraRefId = _cursor.getString(_cursorIndexOfIntraRefId);
            }
            final String _tmpParaId;
            if (_cursorIndexOfParaId == -1) {
              _tmpParaId = null;
            } else {
              _tmpParaId = _cursor.getString(_cursorIndexOfParaId);
            }
            final IntraRefRoomEntity _item_1;
            _item_1 = new IntraRefRoomEntity(_tmpId,_tmpGlossaryText,_tmpContent,_tmpChapterRef,_tmpIntraRefId,_tmpParaId);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same batching and in-place fill as fetchAssets, for style rows keyed by glossary_text into
  // StyleRecord lists.
  private void fetchStyles(final LongSparseArray<ArrayList<StyleRecord>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Query in batches of at most 999 keys.
    if (_map.size() > 999) {
      // The batch maps share list objects with _map, so the recursive calls fill the caller's
      // lists.
      LongSparseArray<ArrayList<StyleRecord>> _tmpInnerMap =
          new LongSparseArray<ArrayList<StyleRecord>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchStyles(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<StyleRecord>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchStyles(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the columns the StyleRecord constructor needs, filtered by the parent text ids bound
    // below.
    _stringBuilder.append("SELECT `id`,`glossary_text`,`content`,`style_type`,`html_content` FROM `style` WHERE `glossary_text` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Returns with empty lists when the key column is absent from the result.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "glossary_text");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfGlossaryText = CursorUtil.getColumnIndex(_cursor, "glossary_text");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
      final int _cursorIndexOfStyleType = CursorUtil.getColumnIndex(_cursor, "style_type");
      final int _cursorIndexOfHtmlContent = CursorUtil.getColumnIndex(_cursor, "html_content");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<StyleRecord> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final int _tmpId;
            // Missing columns default to 0 or null, so a record is still built for each matched
            // row.
            if (_cursorIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final int _tmpGlossaryText;
            if (_cursorIndexOfGlossaryText == -1) {
              _tmpGlossaryText = 0;
            } else {
              _tmpGlossaryText = _cursor.getInt(_cursorIndexOfGlossaryText);
            }
            final int _tmpContent;
            if (_cursorIndexOfContent == -1) {
              _tmpContent = 0;
            } else {
              _tmpContent = _cursor.getInt(_cursorIndexOfContent);
            }
            final String _tmpStyleType;
            if (_cursorIndexOfStyleType == -1) {
              _tmpStyleType = null;
            } else {
              _tmpStyleType = _cursor.getString(_cursorIndexOfStyleType);
            }
            final String _tmpHtmlContent;
            if (_cursorIndexOfHtmlContent == -1) {
              _tmpHtmlContent = null;
            } else {
              _tmpHtmlContent = _cursor.getString(_cursorIndexOfHtmlContent);
            }
            final StyleRecord _item_1;
            _item_1 = new StyleRecord(_tmpId,_tmpGlossaryText,_tmpContent,_tmpStyleType,_tmpHtmlContent);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads glossary_text rows whose glossary_item is a key of _map and appends one ItemDetail per
  // row to that key's list, after loading each text's assets, cross refs, intra refs and styles by
  // the text's own id. Loads therefore nest two levels: a list method fills this map, and this
  // method fills four maps of its own.
  private void fetchGlossaryTexts(final LongSparseArray<ArrayList<ItemDetail>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Query in batches of at most 999 keys.
    if (_map.size() > 999) {
      // Splits more than 999 keys into batches whose maps share list objects with _map, so each
      // recursive call fills the caller's lists.
      LongSparseArray<ArrayList<ItemDetail>> _tmpInnerMap =
          new LongSparseArray<ArrayList<ItemDetail>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchGlossaryTexts(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ItemDetail>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchGlossaryTexts(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Parent items are matched through the glossary_item column, not through the text's own id.
    _stringBuilder.append("SELECT `id`,`glossary_item`,`text`,`order_text` FROM `glossary_text` WHERE `glossary_item` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Passing true allows an in-memory copy, since the rows below are walked twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Rows are grouped under glossary_item, the parent item id; without that column nothing can
      // be attached, so the lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "glossary_item");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfGlossaryItem = CursorUtil.getColumnIndex(_cursor, "glossary_item");
      final int _cursorIndexOfText = CursorUtil.getColumnIndex(_cursor, "text");
      final int _cursorIndexOfOrderText = CursorUtil.getColumnIndex(_cursor, "order_text");
      // Four maps keyed by the text's own id, each holding its own list per text, so each child
      // table fills a separate list.
      final LongSparseArray<ArrayList<AssetRecord>> _collectionAssets = new LongSparseArray<ArrayList<AssetRecord>>();
      final LongSparseArray<ArrayList<CrossRefRoomEntity>> _collectionTexts = new LongSparseArray<ArrayList<CrossRefRoomEntity>>();
      final LongSparseArray<ArrayList<IntraRefRoomEntity>> _collectionLinks = new LongSparseArray<ArrayList<IntraRefRoomEntity>>();
      final LongSparseArray<ArrayList<StyleRecord>> _collectionImages = new LongSparseArray<ArrayList<StyleRecord>>();
      while (_cursor.moveToNext()) {
        // Texts with a null id get no entry in any of the four maps and later receive empty child
        // lists.
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<AssetRecord> _tmpCategoriesCollection = _collectionAssets.get(_tmpKey);
          if (_tmpCategoriesCollection == null) {
            _tmpCategoriesCollection = new ArrayList<AssetRecord>();
            _collectionAssets.put(_tmpKey, _tmpCategoriesCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<CrossRefRoomEntity> _tmpTextsCollection = _collectionTexts.get(_tmpKey_1);
          if (_tmpTextsCollection == null) {
            _tmpTextsCollection = new ArrayList<CrossRefRoomEntity>();
            _collectionTexts.put(_tmpKey_1, _tmpTextsCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<IntraRefRoomEntity> _tmpLinksCollection = _collectionLinks.get(_tmpKey_2);
          if (_tmpLinksCollection == null) {
            _tmpLinksCollection = new ArrayList<IntraRefRoomEntity>();
            _collectionLinks.put(_tmpKey_2, _tmpLinksCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<StyleRecord> _tmpImagesCollection = _collectionImages.get(_tmpKey_3);
          if (_tmpImagesCollection == null) {
            _tmpImagesCollection = new ArrayList<StyleRecord>();
            _collectionImages.put(_tmpKey_3, _tmpImagesCollection);
          }
        }
      }
      // Rewind so the second pass sees the first row again.
      _cursor.moveToPosition(-1);
      // All four child loads finish before any ItemDetail is built, so each detail receives lists
      // that are already filled. They run one after another on the same database, inside the
      // caller's transaction when there is one.
      fetchAssets(_collectionAssets);
      fetchCrossRefs(_collectionTexts);
      fetchIntraRefs(_collectionLinks);
      fetchStyles(_collectionImages);
      while (_cursor.moveToNext()) {
        // Rows with a null glossary_item, or one that is not a key of _map, produce no ItemDetail.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey_4 = _cursor.getLong(_itemKeyIndex);
          ArrayList<ItemDetail> _tmpRelation = _map.get(_tmpKey_4);
          if (_tmpRelation != null) {
            final GlossaryTextRoomEntity _tmpMedia;
            // Media is built when at least one of its four columns exists and is non-null;
            // otherwise the detail carries null media but still gets child lists.
            if ((_cursorIndexOfId != -1 && !_cursor.isNull(_cursorIndexOfId)) || (_cursorIndexOfGlossaryItem != -1 && !_cursor.isNull(_cursorIndexOfGlossaryItem)) || (_cursorIndexOfText != -1 && !_cursor.isNull(_cursorIndexOfText)) || (_cursorIndexOfOrderText != -1 && !_cursor.isNull(_cursorIndexOfOrderText))) {
              final int _tmpId;
              if (_cursorIndexOfId == -1) {
                _tmpId = 0;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId);
              }
              final int _tmpGlossaryItem;
              if (_cursorIndexOfGlossaryItem == -1) {
                _tmpGlossaryItem = 0;
              } else {
                _tmpGlossaryItem = _cursor.getInt(_cursorIndexOfGlossaryItem);
              }
              final String _tmpText;
              if (_cursorIndexOfText == -1) {
                _tmpText = null;
              } else {
                _tmpText = _cursor.getString(_cursorIndexOfText);
              }
              final int _tmpOrderText;
              if (_cursorIndexOfOrderText == -1) {
                _tmpOrderText = 0;
              } else {
                _tmpOrderText = _cursor.getInt(_cursorIndexOfOrderText);
              }
              _tmpMedia = new GlossaryTextRoomEntity(_tmpId,_tmpGlossaryItem,_tmpText,_tmpOrderText);
            } else {
              _tmpMedia = null;
            }
            // Each child list comes from its map by text id, or is a new empty list when the id is
            // null, so no setter receives null.
            ArrayList<AssetRecord> _tmpCategoriesCollection_1 = null;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _key = _cursor.getLong(_cursorIndexOfId);
              _tmpCategoriesCollection_1 = _collectionAssets.get(_key);
            }
            if (_tmpCategoriesCollection_1 == null) {
              _tmpCategoriesCollection_1 = new ArrayList<AssetRecord>();
            }
            ArrayList<CrossRefRoomEntity> _tmpTextsCollection_1 = null;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _key_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpTextsCollection_1 = _collectionTexts.get(_key_1);
            }
            if (_tmpTextsCollection_1 == null) {
              _tmpTextsCollection_1 = new ArrayList<CrossRefRoomEntity>();
            }
            ArrayList<IntraRefRoomEntity> _tmpLinksCollection_1 = null;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _key_2 = _cursor.getLong(_cursorIndexOfId);
              _tmpLinksCollection_1 = _collectionLinks.get(_key_2);
            }
            if (_tmpLinksCollection_1 == null) {
              _tmpLinksCollection_1 = new ArrayList<IntraRefRoomEntity>();
            }
            ArrayList<StyleRecord> _tmpImagesCollection_1 = null;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _key_3 = _cursor.getLong(_cursorIndexOfId);
              _tmpImagesCollection_1 = _collectionImages.get(_key_3);
            }
            if (_tmpImagesCollection_1 == null) {
              _tmpImagesCollection_1 = new ArrayList<StyleRecord>();
            }
            // Asset records go to setCategories, cross refs to setTexts, intra refs to setLinks
            // and styles to setImages.
            final ItemDetail _item_1 = new ItemDetail();
            _item_1.setMedia(_tmpMedia);
            _item_1.setCategories(_tmpCategoriesCollection_1);
            _item_1.setTexts(_tmpTextsCollection_1);
            _item_1.setLinks(_tmpLinksCollection_1);
            _item_1.setImages(_tmpImagesCollection_1);
            // Appending fills the list the calling method already holds; details follow the row
            // order of this query, which has no ORDER BY.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closing in finally also covers the early return when the glossary_item column is missing.
      _cursor.close();
    }
  }
}
