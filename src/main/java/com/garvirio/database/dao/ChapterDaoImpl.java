/*
 * Reads chapter rows and their related tables into nested objects. findById and findByName return
 * one ArticleMeta or null. observeById returns LiveData whose Callable reads chapter rows by
 * home_section inside one transaction, fills child lists through private loaders, and runs again
 * when any of twelve listed tables changes. Each loader receives a LongSparseArray that maps a
 * parent key to an empty list, queries its table with IN lists of at most 999 keys, loads its own
 * children first where it has any, and then appends one object per matching row. The lists are
 * shared by reference, so children filled deep down reach the top-level result.
 */
package com.garvirio.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.garvirio.database.ArticleMeta;
import com.garvirio.database.AssetRecord;
import com.garvirio.database.CategoryInfo;
import com.garvirio.database.Category;
import com.garvirio.database.Content2;
import com.garvirio.database.CrossRefRoomEntity;
import com.garvirio.database.GlossaryItemRoomEntity;
import com.garvirio.database.GlossaryTextRoomEntity;
import com.garvirio.database.IntraRefRoomEntity;
import com.garvirio.database.ItemRecord;
import com.garvirio.database.Note;
import com.garvirio.database.StyleRecord;
import com.garvirio.database.model.ArticleResponse;
import com.garvirio.database.model.CategoryNode;
import com.garvirio.database.model.CategoryTree;
import com.garvirio.database.model.ItemDetail;
import com.garvirio.database.model.PageContent;
import com.garvirio.database.model.SectionGroup;
import com.garvirio.database.model.TopicBundle;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * The only state is the database handle, so concurrent calls share nothing except that handle and
 * the maps each call creates for itself. The private loaders are reached only from observeById and
 * from one another.
 */
public final class ChapterDaoImpl implements LookupDao {
  /**
   * Every query, transaction and invalidation-tracker lookup in this class goes through this one
   * handle.
   */
  private final RoomDatabase __db;

  /**
   * Only stores the database; no query runs until one of the interface methods is called.
   */
  public ChapterDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Looks up one chapter row by its id column and maps it to ArticleMeta, or returns null when no
   * row matches. It runs synchronously on the calling thread, so it must not be called where
   * blocking is disallowed.
   */
  @Override
  public ArticleMeta findById(Integer id) {
    // Selects every column, but only eight are read below, and each of the eight must be present
    // or the column lookups throw.
    final String _sql = "select * from chapter where id = ?";
    // Takes a statement from the library's pool, sized for one argument; release() in the finally
    // block hands it back, so the statement must not be touched after the method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and because id = NULL is never true in SQL, no row matches and the
    // method returns null instead of throwing.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    // Throws when called from inside a suspending transaction, so this blocking lookup is only
    // usable by blocking callers.
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the cursor as the database returns it, with no in-memory copy,
    // because the rows are read once front to back. The null argument means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are resolved by name once, before any row is read; the OrThrow variant turns a
      // missing column into an exception instead of a -1 index that would break the reads below.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfChapterRef = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_ref");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfHomeSection = CursorUtil.getColumnIndexOrThrow(_cursor, "home_section");
      final int _cursorIndexOfOutline = CursorUtil.getColumnIndexOrThrow(_cursor, "outline");
      final ArticleMeta _result;
      // moveToFirst is false on an empty result, which selects the null branch. When rows exist
      // only the first is mapped, so if two rows share an id the caller gets whichever the
      // database yields first.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpChapterRef;
        _tmpChapterRef = _cursor.getString(_cursorIndexOfChapterRef);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final String _tmpLang;
        _tmpLang = _cursor.getString(_cursorIndexOfLang);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        final int _tmpHomeSection;
        _tmpHomeSection = _cursor.getInt(_cursorIndexOfHomeSection);
        final int _tmpOutline;
        _tmpOutline = _cursor.getInt(_cursorIndexOfOutline);
        // Values go in the constructor's positional order; swapping two of the String arguments
        // here would still compile but would silently mix up fields.
        _result = new ArticleMeta(_tmpId,_tmpTitle,_tmpChapterRef,_tmpFileName,_tmpLang,_tmpVersion,_tmpHomeSection,_tmpOutline);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and then the pooled statement released on every exit, including when
      // a column lookup throws, so neither is leaked.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping as findById, but matched on the title column, so callers get the first chapter
   * whose title compares equal to the argument.
   */
  @Override
  public ArticleMeta findByName(String title) {
    // A title is not the row key, so several rows can match; the code below keeps only the first.
    final String _sql = "select * from chapter where title = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null title binds NULL, which title = ? never matches, so the method returns null rather
    // than failing.
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    __db.assertNotSuspendingTransaction();
    // Read once in order, so no in-memory copy of the cursor is requested.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfChapterRef = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_ref");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfHomeSection = CursorUtil.getColumnIndexOrThrow(_cursor, "home_section");
      final int _cursorIndexOfOutline = CursorUtil.getColumnIndexOrThrow(_cursor, "outline");
      final ArticleMeta _result;
      // An empty result yields null; otherwise the first row's eight columns become one
      // ArticleMeta, read exactly as findById reads them.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpChapterRef;
        _tmpChapterRef = _cursor.getString(_cursorIndexOfChapterRef);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final String _tmpLang;
        _tmpLang = _cursor.getString(_cursorIndexOfLang);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        final int _tmpHomeSection;
        _tmpHomeSection = _cursor.getInt(_cursorIndexOfHomeSection);
        final int _tmpOutline;
        _tmpOutline = _cursor.getInt(_cursorIndexOfOutline);
        _result = new ArticleMeta(_tmpId,_tmpTitle,_tmpChapterRef,_tmpFileName,_tmpLang,_tmpVersion,_tmpHomeSection,_tmpOutline);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The statement goes back to the pool only after its cursor is closed, on normal and
      // exceptional exits alike.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData that rebuilds the whole chapter tree for chapters whose home_section equals
   * the argument. Nothing is queried here: the Callable runs on a background executor when the
   * LiveData gains an active observer, and again after any listed table is invalidated.
   */
  @Override
  public LiveData<ArticleResponse> observeById(final int id) {
    // The argument is compared with home_section, not with the id column, so the rows returned are
    // those whose home_section value equals it.
    final String _sql = "select * from chapter where home_section = ?";
    // The statement is acquired and bound once, outside the Callable, so every later evaluation
    // reuses the same bound value. An int parameter cannot be null, so no NULL branch is needed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // A write to any of these twelve tables invalidates the LiveData and schedules a new call().
    // The list covers every table the loaders read; a table left out would let changes to it go
    // unnoticed. The true argument tells the tracker that the Callable runs in a transaction, so
    // the library runs it on the database's transaction executor.
    return __db.getInvalidationTracker().createLiveData(new String[] {"asset","cross_ref","intra_ref","style","glossary_text","glossary_item","content","item","paragraph","section","outline","chapter"}, true, new Callable<ArticleResponse>() {
      @Override
      public ArticleResponse call() throws Exception {
        // Everything from the chapter query through all nested loader queries runs between
        // __db.beginTransaction() here and __db.endTransaction() in the outer finally. Because call() can run repeatedly, this
        // bracket is entered once per evaluation.
        __db.beginTransaction();
        try {
          // Here true lets the library copy the rows into memory, which suits this cursor because
          // it is read again after the loaders have run their own queries.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfChapterRef = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_ref");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfHomeSection = CursorUtil.getColumnIndexOrThrow(_cursor, "home_section");
            final int _cursorIndexOfOutline = CursorUtil.getColumnIndexOrThrow(_cursor, "outline");
            // Maps a chapter id to the list that will hold SectionGroup objects.
            // loadGlossaryItemsByChapter fills these lists, and the result exposes them through
            // setChapters.
            final LongSparseArray<ArrayList<SectionGroup>> _collectionChapters = new LongSparseArray<ArrayList<SectionGroup>>();
            // Keyed by the same chapter id, but filled with CategoryTree objects built from
            // section rows by loadSectionsByChapter.
            final LongSparseArray<ArrayList<CategoryTree>> _collectionCategories = new LongSparseArray<ArrayList<CategoryTree>>();
            // Keyed by the chapter's outline value, not by its id; loadOutlinesById matches these
            // keys against outline.id.
            final LongSparseArray<ArrayList<Note>> _collectionNotes = new LongSparseArray<ArrayList<Note>>();
            // First pass: only keys are gathered, one empty list per distinct key. Each child
            // table can then be queried once with an IN list instead of once per chapter row.
            while (_cursor.moveToNext()) {
              // A row with a NULL id adds no key here; later it receives fresh empty lists instead
              // of loaded children.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                // Looking a key up before inserting it keeps one list per key. Two rows with id 7
                // would share the same list, and 7 would be bound only once in the IN query.
                ArrayList<SectionGroup> _tmpChaptersCollection = _collectionChapters.get(_tmpKey);
                if (_tmpChaptersCollection == null) {
                  _tmpChaptersCollection = new ArrayList<SectionGroup>();
                  _collectionChapters.put(_tmpKey, _tmpChaptersCollection);
                }
              }
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                ArrayList<CategoryTree> _tmpCategoriesCollection = _collectionCategories.get(_tmpKey_1);
                if (_tmpCategoriesCollection == null) {
                  _tmpCategoriesCollection = new ArrayList<CategoryTree>();
                  _collectionCategories.put(_tmpKey_1, _tmpCategoriesCollection);
                }
              }
              // The outline key comes from another column. A chapter with id 7 and outline 3 adds
              // key 7 to both maps above and key 3 to this one.
              if (!_cursor.isNull(_cursorIndexOfOutline)) {
                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfOutline);
                ArrayList<Note> _tmpNotesCollection = _collectionNotes.get(_tmpKey_2);
                if (_tmpNotesCollection == null) {
                  _tmpNotesCollection = new ArrayList<Note>();
                  _collectionNotes.put(_tmpKey_2, _tmpNotesCollection);
                }
              }
            }
            // Puts the cursor back before its first row ahead of the nested queries; the result
            // row is then read through moveToFirst below.
            _cursor.moveToPosition(-1);
            // Each loader fills, in place, the lists already stored in its map. After these three
            // calls the maps built above hold the child data without any entry being reassigned.
            ChapterDaoImpl.this.loadGlossaryItemsByChapter(_collectionChapters);
            // The three loader calls use separate maps and read separate parts of the schema, so
            // their order does not change what any list receives.
            ChapterDaoImpl.this.loadSectionsByChapter(_collectionCategories);
            // Fills the Note lists by outline id. If every outline value was NULL the map is
            // empty, and the loader returns without running a query.
            ChapterDaoImpl.this.loadOutlinesById(_collectionNotes);
            final ArticleResponse _result;
            // Only the first chapter row becomes the result; an empty result set makes the
            // LiveData emit null.
            if (_cursor.moveToFirst()) {
              final ArticleMeta _tmpMeta;
              // ArticleMeta is left null only when all eight columns of the first row are NULL;
              // one non-null value is enough for the row to be mapped in full.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfChapterRef) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfLang) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfHomeSection) && _cursor.isNull(_cursorIndexOfOutline)) {
                _tmpMeta = null;
              } else {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpChapterRef;
                _tmpChapterRef = _cursor.getString(_cursorIndexOfChapterRef);
                final String _tmpFileName;
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                final String _tmpLang;
                _tmpLang = _cursor.getString(_cursorIndexOfLang);
                final String _tmpVersion;
                _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                final int _tmpHomeSection;
                _tmpHomeSection = _cursor.getInt(_cursorIndexOfHomeSection);
                final int _tmpOutline;
                _tmpOutline = _cursor.getInt(_cursorIndexOfOutline);
                _tmpMeta = new ArticleMeta(_tmpId,_tmpTitle,_tmpChapterRef,_tmpFileName,_tmpLang,_tmpVersion,_tmpHomeSection,_tmpOutline);
              }
              ArrayList<SectionGroup> _tmpChaptersCollection_1;
              // Looking the row's id up in the map returns the list filled by
              // loadGlossaryItemsByChapter. A NULL id, or an id with no entry, falls through to
              // the empty-list fallback below.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                _tmpChaptersCollection_1 = _collectionChapters.get(_tmpKey_3);
              } else {
                _tmpChaptersCollection_1 = null;
              }
              // Keeps the response free of null lists: when there is no key or no children, a new
              // empty ArrayList is set instead.
              if (_tmpChaptersCollection_1 == null) {
                _tmpChaptersCollection_1 = new ArrayList<SectionGroup>();
              }
              ArrayList<CategoryTree> _tmpCategoriesCollection_1;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                _tmpCategoriesCollection_1 = _collectionCategories.get(_tmpKey_4);
              } else {
                _tmpCategoriesCollection_1 = null;
              }
              if (_tmpCategoriesCollection_1 == null) {
                _tmpCategoriesCollection_1 = new ArrayList<CategoryTree>();
              }
              ArrayList<Note> _tmpNotesCollection_1;
              // Read from the outline column, so the Note list attached is the one keyed by this
              // chapter's outline value, whatever its id is.
              if (!_cursor.isNull(_cursorIndexOfOutline)) {
                final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfOutline);
                _tmpNotesCollection_1 = _collectionNotes.get(_tmpKey_5);
              } else {
                _tmpNotesCollection_1 = null;
              }
              if (_tmpNotesCollection_1 == null) {
                _tmpNotesCollection_1 = new ArrayList<Note>();
              }
              // The response is built with setters only after every loader has finished. Each list
              // handed over is either a filled list from a map or a new empty one.
              _result = new ArticleResponse();
              _result.setMeta(_tmpMeta);
              _result.setChapters(_tmpChaptersCollection_1);
              _result.setCategories(_tmpCategoriesCollection_1);
              _result.setNotes(_tmpNotesCollection_1);
            } else {
              _result = null;
            }
            // __db.setTransactionSuccessful() is reached only after _result has been fully built. An exception from the
            // chapter query, from any nested loader or from a getter skips this line and goes
            // straight to the two finally blocks.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The inner finally closes the cursor before the outer finally runs __db.endTransaction(). This
            // order holds on normal and exceptional exits alike.
            _cursor.close();
          }
        } finally {
          // Runs even when call() throws, so a failed reload never leaves the transaction open on
          // the connection.
          __db.endTransaction();
        }
      }

      // The pooled statement has to outlive any single call(), because the library invokes call()
      // again after each invalidation. For that reason it is released only when this Callable
      // object is finalized.
      @Override
      protected void finalize() {
        // Releasing it earlier, for example at the end of call(), would return the statement to
        // the pool while later evaluations still query with it.
        _statement.release();
      }
    });
  }

  /**
   * Fills the caller's lists with SectionGroup objects, one for each glossary_item row whose
   * chapter column equals a key in _map. Each SectionGroup carries the row as a
   * GlossaryItemRoomEntity and the ItemDetail list that loadGlossaryTextsByItem loads for that
   * row's id.
   */
  private void loadGlossaryItemsByChapter(final LongSparseArray<ArrayList<SectionGroup>> _map) {
    // With no keys there is nothing to match. Returning early also avoids building an IN clause
    // with no placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // More than 999 keys would need more than 999 bound parameters, the classic default SQLite
    // limit on host parameters. The keys are therefore split into batches, and this method calls
    // itself once per batch.
    if (_map.size() > 999) {
      final int _tmpTotal = _map.size();
      // Each batch is a new map, but its values are the caller's own list objects, so rows loaded
      // for a batch land in lists the caller already holds.
      LongSparseArray<ArrayList<SectionGroup>> _tmpCollection = new LongSparseArray<ArrayList<SectionGroup>>(999);
      int _tmpIndex = 0;
      int _tmpCount = 0;
      while (_tmpIndex < _tmpTotal) {
        // Keys are copied in keyAt order, which for a LongSparseArray is ascending, so each batch
        // covers a contiguous run of sorted keys.
        _tmpCollection.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
        _tmpCount++;
        // For example, 2100 keys lead to recursive calls with 999 and 999 keys inside the loop,
        // then one with 102 keys after it. Every call therefore sees at most 999 keys and takes
        // the single-query path.
        if (_tmpCount == 999) {
          loadGlossaryItemsByChapter(_tmpCollection);
          _tmpCollection = new LongSparseArray<ArrayList<SectionGroup>>(999);
          _tmpCount = 0;
        }
        _tmpIndex++;
      }
      // Sends the final partial batch. When the total is an exact multiple of 999, such as 1998,
      // the count is already back to 0 and no empty call is made.
      if (_tmpCount > 0) {
        loadGlossaryItemsByChapter(_tmpCollection);
      }
      // The batched calls have done all the work, so the single-query path below must not also run
      // on the full map.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The matching column is chapter; each returned row is later placed in the list stored under
    // its chapter value.
    _stringBuilder.append("SELECT `id`,`chapter`,`title`,`order_value`,`section_ref`,`type`,`sub_type` FROM `glossary_item` WHERE `chapter` IN (");
    final int _inputSize = _map.size();
    // Appends one ? per key, separated by commas, so three keys produce IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The IN list is the only source of arguments, so the statement is sized to exactly one slot
    // per key.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the same order the placeholders were written; positions start at 1, as SQLite
    // parameter indexes do.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // true lets the library copy the rows into memory, which suits a cursor that is read a second
    // time after the nested load below.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // The key column is looked up leniently. If it is absent, no row can be assigned to a
      // parent, so the method returns and every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "chapter");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Lenient lookups give -1 for an absent column; the entity code below then uses 0 or null
      // for that field instead of failing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndex(_cursor, "chapter");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfOrderValue = CursorUtil.getColumnIndex(_cursor, "order_value");
      final int _cursorIndexOfSectionRef = CursorUtil.getColumnIndex(_cursor, "section_ref");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfSubType = CursorUtil.getColumnIndex(_cursor, "sub_type");
      // Maps each glossary_item id to the list of ItemDetail objects that loadGlossaryTextsByItem
      // will fill.
      final LongSparseArray<ArrayList<ItemDetail>> _collectionItems = new LongSparseArray<ArrayList<ItemDetail>>();
      while (_cursor.moveToNext()) {
        // First pass: only distinct ids are collected. A row with a NULL id gets no entry here and
        // an empty list later.
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<ItemDetail> _tmpItemsCollection = _collectionItems.get(_tmpKey);
          if (_tmpItemsCollection == null) {
            _tmpItemsCollection = new ArrayList<ItemDetail>();
            _collectionItems.put(_tmpKey, _tmpItemsCollection);
          }
        }
      }
      // Rewinds so the second loop starts from the first row again. Without it, moveToNext would
      // already be past the end and no SectionGroup would be built.
      _cursor.moveToPosition(-1);
      // The child query runs before any SectionGroup exists, so the lists attached in the second
      // pass already hold their ItemDetail objects.
      loadGlossaryTextsByItem(_collectionItems);
      while (_cursor.moveToNext()) {
        // A row with a NULL chapter cannot be tied to a parent and is skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
          // A chapter value that is not a key in this call's map gives null, and the row is
          // skipped. With batching, each call only sees the rows its own IN list selected.
          final ArrayList<SectionGroup> _tmpRelation = _map.get(_tmpKey_1);
          if (_tmpRelation != null) {
            final GlossaryItemRoomEntity _item_1;
            // The entity is null only when every column present in the cursor is NULL. One
            // non-null value is enough to build it, with absent columns read as 0 or null.
            if (_cursorIndexOfId != -1 && !_cursor.isNull(_cursorIndexOfId) || _cursorIndexOfChapter != -1 && !_cursor.isNull(_cursorIndexOfChapter) || _cursorIndexOfTitle != -1 && !_cursor.isNull(_cursorIndexOfTitle) || _cursorIndexOfOrderValue != -1 && !_cursor.isNull(_cursorIndexOfOrderValue) || _cursorIndexOfSectionRef != -1 && !_cursor.isNull(_cursorIndexOfSectionRef) || _cursorIndexOfType != -1 && !_cursor.isNull(_cursorIndexOfType) || _cursorIndexOfSubType != -1 && !_cursor.isNull(_cursorIndexOfSubType)) {
              final int _tmpId;
              if (_cursorIndexOfId == -1) {
                _tmpId = 0;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId);
              }
              final int _tmpChapter;
              if (_cursorIndexOfChapter == -1) {
                _tmpChapter = 0;
              } else {
                _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
              }
              final String _tmpTitle;
              if (_cursorIndexOfTitle == -1) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final int _tmpOrderValue;
              if (_cursorIndexOfOrderValue == -1) {
                _tmpOrderValue = 0;
              } else {
                _tmpOrderValue = _cursor.getInt(_cursorIndexOfOrderValue);
              }
              final String _tmpSectionRef;
              if (_cursorIndexOfSectionRef == -1) {
                _tmpSectionRef = null;
              } else {
                _tmpSectionRef = _cursor.getString(_cursorIndexOfSectionRef);
              }
              final int _tmpType;
              if (_cursorIndexOfType == -1) {
                _tmpType = 0;
              } else {
                _tmpType = _cursor.getInt(_cursorIndexOfType);
              }
              final int _tmpSubType;
              if (_cursorIndexOfSubType == -1) {
                _tmpSubType = 0;
              } else {
                _tmpSubType = _cursor.getInt(_cursorIndexOfSubType);
              }
              // Arguments follow the constructor's positional order: int fields of absent columns
              // become 0, and String fields become null.
              _item_1 = new GlossaryItemRoomEntity(_tmpId,_tmpChapter,_tmpTitle,_tmpOrderValue,_tmpSectionRef,_tmpType,_tmpSubType);
            } else {
              _item_1 = null;
            }
            ArrayList<ItemDetail> _tmpItemsCollection_1;
            // The ItemDetail list is looked up by this row's own id, the same key collected in the
            // first pass; a NULL id leads to the empty fallback below.
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              _tmpItemsCollection_1 = _collectionItems.get(_tmpKey_2);
            } else {
              _tmpItemsCollection_1 = null;
            }
            if (_tmpItemsCollection_1 == null) {
              _tmpItemsCollection_1 = new ArrayList<ItemDetail>();
            }
            // Each matching row adds exactly one SectionGroup, even when its entity is null, so a
            // list's size equals the number of its matching rows.
            final SectionGroup _pojo = new SectionGroup();
            _pojo.setSection(_item_1);
            _pojo.setItems(_tmpItemsCollection_1);
            // Appends in cursor order. The query has no ORDER BY, so that order is whatever the
            // database returns.
            _tmpRelation.add(_pojo);
          }
        }
      }
    } finally {
      // Closes the cursor on every exit, including the early return taken when the key column is
      // missing.
      _cursor.close();
    }
  }

  /**
   * Fills each ItemDetail list with one entry for each glossary_text row whose glossary_item value
   * is a key in _map. An entry combines the row, as a GlossaryTextRoomEntity, with four lists
   * loaded for the row's id from the asset, cross_ref, intra_ref and style tables.
   */
  private void loadGlossaryTextsByItem(final LongSparseArray<ArrayList<ItemDetail>> _map) {
    // An empty map ends the call before any SQL is built.
    if (_map.isEmpty()) {
      return;
    }
    // Same batching as the other loaders, so no single IN query binds more than 999 keys.
    if (_map.size() > 999) {
      final int _tmpTotal = _map.size();
      LongSparseArray<ArrayList<ItemDetail>> _tmpCollection = new LongSparseArray<ArrayList<ItemDetail>>(999);
      int _tmpIndex = 0;
      int _tmpCount = 0;
      while (_tmpIndex < _tmpTotal) {
        _tmpCollection.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
        _tmpCount++;
        if (_tmpCount == 999) {
          loadGlossaryTextsByItem(_tmpCollection);
          _tmpCollection = new LongSparseArray<ArrayList<ItemDetail>>(999);
          _tmpCount = 0;
        }
        _tmpIndex++;
      }
      // Keys left over after the last full batch of 999 go into one final call.
      if (_tmpCount > 0) {
        loadGlossaryTextsByItem(_tmpCollection);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only four columns are selected, and GlossaryTextRoomEntity is built from exactly these four.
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
    // The cursor may be copied into memory, because it is rewound and read again after four child
    // loaders have queried other tables.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // If glossary_item is missing from the result, rows cannot be matched to parents, and the
      // method returns with all lists empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "glossary_item");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfGlossaryItem = CursorUtil.getColumnIndex(_cursor, "glossary_item");
      final int _cursorIndexOfText = CursorUtil.getColumnIndex(_cursor, "text");
      final int _cursorIndexOfOrderText = CursorUtil.getColumnIndex(_cursor, "order_text");
      // Keyed by glossary_text id; the AssetRecord lists gathered here are attached to each
      // ItemDetail through setCategories.
      final LongSparseArray<ArrayList<AssetRecord>> _collectionCategories = new LongSparseArray<ArrayList<AssetRecord>>();
      // CrossRefRoomEntity lists per glossary_text id, attached through setTexts.
      final LongSparseArray<ArrayList<CrossRefRoomEntity>> _collectionTexts = new LongSparseArray<ArrayList<CrossRefRoomEntity>>();
      // IntraRefRoomEntity lists per glossary_text id, attached through setLinks.
      final LongSparseArray<ArrayList<IntraRefRoomEntity>> _collectionLinks = new LongSparseArray<ArrayList<IntraRefRoomEntity>>();
      // StyleRecord lists per glossary_text id, attached through setImages.
      final LongSparseArray<ArrayList<StyleRecord>> _collectionImages = new LongSparseArray<ArrayList<StyleRecord>>();
      // All four maps receive the same keys, one per distinct non-null id, so the four child
      // queries bind the same id set.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<AssetRecord> _tmpCategoriesCollection = _collectionCategories.get(_tmpKey);
          if (_tmpCategoriesCollection == null) {
            _tmpCategoriesCollection = new ArrayList<AssetRecord>();
            _collectionCategories.put(_tmpKey, _tmpCategoriesCollection);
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
      // Rewinds so the ItemDetail objects can be built in a fresh pass from the first row.
      _cursor.moveToPosition(-1);
      // The four child loads are independent: each reads a different table by its glossary_text
      // column and fills only the lists in its own map.
      loadAssetsByGlossaryText(_collectionCategories);
      loadCrossRefsByGlossaryText(_collectionTexts);
      loadIntraRefsByGlossaryText(_collectionLinks);
      loadStylesByGlossaryText(_collectionImages);
      while (_cursor.moveToNext()) {
        // A row with a NULL glossary_item has no parent list and is skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey_4 = _cursor.getLong(_itemKeyIndex);
          final ArrayList<ItemDetail> _tmpRelation = _map.get(_tmpKey_4);
          if (_tmpRelation != null) {
            final GlossaryTextRoomEntity _item_1;
            // GlossaryTextRoomEntity is null only when all four selected columns are NULL or
            // absent; otherwise missing fields default to 0 or null.
            if (_cursorIndexOfId != -1 && !_cursor.isNull(_cursorIndexOfId) || _cursorIndexOfGlossaryItem != -1 && !_cursor.isNull(_cursorIndexOfGlossaryItem) || _cursorIndexOfText != -1 && !_cursor.isNull(_cursorIndexOfText) || _cursorIndexOfOrderText != -1 && !_cursor.isNull(_cursorIndexOfOrderText)) {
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
              _item_1 = new GlossaryTextRoomEntity(_tmpId,_tmpGlossaryItem,_tmpText,_tmpOrderText);
            } else {
              _item_1 = null;
            }
            ArrayList<AssetRecord> _tmpCategoriesCollection_1;
            // All four child lists are looked up by the row's id. A NULL id therefore gives four
            // empty lists rather than nulls.
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
              _tmpCategoriesCollection_1 = _collectionCategories.get(_tmpKey_5);
            } else {
              _tmpCategoriesCollection_1 = null;
            }
            if (_tmpCategoriesCollection_1 == null) {
              _tmpCategoriesCollection_1 = new ArrayList<AssetRecord>();
            }
            ArrayList<CrossRefRoomEntity> _tmpTextsCollection_1;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
              _tmpTextsCollection_1 = _collectionTexts.get(_tmpKey_6);
            } else {
              _tmpTextsCollection_1 = null;
            }
            if (_tmpTextsCollection_1 == null) {
              _tmpTextsCollection_1 = new ArrayList<CrossRefRoomEntity>();
            }
            ArrayList<IntraRefRoomEntity> _tmpLinksCollection_1;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
              _tmpLinksCollection_1 = _collectionLinks.get(_tmpKey_7);
            } else {
              _tmpLinksCollection_1 = null;
            }
            if (_tmpLinksCollection_1 == null) {
              _tmpLinksCollection_1 = new ArrayList<IntraRefRoomEntity>();
            }
            ArrayList<StyleRecord> _tmpImagesCollection_1;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_8 = _cursor.getLong(_cursorIndexOfId);
              _tmpImagesCollection_1 = _collectionImages.get(_tmpKey_8);
            } else {
              _tmpImagesCollection_1 = null;
            }
            if (_tmpImagesCollection_1 == null) {
              _tmpImagesCollection_1 = new ArrayList<StyleRecord>();
            }
            // Exactly one ItemDetail is appended for each matching row, and its entity may be
            // null.
            final ItemDetail _pojo = new ItemDetail();
            _pojo.setMedia(_item_1);
            _pojo.setCategories(_tmpCategoriesCollection_1);
            _pojo.setTexts(_tmpTextsCollection_1);
            _pojo.setLinks(_tmpLinksCollection_1);
            _pojo.setImages(_tmpImagesCollection_1);
            _tmpRelation.add(_pojo);
          }
        }
      }
    } finally {
      // Closes the cursor on every path out, the missing-column return included.
      _cursor.close();
    }
  }

  /**
   * Leaf loader: appends one AssetRecord to the list keyed by each asset row's glossary_text
   * value. It starts no further queries, so one forward pass over the cursor is enough.
   */
  private void loadAssetsByGlossaryText(final LongSparseArray<ArrayList<AssetRecord>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Splits key sets above 999 into batches of at most 999 before querying.
    if (_map.size() > 999) {
      final int _tmpTotal = _map.size();
      LongSparseArray<ArrayList<AssetRecord>> _tmpCollection = new LongSparseArray<ArrayList<AssetRecord>>(999);
      int _tmpIndex = 0;
      int _tmpCount = 0;
      while (_tmpIndex < _tmpTotal) {
        _tmpCollection.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
        _tmpCount++;
        if (_tmpCount == 999) {
          loadAssetsByGlossaryText(_tmpCollection);
          _tmpCollection = new LongSparseArray<ArrayList<AssetRecord>>(999);
          _tmpCount = 0;
        }
        _tmpIndex++;
      }
      if (_tmpCount > 0) {
        loadAssetsByGlossaryText(_tmpCollection);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Filters the asset table on glossary_text. loadAssetsByContent reads the same columns from
    // the same table but filters on content.
    _stringBuilder.append("SELECT `id`,`cross_ref`,`glossary_text`,`content`,`asset_ref`,`title`,`caption`,`source`,`link` FROM `asset` WHERE `glossary_text` IN (");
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
    // false: no copy is requested, because this cursor is read only once from front to back.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without a glossary_text column nothing can be matched, so the call ends with no records
      // added.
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
        // Rows with a NULL glossary_text are skipped; the others go to the matching list, if one
        // exists.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<AssetRecord> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            // Unlike the loaders that have children, this one makes no all-NULL check: every
            // matched row yields an AssetRecord, with absent columns set to 0 or null.
            final AssetRecord _item_1;
            final int _tmpId;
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
            // Nine values in constructor order: four ints followed by five Strings.
            _item_1 = new AssetRecord(_tmpId,_tmpCrossRef,_tmpGlossaryText,_tmpContent,_tmpAssetRef,_tmpTitle,_tmpCaption,_tmpSource,_tmpLink);
            // Several rows with the same glossary_text all append to one shared list, in cursor
            // order.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Releases the cursor on every exit.
      _cursor.close();
    }
  }

  /**
   * Leaf loader: adds one CrossRefRoomEntity for each cross_ref row to the list keyed by that
   * row's glossary_text value.
   */
  private void loadCrossRefsByGlossaryText(final LongSparseArray<ArrayList<CrossRefRoomEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Key sets larger than 999 are handled through recursive batches of at most 999.
    if (_map.size() > 999) {
      final int _tmpTotal = _map.size();
      LongSparseArray<ArrayList<CrossRefRoomEntity>> _tmpCollection = new LongSparseArray<ArrayList<CrossRefRoomEntity>>(999);
      int _tmpIndex = 0;
      int _tmpCount = 0;
      while (_tmpIndex < _tmpTotal) {
        _tmpCollection.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
        _tmpCount++;
        if (_tmpCount == 999) {
          loadCrossRefsByGlossaryText(_tmpCollection);
          _tmpCollection = new LongSparseArray<ArrayList<CrossRefRoomEntity>>(999);
          _tmpCount = 0;
        }
        _tmpIndex++;
      }
      if (_tmpCount > 0) {
        loadCrossRefsByGlossaryText(_tmpCollection);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The content column is carried into the entity but plays no part in matching here; only
    // glossary_text is filtered on.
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
    // A single forward pass, so no in-memory copy is needed.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If glossary_text is absent from the result, nothing can be matched and the method returns.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "glossary_text");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfGlossaryText = CursorUtil.getColumnIndex(_cursor, "glossary_text");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
      final int _cursorIndexOfSectionRef = CursorUtil.getColumnIndex(_cursor, "section_ref");
      while (_cursor.moveToNext()) {
        // A row with a NULL key is passed over.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<CrossRefRoomEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            // Always built for a matched row, because leaf loaders make no all-NULL check.
            final CrossRefRoomEntity _item_1;
            final int _tmpId;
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
            // Constructor order is id, glossary_text, content, section_ref.
            _item_1 = new CrossRefRoomEntity(_tmpId,_tmpGlossaryText,_tmpContent,_tmpSectionRef);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the cursor whichever way the method exits.
      _cursor.close();
    }
  }

  /**
   * Leaf loader for intra_ref rows matched on glossary_text; each row becomes an
   * IntraRefRoomEntity in its parent's list.
   */
  private void loadIntraRefsByGlossaryText(final LongSparseArray<ArrayList<IntraRefRoomEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Keeps each IN query at 999 keys or fewer by recursing on batches.
    if (_map.size() > 999) {
      final int _tmpTotal = _map.size();
      LongSparseArray<ArrayList<IntraRefRoomEntity>> _tmpCollection = new LongSparseArray<ArrayList<IntraRefRoomEntity>>(999);
      int _tmpIndex = 0;
      int _tmpCount = 0;
      while (_tmpIndex < _tmpTotal) {
        _tmpCollection.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
        _tmpCount++;
        if (_tmpCount == 999) {
          loadIntraRefsByGlossaryText(_tmpCollection);
          _tmpCollection = new LongSparseArray<ArrayList<IntraRefRoomEntity>>(999);
          _tmpCount = 0;
        }
        _tmpIndex++;
      }
      if (_tmpCount > 0) {
        loadIntraRefsByGlossaryText(_tmpCollection);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Six columns. loadIntraRefsByContent selects the same six but filters on content.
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
    // Read once in order, with no copy requested.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing glossary_text column leaves every list untouched.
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
        // Rows with NULL glossary_text have no parent list and are dropped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<IntraRefRoomEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final IntraRefRoomEntity _item_1;
            final int _tmpId;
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
            // Three ints, then three Strings, in the order the constructor takes them.
            _item_1 = new IntraRefRoomEntity(_tmpId,_tmpGlossaryText,_tmpContent,_tmpChapterRef,_tmpIntraRefId,_tmpParaId);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Cursor closed on every exit.
      _cursor.close();
    }
  }

  /**
   * Leaf loader: appends a StyleRecord for each style row whose glossary_text value is a key in
   * _map.
   */
  private void loadStylesByGlossaryText(final LongSparseArray<ArrayList<StyleRecord>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Recursive batching above 999 keys, as in every other loader here.
    if (_map.size() > 999) {
      final int _tmpTotal = _map.size();
      LongSparseArray<ArrayList<StyleRecord>> _tmpCollection = new LongSparseArray<ArrayList<StyleRecord>>(999);
      int _tmpIndex = 0;
      int _tmpCount = 0;
      while (_tmpIndex < _tmpTotal) {
        _tmpCollection.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
        _tmpCount++;
        if (_tmpCount == 999) {
          loadStylesByGlossaryText(_tmpCollection);
          _tmpCollection = new LongSparseArray<ArrayList<StyleRecord>>(999);
          _tmpCount = 0;
        }
        _tmpIndex++;
      }
      if (_tmpCount > 0) {
        loadStylesByGlossaryText(_tmpCollection);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Five columns; style_type and html_content are read as Strings.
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
    // A single forward pass, so the cursor is not copied.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If glossary_text is not among the result columns, the call ends with nothing added.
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
        // NULL keys cannot be matched and are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<StyleRecord> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final StyleRecord _item_1;
            final int _tmpId;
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
            // One record is built and appended for every matched row, with no all-NULL check.
            _item_1 = new StyleRecord(_tmpId,_tmpGlossaryText,_tmpContent,_tmpStyleType,_tmpHtmlContent);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed even after the early return.
      _cursor.close();
    }
  }

  /**
   * Builds CategoryTree objects from section rows whose chapter value is a key in _map. Each tree
   * wraps the row as CategoryInfo and adds two lists: CategoryNode objects from paragraph rows
   * whose section equals the row's id, and TopicBundle objects from item rows whose section equals
   * that id.
   */
  private void loadSectionsByChapter(final LongSparseArray<ArrayList<CategoryTree>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Batches of at most 999 chapter keys per query.
    if (_map.size() > 999) {
      final int _tmpTotal = _map.size();
      LongSparseArray<ArrayList<CategoryTree>> _tmpCollection = new LongSparseArray<ArrayList<CategoryTree>>(999);
      int _tmpIndex = 0;
      int _tmpCount = 0;
      while (_tmpIndex < _tmpTotal) {
        _tmpCollection.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
        _tmpCount++;
        if (_tmpCount == 999) {
          loadSectionsByChapter(_tmpCollection);
          _tmpCollection = new LongSparseArray<ArrayList<CategoryTree>>(999);
          _tmpCount = 0;
        }
        _tmpIndex++;
      }
      if (_tmpCount > 0) {
        loadSectionsByChapter(_tmpCollection);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Eleven columns are selected, and all of them feed CategoryInfo. parent is read as an int,
    // but this loader groups sections only by chapter.
    _stringBuilder.append("SELECT `id`,`chapter`,`parent`,`title`,`section_ref`,`order_value`,`file_name`,`annotation`,`sub_type`,`cover`,`style_type` FROM `section` WHERE `chapter` IN (");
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
    // true allows an in-memory copy, since this cursor is read again after the paragraph and item
    // subtrees have run their queries.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // If the chapter column is absent, no section can be assigned, and the method returns with
      // every list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "chapter");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndex(_cursor, "chapter");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndex(_cursor, "parent");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfSectionRef = CursorUtil.getColumnIndex(_cursor, "section_ref");
      final int _cursorIndexOfOrderValue = CursorUtil.getColumnIndex(_cursor, "order_value");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndex(_cursor, "file_name");
      final int _cursorIndexOfAnnotation = CursorUtil.getColumnIndex(_cursor, "annotation");
      final int _cursorIndexOfSubType = CursorUtil.getColumnIndex(_cursor, "sub_type");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndex(_cursor, "cover");
      final int _cursorIndexOfStyleType = CursorUtil.getColumnIndex(_cursor, "style_type");
      // Paragraph lists keyed by section id, filled by loadParagraphsBySection.
      final LongSparseArray<ArrayList<CategoryNode>> _collectionSections = new LongSparseArray<ArrayList<CategoryNode>>();
      // Item lists keyed by the same section id, filled by loadItemsBySection.
      final LongSparseArray<ArrayList<TopicBundle>> _collectionTopics = new LongSparseArray<ArrayList<TopicBundle>>();
      // Both maps receive identical key sets from this pass, one entry per distinct non-null
      // section id.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<CategoryNode> _tmpSectionsCollection = _collectionSections.get(_tmpKey);
          if (_tmpSectionsCollection == null) {
            _tmpSectionsCollection = new ArrayList<CategoryNode>();
            _collectionSections.put(_tmpKey, _tmpSectionsCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<TopicBundle> _tmpTopicsCollection = _collectionTopics.get(_tmpKey_1);
          if (_tmpTopicsCollection == null) {
            _tmpTopicsCollection = new ArrayList<TopicBundle>();
            _collectionTopics.put(_tmpKey_1, _tmpTopicsCollection);
          }
        }
      }
      // Rewinds so the second loop can read every section row again; without it no CategoryTree
      // would be built.
      _cursor.moveToPosition(-1);
      // Loads the paragraph subtree, which in turn runs content, item and leaf queries, before any
      // CategoryTree exists.
      loadParagraphsBySection(_collectionSections);
      // Item rows are matched here by their section column. An item row whose paragraph also
      // belongs to one of these sections is loaded again by loadItemsByParagraph and appears in
      // both places.
      loadItemsBySection(_collectionTopics);
      while (_cursor.moveToNext()) {
        // A NULL chapter value leaves the row without a parent, so it is skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey_2 = _cursor.getLong(_itemKeyIndex);
          final ArrayList<CategoryTree> _tmpRelation = _map.get(_tmpKey_2);
          if (_tmpRelation != null) {
            final CategoryInfo _item_1;
            // CategoryInfo is null only when all eleven columns are NULL or absent; one non-null
            // value is enough to build it.
            if (_cursorIndexOfId != -1 && !_cursor.isNull(_cursorIndexOfId) || _cursorIndexOfChapter != -1 && !_cursor.isNull(_cursorIndexOfChapter) || _cursorIndexOfParent != -1 && !_cursor.isNull(_cursorIndexOfParent) || _cursorIndexOfTitle != -1 && !_cursor.isNull(_cursorIndexOfTitle) || _cursorIndexOfSectionRef != -1 && !_cursor.isNull(_cursorIndexOfSectionRef) || _cursorIndexOfOrderValue != -1 && !_cursor.isNull(_cursorIndexOfOrderValue) || _cursorIndexOfFileName != -1 && !_cursor.isNull(_cursorIndexOfFileName) || _cursorIndexOfAnnotation != -1 && !_cursor.isNull(_cursorIndexOfAnnotation) || _cursorIndexOfSubType != -1 && !_cursor.isNull(_cursorIndexOfSubType) || _cursorIndexOfCover != -1 && !_cursor.isNull(_cursorIndexOfCover) || _cursorIndexOfStyleType != -1 && !_cursor.isNull(_cursorIndexOfStyleType)) {
              final int _tmpId;
              if (_cursorIndexOfId == -1) {
                _tmpId = 0;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId);
              }
              final int _tmpChapter;
              if (_cursorIndexOfChapter == -1) {
                _tmpChapter = 0;
              } else {
                _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
              }
              final int _tmpParent;
              if (_cursorIndexOfParent == -1) {
                _tmpParent = 0;
              } else {
                _tmpParent = _cursor.getInt(_cursorIndexOfParent);
              }
              final String _tmpTitle;
              if (_cursorIndexOfTitle == -1) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpSectionRef;
              if (_cursorIndexOfSectionRef == -1) {
                _tmpSectionRef = null;
              } else {
                _tmpSectionRef = _cursor.getString(_cursorIndexOfSectionRef);
              }
              final int _tmpOrderValue;
              if (_cursorIndexOfOrderValue == -1) {
                _tmpOrderValue = 0;
              } else {
                _tmpOrderValue = _cursor.getInt(_cursorIndexOfOrderValue);
              }
              final String _tmpFileName;
              if (_cursorIndexOfFileName == -1) {
                _tmpFileName = null;
              } else {
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
              }
              final String _tmpAnnotation;
              if (_cursorIndexOfAnnotation == -1) {
                _tmpAnnotation = null;
              } else {
                _tmpAnnotation = _cursor.getString(_cursorIndexOfAnnotation);
              }
              final int _tmpSubType;
              if (_cursorIndexOfSubType == -1) {
                _tmpSubType = 0;
              } else {
                _tmpSubType = _cursor.getInt(_cursorIndexOfSubType);
              }
              final String _tmpCover;
              if (_cursorIndexOfCover == -1) {
                _tmpCover = null;
              } else {
                _tmpCover = _cursor.getString(_cursorIndexOfCover);
              }
              final String _tmpStyleType;
              if (_cursorIndexOfStyleType == -1) {
                _tmpStyleType = null;
              } else {
                _tmpStyleType = _cursor.getString(_cursorIndexOfStyleType);
              }
              // Eleven arguments in constructor order; absent int columns give 0 and absent String
              // columns give null.
              _item_1 = new CategoryInfo(_tmpId,_tmpChapter,_tmpParent,_tmpTitle,_tmpSectionRef,_tmpOrderValue,_tmpFileName,_tmpAnnotation,_tmpSubType,_tmpCover,_tmpStyleType);
            } else {
              _item_1 = null;
            }
            ArrayList<CategoryNode> _tmpSectionsCollection_1;
            // Both child lists are found by this row's id. A NULL id or a missing entry falls back
            // to a new empty list.
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              _tmpSectionsCollection_1 = _collectionSections.get(_tmpKey_3);
            } else {
              _tmpSectionsCollection_1 = null;
            }
            if (_tmpSectionsCollection_1 == null) {
              _tmpSectionsCollection_1 = new ArrayList<CategoryNode>();
            }
            ArrayList<TopicBundle> _tmpTopicsCollection_1;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
              _tmpTopicsCollection_1 = _collectionTopics.get(_tmpKey_4);
            } else {
              _tmpTopicsCollection_1 = null;
            }
            if (_tmpTopicsCollection_1 == null) {
              _tmpTopicsCollection_1 = new ArrayList<TopicBundle>();
            }
            // One CategoryTree is appended for each matching section row, even when its info is
            // null.
            final CategoryTree _pojo = new CategoryTree();
            _pojo.setInfo(_item_1);
            _pojo.setChildren(_tmpSectionsCollection_1);
            _pojo.setTopics(_tmpTopicsCollection_1);
            _tmpRelation.add(_pojo);
          }
        }
      }
    } finally {
      // Always closes the cursor, early return included.
      _cursor.close();
    }
  }

  /**
   * Leaf loader: fills Note lists from outline rows whose id is a key in _map; the keys are the
   * chapter outline values gathered in observeById.
   */
  private void loadOutlinesById(final LongSparseArray<ArrayList<Note>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Recursive batching keeps each IN list at 999 outline keys or fewer.
    if (_map.size() > 999) {
      final int _tmpTotal = _map.size();
      LongSparseArray<ArrayList<Note>> _tmpCollection = new LongSparseArray<ArrayList<Note>>(999);
      int _tmpIndex = 0;
      int _tmpCount = 0;
      while (_tmpIndex < _tmpTotal) {
        _tmpCollection.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
        _tmpCount++;
        if (_tmpCount == 999) {
          loadOutlinesById(_tmpCollection);
          _tmpCollection = new LongSparseArray<ArrayList<Note>>(999);
          _tmpCount = 0;
        }
        _tmpIndex++;
      }
      if (_tmpCount > 0) {
        loadOutlinesById(_tmpCollection);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Matches on outline.id itself rather than on a column pointing back at a parent, as the other
    // loaders do.
    _stringBuilder.append("SELECT `id`,`chapter`,`title`,`annotation`,`annotation_order`,`level` FROM `outline` WHERE `id` IN (");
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
    // Read once, so no copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Here the key column is id; if it were absent, the method would return with nothing added.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndex(_cursor, "chapter");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfAnnotation = CursorUtil.getColumnIndex(_cursor, "annotation");
      final int _cursorIndexOfAnnotationOrder = CursorUtil.getColumnIndex(_cursor, "annotation_order");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndex(_cursor, "level");
      while (_cursor.moveToNext()) {
        // Rows with a NULL id cannot match a key and are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<Note> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Note _item_1;
            final int _tmpId;
            if (_cursorIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final int _tmpChapter;
            if (_cursorIndexOfChapter == -1) {
              _tmpChapter = 0;
            } else {
              _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
            }
            final String _tmpTitle;
            if (_cursorIndexOfTitle == -1) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpAnnotation;
            if (_cursorIndexOfAnnotation == -1) {
              _tmpAnnotation = null;
            } else {
              _tmpAnnotation = _cursor.getString(_cursorIndexOfAnnotation);
            }
            // annotation_order and level are read as Strings, whereas the ordering columns of the
            // other tables are read as ints.
            final String _tmpAnnotationOrder;
            if (_cursorIndexOfAnnotationOrder == -1) {
              _tmpAnnotationOrder = null;
            } else {
              _tmpAnnotationOrder = _cursor.getString(_cursorIndexOfAnnotationOrder);
            }
            final String _tmpLevel;
            if (_cursorIndexOfLevel == -1) {
              _tmpLevel = null;
            } else {
              _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
            }
            // Six values in constructor order: two ints, then four Strings.
            _item_1 = new Note(_tmpId,_tmpChapter,_tmpTitle,_tmpAnnotation,_tmpAnnotationOrder,_tmpLevel);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed on every exit.
      _cursor.close();
    }
  }

  /**
   * Builds CategoryNode objects from paragraph rows whose section value is a key in _map. Each
   * node wraps the row as Category and adds two lists: PageContent objects from content rows whose
   * paragraph equals the row's id, and TopicBundle objects from item rows whose paragraph equals
   * that id.
   */
  private void loadParagraphsBySection(final LongSparseArray<ArrayList<CategoryNode>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Section keys are split into batches of at most 999 before querying.
    if (_map.size() > 999) {
      final int _tmpTotal = _map.size();
      LongSparseArray<ArrayList<CategoryNode>> _tmpCollection = new LongSparseArray<ArrayList<CategoryNode>>(999);
      int _tmpIndex = 0;
      int _tmpCount = 0;
      while (_tmpIndex < _tmpTotal) {
        _tmpCollection.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
        _tmpCount++;
        if (_tmpCount == 999) {
          loadParagraphsBySection(_tmpCollection);
          _tmpCollection = new LongSparseArray<ArrayList<CategoryNode>>(999);
          _tmpCount = 0;
        }
        _tmpIndex++;
      }
      if (_tmpCount > 0) {
        loadParagraphsBySection(_tmpCollection);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // item and parent are copied into Category as ints, but only id and section take part in
    // matching.
    _stringBuilder.append("SELECT `id`,`section`,`item`,`parent`,`order_value`,`para_id` FROM `paragraph` WHERE `section` IN (");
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
    // An in-memory copy is allowed, because this cursor is read again after the content and item
    // loaders have run.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Without a section column no paragraph can be placed, and the call returns with every list
      // empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "section");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfSection = CursorUtil.getColumnIndex(_cursor, "section");
      final int _cursorIndexOfItem = CursorUtil.getColumnIndex(_cursor, "item");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndex(_cursor, "parent");
      final int _cursorIndexOfOrderValue = CursorUtil.getColumnIndex(_cursor, "order_value");
      final int _cursorIndexOfParaId = CursorUtil.getColumnIndex(_cursor, "para_id");
      // PageContent lists keyed by paragraph id, filled by loadContentsByParagraph.
      final LongSparseArray<ArrayList<PageContent>> _collectionSections = new LongSparseArray<ArrayList<PageContent>>();
      // TopicBundle lists keyed by paragraph id, filled by loadItemsByParagraph.
      final LongSparseArray<ArrayList<TopicBundle>> _collectionTopics = new LongSparseArray<ArrayList<TopicBundle>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<PageContent> _tmpSectionsCollection = _collectionSections.get(_tmpKey);
          if (_tmpSectionsCollection == null) {
            _tmpSectionsCollection = new ArrayList<PageContent>();
            _collectionSections.put(_tmpKey, _tmpSectionsCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<TopicBundle> _tmpTopicsCollection = _collectionTopics.get(_tmpKey_1);
          if (_tmpTopicsCollection == null) {
            _tmpTopicsCollection = new ArrayList<TopicBundle>();
            _collectionTopics.put(_tmpKey_1, _tmpTopicsCollection);
          }
        }
      }
      // Rewinds so the nodes can be built in a second pass from the first row.
      _cursor.moveToPosition(-1);
      // Fetches content rows for these paragraphs, along with their assets, styles and references,
      // before any node is built.
      loadContentsByParagraph(_collectionSections);
      // Fetches item rows by paragraph, each with its own content rows attached.
      loadItemsByParagraph(_collectionTopics);
      while (_cursor.moveToNext()) {
        // A paragraph row with a NULL section is skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey_2 = _cursor.getLong(_itemKeyIndex);
          final ArrayList<CategoryNode> _tmpRelation = _map.get(_tmpKey_2);
          if (_tmpRelation != null) {
            final Category _item_1;
            // Category is null only when all six columns are NULL or absent; otherwise absent
            // columns give 0 or null.
            if (_cursorIndexOfId != -1 && !_cursor.isNull(_cursorIndexOfId) || _cursorIndexOfSection != -1 && !_cursor.isNull(_cursorIndexOfSection) || _cursorIndexOfItem != -1 && !_cursor.isNull(_cursorIndexOfItem) || _cursorIndexOfParent != -1 && !_cursor.isNull(_cursorIndexOfParent) || _cursorIndexOfOrderValue != -1 && !_cursor.isNull(_cursorIndexOfOrderValue) || _cursorIndexOfParaId != -1 && !_cursor.isNull(_cursorIndexOfParaId)) {
              final int _tmpId;
              if (_cursorIndexOfId == -1) {
                _tmpId = 0;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId);
              }
              final int _tmpSection;
              if (_cursorIndexOfSection == -1) {
                _tmpSection = 0;
              } else {
                _tmpSection = _cursor.getInt(_cursorIndexOfSection);
              }
              final int _tmpItem;
              if (_cursorIndexOfItem == -1) {
                _tmpItem = 0;
              } else {
                _tmpItem = _cursor.getInt(_cursorIndexOfItem);
              }
              final int _tmpParent;
              if (_cursorIndexOfParent == -1) {
                _tmpParent = 0;
              } else {
                _tmpParent = _cursor.getInt(_cursorIndexOfParent);
              }
              final int _tmpOrderValue;
              if (_cursorIndexOfOrderValue == -1) {
                _tmpOrderValue = 0;
              } else {
                _tmpOrderValue = _cursor.getInt(_cursorIndexOfOrderValue);
              }
              final String _tmpParaId;
              if (_cursorIndexOfParaId == -1) {
                _tmpParaId = null;
              } else {
                _tmpParaId = _cursor.getString(_cursorIndexOfParaId);
              }
              // Constructor order is id, section, item, parent, order_value, para_id.
              _item_1 = new Category(_tmpId,_tmpSection,_tmpItem,_tmpParent,_tmpOrderValue,_tmpParaId);
            } else {
              _item_1 = null;
            }
            ArrayList<PageContent> _tmpSectionsCollection_1;
            // The two child lists are found by this row's id, with an empty list as the fallback
            // for a NULL id or a missing entry.
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              _tmpSectionsCollection_1 = _collectionSections.get(_tmpKey_3);
            } else {
              _tmpSectionsCollection_1 = null;
            }
            if (_tmpSectionsCollection_1 == null) {
              _tmpSectionsCollection_1 = new ArrayList<PageContent>();
            }
            ArrayList<TopicBundle> _tmpTopicsCollection_1;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
              _tmpTopicsCollection_1 = _collectionTopics.get(_tmpKey_4);
            } else {
              _tmpTopicsCollection_1 = null;
            }
            if (_tmpTopicsCollection_1 == null) {
              _tmpTopicsCollection_1 = new ArrayList<TopicBundle>();
            }
            // Exactly one CategoryNode is appended for each matching paragraph row.
            final CategoryNode _pojo = new CategoryNode();
            _pojo.setCategory(_item_1);
            _pojo.setSections(_tmpSectionsCollection_1);
            _pojo.setTopics(_tmpTopicsCollection_1);
            _tmpRelation.add(_pojo);
          }
        }
      }
    } finally {
      // Closes the cursor on all paths.
      _cursor.close();
    }
  }

  /**
   * Builds TopicBundle objects from item rows whose section value is a key in _map. Each bundle
   * holds the row as an ItemRecord and the PageContent list loaded from content rows whose item
   * equals the row's id.
   */
  private void loadItemsBySection(final LongSparseArray<ArrayList<TopicBundle>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // At most 999 section keys per query, through recursive batches.
    if (_map.size() > 999) {
      final int _tmpTotal = _map.size();
      LongSparseArray<ArrayList<TopicBundle>> _tmpCollection = new LongSparseArray<ArrayList<TopicBundle>>(999);
      int _tmpIndex = 0;
      int _tmpCount = 0;
      while (_tmpIndex < _tmpTotal) {
        _tmpCollection.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
        _tmpCount++;
        if (_tmpCount == 999) {
          loadItemsBySection(_tmpCollection);
          _tmpCollection = new LongSparseArray<ArrayList<TopicBundle>>(999);
          _tmpCount = 0;
        }
        _tmpIndex++;
      }
      if (_tmpCount > 0) {
        loadItemsBySection(_tmpCollection);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same columns as loadItemsByParagraph; only the column in the WHERE clause differs.
    _stringBuilder.append("SELECT `id`,`paragraph`,`section`,`parent`,`annotation`,`item_id`,`order_value` FROM `item` WHERE `section` IN (");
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
    // May be copied into memory, since the cursor is read again after loadContentsByItem queries
    // the content table.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // If section is not in the result, no item can be assigned, and the method returns.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "section");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfParagraph = CursorUtil.getColumnIndex(_cursor, "paragraph");
      final int _cursorIndexOfSection = CursorUtil.getColumnIndex(_cursor, "section");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndex(_cursor, "parent");
      final int _cursorIndexOfAnnotation = CursorUtil.getColumnIndex(_cursor, "annotation");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "item_id");
      final int _cursorIndexOfOrderValue = CursorUtil.getColumnIndex(_cursor, "order_value");
      // One map is enough here, because item rows have only content children.
      final LongSparseArray<ArrayList<PageContent>> _collectionContents = new LongSparseArray<ArrayList<PageContent>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<PageContent> _tmpContentsCollection = _collectionContents.get(_tmpKey);
          if (_tmpContentsCollection == null) {
            _tmpContentsCollection = new ArrayList<PageContent>();
            _collectionContents.put(_tmpKey, _tmpContentsCollection);
          }
        }
      }
      // Rewinds before the pass that builds the bundles.
      _cursor.moveToPosition(-1);
      // loadContentsByItem is shared with loadItemsByParagraph; both pass maps keyed by item id.
      loadContentsByItem(_collectionContents);
      while (_cursor.moveToNext()) {
        // Rows whose section is NULL are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
          final ArrayList<TopicBundle> _tmpRelation = _map.get(_tmpKey_1);
          if (_tmpRelation != null) {
            final ItemRecord _item_1;
            // ItemRecord is null only when all seven columns are NULL or absent.
            if (_cursorIndexOfId != -1 && !_cursor.isNull(_cursorIndexOfId) || _cursorIndexOfParagraph != -1 && !_cursor.isNull(_cursorIndexOfParagraph) || _cursorIndexOfSection != -1 && !_cursor.isNull(_cursorIndexOfSection) || _cursorIndexOfParent != -1 && !_cursor.isNull(_cursorIndexOfParent) || _cursorIndexOfAnnotation != -1 && !_cursor.isNull(_cursorIndexOfAnnotation) || _cursorIndexOfItemId != -1 && !_cursor.isNull(_cursorIndexOfItemId) || _cursorIndexOfOrderValue != -1 && !_cursor.isNull(_cursorIndexOfOrderValue)) {
              final int _tmpId;
              if (_cursorIndexOfId == -1) {
                _tmpId = 0;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId);
              }
              final int _tmpParagraph;
              if (_cursorIndexOfParagraph == -1) {
                _tmpParagraph = 0;
              } else {
                _tmpParagraph = _cursor.getInt(_cursorIndexOfParagraph);
              }
              final int _tmpSection;
              if (_cursorIndexOfSection == -1) {
                _tmpSection = 0;
              } else {
                _tmpSection = _cursor.getInt(_cursorIndexOfSection);
              }
              final int _tmpParent;
              if (_cursorIndexOfParent == -1) {
                _tmpParent = 0;
              } else {
                _tmpParent = _cursor.getInt(_cursorIndexOfParent);
              }
              final String _tmpAnnotation;
              if (_cursorIndexOfAnnotation == -1) {
                _tmpAnnotation = null;
              } else {
                _tmpAnnotation = _cursor.getString(_cursorIndexOfAnnotation);
              }
              final String _tmpItemId;
              if (_cursorIndexOfItemId == -1) {
                _tmpItemId = null;
              } else {
                _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
              }
              final int _tmpOrderValue;
              if (_cursorIndexOfOrderValue == -1) {
                _tmpOrderValue = 0;
              } else {
                _tmpOrderValue = _cursor.getInt(_cursorIndexOfOrderValue);
              }
              // Seven values in constructor order; absent int columns give 0 and absent String
              // columns give null.
              _item_1 = new ItemRecord(_tmpId,_tmpParagraph,_tmpSection,_tmpParent,_tmpAnnotation,_tmpItemId,_tmpOrderValue);
            } else {
              _item_1 = null;
            }
            ArrayList<PageContent> _tmpContentsCollection_1;
            // The content list is found by this row's id, or replaced by a new empty list.
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              _tmpContentsCollection_1 = _collectionContents.get(_tmpKey_2);
            } else {
              _tmpContentsCollection_1 = null;
            }
            if (_tmpContentsCollection_1 == null) {
              _tmpContentsCollection_1 = new ArrayList<PageContent>();
            }
            // One TopicBundle is added for each matching item row.
            final TopicBundle _pojo = new TopicBundle();
            _pojo.setSummary(_item_1);
            _pojo.setContents(_tmpContentsCollection_1);
            _tmpRelation.add(_pojo);
          }
        }
      }
    } finally {
      // Closes the cursor on every exit.
      _cursor.close();
    }
  }

  /**
   * Same mapping as loadItemsBySection, except that item rows are matched by their paragraph
   * column, so the bundles land in lists keyed by paragraph id.
   */
  private void loadItemsByParagraph(final LongSparseArray<ArrayList<TopicBundle>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Paragraph keys above 999 are handled in recursive batches.
    if (_map.size() > 999) {
      final int _tmpTotal = _map.size();
      LongSparseArray<ArrayList<TopicBundle>> _tmpCollection = new LongSparseArray<ArrayList<TopicBundle>>(999);
      int _tmpIndex = 0;
      int _tmpCount = 0;
      while (_tmpIndex < _tmpTotal) {
        _tmpCollection.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
        _tmpCount++;
        if (_tmpCount == 999) {
          loadItemsByParagraph(_tmpCollection);
          _tmpCollection = new LongSparseArray<ArrayList<TopicBundle>>(999);
          _tmpCount = 0;
        }
        _tmpIndex++;
      }
      if (_tmpCount > 0) {
        loadItemsByParagraph(_tmpCollection);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Filtering on paragraph means an item row with a NULL paragraph never reaches this loader,
    // though loadItemsBySection may still load it.
    _stringBuilder.append("SELECT `id`,`paragraph`,`section`,`parent`,`annotation`,`item_id`,`order_value` FROM `item` WHERE `paragraph` IN (");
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
    // Copying is allowed, because the cursor is read again after the content load.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // A missing paragraph column leaves every list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "paragraph");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfParagraph = CursorUtil.getColumnIndex(_cursor, "paragraph");
      final int _cursorIndexOfSection = CursorUtil.getColumnIndex(_cursor, "section");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndex(_cursor, "parent");
      final int _cursorIndexOfAnnotation = CursorUtil.getColumnIndex(_cursor, "annotation");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "item_id");
      final int _cursorIndexOfOrderValue = CursorUtil.getColumnIndex(_cursor, "order_value");
      // Content lists keyed by item id, filled by loadContentsByItem before the bundles are made.
      final LongSparseArray<ArrayList<PageContent>> _collectionContents = new LongSparseArray<ArrayList<PageContent>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<PageContent> _tmpContentsCollection = _collectionContents.get(_tmpKey);
          if (_tmpContentsCollection == null) {
            _tmpContentsCollection = new ArrayList<PageContent>();
            _collectionContents.put(_tmpKey, _tmpContentsCollection);
          }
        }
      }
      // Rewinds so the bundle-building loop starts at the first row.
      _cursor.moveToPosition(-1);
      // Contents are loaded first, so each bundle's list is already filled when it is attached.
      loadContentsByItem(_collectionContents);
      while (_cursor.moveToNext()) {
        // A NULL paragraph value means the row cannot be placed and is skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
          final ArrayList<TopicBundle> _tmpRelation = _map.get(_tmpKey_1);
          if (_tmpRelation != null) {
            final ItemRecord _item_1;
            // The entity is null only when all seven columns are NULL or absent.
            if (_cursorIndexOfId != -1 && !_cursor.isNull(_cursorIndexOfId) || _cursorIndexOfParagraph != -1 && !_cursor.isNull(_cursorIndexOfParagraph) || _cursorIndexOfSection != -1 && !_cursor.isNull(_cursorIndexOfSection) || _cursorIndexOfParent != -1 && !_cursor.isNull(_cursorIndexOfParent) || _cursorIndexOfAnnotation != -1 && !_cursor.isNull(_cursorIndexOfAnnotation) || _cursorIndexOfItemId != -1 && !_cursor.isNull(_cursorIndexOfItemId) || _cursorIndexOfOrderValue != -1 && !_cursor.isNull(_cursorIndexOfOrderValue)) {
              final int _tmpId;
              if (_cursorIndexOfId == -1) {
                _tmpId = 0;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId);
              }
              final int _tmpParagraph;
              if (_cursorIndexOfParagraph == -1) {
                _tmpParagraph = 0;
              } else {
                _tmpParagraph = _cursor.getInt(_cursorIndexOfParagraph);
              }
              final int _tmpSection;
              if (_cursorIndexOfSection == -1) {
                _tmpSection = 0;
              } else {
                _tmpSection = _cursor.getInt(_cursorIndexOfSection);
              }
              final int _tmpParent;
              if (_cursorIndexOfParent == -1) {
                _tmpParent = 0;
              } else {
                _tmpParent = _cursor.getInt(_cursorIndexOfParent);
              }
              final String _tmpAnnotation;
              if (_cursorIndexOfAnnotation == -1) {
                _tmpAnnotation = null;
              } else {
                _tmpAnnotation = _cursor.getString(_cursorIndexOfAnnotation);
              }
              final String _tmpItemId;
              if (_cursorIndexOfItemId == -1) {
                _tmpItemId = null;
              } else {
                _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
              }
              final int _tmpOrderValue;
              if (_cursorIndexOfOrderValue == -1) {
                _tmpOrderValue = 0;
              } else {
                _tmpOrderValue = _cursor.getInt(_cursorIndexOfOrderValue);
              }
              // Constructor order is id, paragraph, section, parent, annotation, item_id,
              // order_value.
              _item_1 = new ItemRecord(_tmpId,_tmpParagraph,_tmpSection,_tmpParent,_tmpAnnotation,_tmpItemId,_tmpOrderValue);
            } else {
              _item_1 = null;
            }
            ArrayList<PageContent> _tmpContentsCollection_1;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              // The content list is found by this row's own id, with an empty list when the id is
              // NULL or has no entry.
              _tmpContentsCollection_1 = _collectionContents.get(_tmpKey_2);
            } else {
              _tmpContentsCollection_1 = null;
            }
            if (_tmpContentsCollection_1 == null) {
              _tmpContentsCollection_1 = new ArrayList<PageContent>();
            }
            // One bundle per matching item row, appended in cursor order.
            final TopicBundle _pojo = new TopicBundle();
            _pojo.setSummary(_item_1);
            _pojo.setContents(_tmpContentsCollection_1);
            _tmpRelation.add(_pojo);
          }
        }
      }
    } finally {
      // The cursor is closed on every path.
      _cursor.close();
    }
  }

  /**
   * Builds PageContent objects from content rows whose paragraph value is a key in _map. Each
   * object wraps the row as Content2 and adds four lists loaded for the row's id from the asset,
   * style, intra_ref and cross_ref tables, each matched on its content column.
   */
  private void loadContentsByParagraph(final LongSparseArray<ArrayList<PageContent>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Recursive batches of at most 999 paragraph keys.
    if (_map.size() > 999) {
      final int _tmpTotal = _map.size();
      LongSparseArray<ArrayList<PageContent>> _tmpCollection = new LongSparseArray<ArrayList<PageContent>>(999);
      int _tmpIndex = 0;
      int _tmpCount = 0;
      while (_tmpIndex < _tmpTotal) {
        _tmpCollection.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
        _tmpCount++;
        if (_tmpCount == 999) {
          loadContentsByParagraph(_tmpCollection);
          _tmpCollection = new LongSparseArray<ArrayList<PageContent>>(999);
          _tmpCount = 0;
        }
        _tmpIndex++;
      }
      if (_tmpCount > 0) {
        loadContentsByParagraph(_tmpCollection);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // text_order is read into Content2 as an int; the query itself applies no ordering.
    _stringBuilder.append("SELECT `id`,`paragraph`,`item`,`text`,`text_order` FROM `content` WHERE `paragraph` IN (");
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
    // May be copied into memory, because the cursor is read again after four leaf queries.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // If paragraph is absent from the result, the method returns before building anything.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "paragraph");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfParagraph = CursorUtil.getColumnIndex(_cursor, "paragraph");
      final int _cursorIndexOfItem = CursorUtil.getColumnIndex(_cursor, "item");
      final int _cursorIndexOfText = CursorUtil.getColumnIndex(_cursor, "text");
      final int _cursorIndexOfTextOrder = CursorUtil.getColumnIndex(_cursor, "text_order");
      // AssetRecord lists keyed by content id, attached through setCategories.
      final LongSparseArray<ArrayList<AssetRecord>> _collectionCategories = new LongSparseArray<ArrayList<AssetRecord>>();
      // StyleRecord lists keyed by content id, attached through setImages.
      final LongSparseArray<ArrayList<StyleRecord>> _collectionImages = new LongSparseArray<ArrayList<StyleRecord>>();
      // IntraRefRoomEntity lists keyed by content id, attached through setLinks.
      final LongSparseArray<ArrayList<IntraRefRoomEntity>> _collectionLinks = new LongSparseArray<ArrayList<IntraRefRoomEntity>>();
      // CrossRefRoomEntity lists keyed by content id, attached through setTexts.
      final LongSparseArray<ArrayList<CrossRefRoomEntity>> _collectionTexts = new LongSparseArray<ArrayList<CrossRefRoomEntity>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<AssetRecord> _tmpCategoriesCollection = _collectionCategories.get(_tmpKey);
          if (_tmpCategoriesCollection == null) {
            _tmpCategoriesCollection = new ArrayList<AssetRecord>();
            _collectionCategories.put(_tmpKey, _tmpCategoriesCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<StyleRecord> _tmpImagesCollection = _collectionImages.get(_tmpKey_1);
          if (_tmpImagesCollection == null) {
            _tmpImagesCollection = new ArrayList<StyleRecord>();
            _collectionImages.put(_tmpKey_1, _tmpImagesCollection);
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
          ArrayList<CrossRefRoomEntity> _tmpTextsCollection = _collectionTexts.get(_tmpKey_3);
          if (_tmpTextsCollection == null) {
            _tmpTextsCollection = new ArrayList<CrossRefRoomEntity>();
            _collectionTexts.put(_tmpKey_3, _tmpTextsCollection);
          }
        }
      }
      // Rewinds so the PageContent objects are built from the first row.
      _cursor.moveToPosition(-1);
      // Four independent leaf queries, each filling only its own map's lists by content id, so
      // their order does not affect the result.
      loadAssetsByContent(_collectionCategories);
      loadStylesByContent(_collectionImages);
      loadIntraRefsByContent(_collectionLinks);
      loadCrossRefsByContent(_collectionTexts);
      while (_cursor.moveToNext()) {
        // Rows with a NULL paragraph are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey_4 = _cursor.getLong(_itemKeyIndex);
          final ArrayList<PageContent> _tmpRelation = _map.get(_tmpKey_4);
          if (_tmpRelation != null) {
            final Content2 _item_1;
            // Content2 is null only when all five columns are NULL or absent.
            if (_cursorIndexOfId != -1 && !_cursor.isNull(_cursorIndexOfId) || _cursorIndexOfParagraph != -1 && !_cursor.isNull(_cursorIndexOfParagraph) || _cursorIndexOfItem != -1 && !_cursor.isNull(_cursorIndexOfItem) || _cursorIndexOfText != -1 && !_cursor.isNull(_cursorIndexOfText) || _cursorIndexOfTextOrder != -1 && !_cursor.isNull(_cursorIndexOfTextOrder)) {
              final int _tmpId;
              if (_cursorIndexOfId == -1) {
                _tmpId = 0;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId);
              }
              final int _tmpParagraph;
              if (_cursorIndexOfParagraph == -1) {
                _tmpParagraph = 0;
              } else {
                _tmpParagraph = _cursor.getInt(_cursorIndexOfParagraph);
              }
              final int _tmpItem;
              if (_cursorIndexOfItem == -1) {
                _tmpItem = 0;
              } else {
                _tmpItem = _cursor.getInt(_cursorIndexOfItem);
              }
              final String _tmpText;
              if (_cursorIndexOfText == -1) {
                _tmpText = null;
              } else {
                _tmpText = _cursor.getString(_cursorIndexOfText);
              }
              final int _tmpTextOrder;
              if (_cursorIndexOfTextOrder == -1) {
                _tmpTextOrder = 0;
              } else {
                _tmpTextOrder = _cursor.getInt(_cursorIndexOfTextOrder);
              }
              // Constructor order is id, paragraph, item, text, text_order.
              _item_1 = new Content2(_tmpId,_tmpParagraph,_tmpItem,_tmpText,_tmpTextOrder);
            } else {
              _item_1 = null;
            }
            ArrayList<AssetRecord> _tmpCategoriesCollection_1;
            // All four lists are looked up by this row's id; a NULL id gives four empty lists.
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
              _tmpCategoriesCollection_1 = _collectionCategories.get(_tmpKey_5);
            } else {
              _tmpCategoriesCollection_1 = null;
            }
            if (_tmpCategoriesCollection_1 == null) {
              _tmpCategoriesCollection_1 = new ArrayList<AssetRecord>();
            }
            ArrayList<StyleRecord> _tmpImagesCollection_1;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
              _tmpImagesCollection_1 = _collectionImages.get(_tmpKey_6);
            } else {
              _tmpImagesCollection_1 = null;
            }
            if (_tmpImagesCollection_1 == null) {
              _tmpImagesCollection_1 = new ArrayList<StyleRecord>();
            }
            ArrayList<IntraRefRoomEntity> _tmpLinksCollection_1;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
              _tmpLinksCollection_1 = _collectionLinks.get(_tmpKey_7);
            } else {
              _tmpLinksCollection_1 = null;
            }
            if (_tmpLinksCollection_1 == null) {
              _tmpLinksCollection_1 = new ArrayList<IntraRefRoomEntity>();
            }
            ArrayList<CrossRefRoomEntity> _tmpTextsCollection_1;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_8 = _cursor.getLong(_cursorIndexOfId);
              _tmpTextsCollection_1 = _collectionTexts.get(_tmpKey_8);
            } else {
              _tmpTextsCollection_1 = null;
            }
            if (_tmpTextsCollection_1 == null) {
              _tmpTextsCollection_1 = new ArrayList<CrossRefRoomEntity>();
            }
            // One PageContent is appended per matching content row.
            final PageContent _pojo = new PageContent();
            _pojo.setPage(_item_1);
            _pojo.setCategories(_tmpCategoriesCollection_1);
            _pojo.setImages(_tmpImagesCollection_1);
            _pojo.setLinks(_tmpLinksCollection_1);
            _pojo.setTexts(_tmpTextsCollection_1);
            _tmpRelation.add(_pojo);
          }
        }
      }
    } finally {
      // Closes the cursor on every exit.
      _cursor.close();
    }
  }

  /**
   * Same as loadContentsByParagraph, except that content rows are matched by their item column;
   * both item loaders call it with maps keyed by item id.
   */
  private void loadContentsByItem(final LongSparseArray<ArrayList<PageContent>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Item keys above 999 are split into recursive batches.
    if (_map.size() > 999) {
      final int _tmpTotal = _map.size();
      LongSparseArray<ArrayList<PageContent>> _tmpCollection = new LongSparseArray<ArrayList<PageContent>>(999);
      int _tmpIndex = 0;
      int _tmpCount = 0;
      while (_tmpIndex < _tmpTotal) {
        _tmpCollection.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
        _tmpCount++;
        if (_tmpCount == 999) {
          loadContentsByItem(_tmpCollection);
          _tmpCollection = new LongSparseArray<ArrayList<PageContent>>(999);
          _tmpCount = 0;
        }
        _tmpIndex++;
      }
      if (_tmpCount > 0) {
        loadContentsByItem(_tmpCollection);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // A content row that has both paragraph and item set can be returned by this query and by
    // loadContentsByParagraph, giving a separate PageContent in each tree.
    _stringBuilder.append("SELECT `id`,`paragraph`,`item`,`text`,`text_order` FROM `content` WHERE `item` IN (");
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
    // Copying into memory is allowed, because the rows are read again after the leaf loaders.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Without an item column no content row can be placed, and the call returns.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "item");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfParagraph = CursorUtil.getColumnIndex(_cursor, "paragraph");
      final int _cursorIndexOfItem = CursorUtil.getColumnIndex(_cursor, "item");
      final int _cursorIndexOfText = CursorUtil.getColumnIndex(_cursor, "text");
      final int _cursorIndexOfTextOrder = CursorUtil.getColumnIndex(_cursor, "text_order");
      final LongSparseArray<ArrayList<AssetRecord>> _collectionCategories = new LongSparseArray<ArrayList<AssetRecord>>();
      final LongSparseArray<ArrayList<StyleRecord>> _collectionImages = new LongSparseArray<ArrayList<StyleRecord>>();
      final LongSparseArray<ArrayList<IntraRefRoomEntity>> _collectionLinks = new LongSparseArray<ArrayList<IntraRefRoomEntity>>();
      final LongSparseArray<ArrayList<CrossRefRoomEntity>> _collectionTexts = new LongSparseArray<ArrayList<CrossRefRoomEntity>>();
      // Collects the same distinct content ids into all four maps, as in loadContentsByParagraph.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<AssetRecord> _tmpCategoriesCollection = _collectionCategories.get(_tmpKey);
          if (_tmpCategoriesCollection == null) {
            _tmpCategoriesCollection = new ArrayList<AssetRecord>();
            _collectionCategories.put(_tmpKey, _tmpCategoriesCollection);
          }
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<StyleRecord> _tmpImagesCollection = _collectionImages.get(_tmpKey_1);
          if (_tmpImagesCollection == null) {
            _tmpImagesCollection = new ArrayList<StyleRecord>();
            _collectionImages.put(_tmpKey_1, _tmpImagesCollection);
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
          ArrayList<CrossRefRoomEntity> _tmpTextsCollection = _collectionTexts.get(_tmpKey_3);
          if (_tmpTextsCollection == null) {
            _tmpTextsCollection = new ArrayList<CrossRefRoomEntity>();
            _collectionTexts.put(_tmpKey_3, _tmpTextsCollection);
          }
        }
      }
      // Rewinds before the second pass builds the PageContent objects.
      _cursor.moveToPosition(-1);
      // These leaf loaders are the same ones loadContentsByParagraph calls; here they receive the
      // ids of content rows found by item.
      loadAssetsByContent(_collectionCategories);
      loadStylesByContent(_collectionImages);
      loadIntraRefsByContent(_collectionLinks);
      loadCrossRefsByContent(_collectionTexts);
      while (_cursor.moveToNext()) {
        // Rows whose item value is NULL are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey_4 = _cursor.getLong(_itemKeyIndex);
          final ArrayList<PageContent> _tmpRelation = _map.get(_tmpKey_4);
          if (_tmpRelation != null) {
            final Content2 _item_1;
            // Content2 is left null only if every one of the five columns is NULL or absent.
            if (_cursorIndexOfId != -1 && !_cursor.isNull(_cursorIndexOfId) || _cursorIndexOfParagraph != -1 && !_cursor.isNull(_cursorIndexOfParagraph) || _cursorIndexOfItem != -1 && !_cursor.isNull(_cursorIndexOfItem) || _cursorIndexOfText != -1 && !_cursor.isNull(_cursorIndexOfText) || _cursorIndexOfTextOrder != -1 && !_cursor.isNull(_cursorIndexOfTextOrder)) {
              final int _tmpId;
              if (_cursorIndexOfId == -1) {
                _tmpId = 0;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId);
              }
              final int _tmpParagraph;
              if (_cursorIndexOfParagraph == -1) {
                _tmpParagraph = 0;
              } else {
                _tmpParagraph = _cursor.getInt(_cursorIndexOfParagraph);
              }
              final int _tmpItem;
              if (_cursorIndexOfItem == -1) {
                _tmpItem = 0;
              } else {
                _tmpItem = _cursor.getInt(_cursorIndexOfItem);
              }
              final String _tmpText;
              if (_cursorIndexOfText == -1) {
                _tmpText = null;
              } else {
                _tmpText = _cursor.getString(_cursorIndexOfText);
              }
              final int _tmpTextOrder;
              if (_cursorIndexOfTextOrder == -1) {
                _tmpTextOrder = 0;
              } else {
                _tmpTextOrder = _cursor.getInt(_cursorIndexOfTextOrder);
              }
              // Five values in constructor order; absent int columns give 0 and an absent text
              // gives null.
              _item_1 = new Content2(_tmpId,_tmpParagraph,_tmpItem,_tmpText,_tmpTextOrder);
            } else {
              _item_1 = null;
            }
            ArrayList<AssetRecord> _tmpCategoriesCollection_1;
            // The four lists come from the maps by this row's id, or are new empty lists.
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
              _tmpCategoriesCollection_1 = _collectionCategories.get(_tmpKey_5);
            } else {
              _tmpCategoriesCollection_1 = null;
            }
            if (_tmpCategoriesCollection_1 == null) {
              _tmpCategoriesCollection_1 = new ArrayList<AssetRecord>();
            }
            ArrayList<StyleRecord> _tmpImagesCollection_1;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
              _tmpImagesCollection_1 = _collectionImages.get(_tmpKey_6);
            } else {
              _tmpImagesCollection_1 = null;
            }
            if (_tmpImagesCollection_1 == null) {
              _tmpImagesCollection_1 = new ArrayList<StyleRecord>();
            }
            ArrayList<IntraRefRoomEntity> _tmpLinksCollection_1;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
              _tmpLinksCollection_1 = _collectionLinks.get(_tmpKey_7);
            } else {
              _tmpLinksCollection_1 = null;
            }
            if (_tmpLinksCollection_1 == null) {
              _tmpLinksCollection_1 = new ArrayList<IntraRefRoomEntity>();
            }
            ArrayList<CrossRefRoomEntity> _tmpTextsCollection_1;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_8 = _cursor.getLong(_cursorIndexOfId);
              _tmpTextsCollection_1 = _collectionTexts.get(_tmpKey_8);
            } else {
              _tmpTextsCollection_1 = null;
            }
            if (_tmpTextsCollection_1 == null) {
              _tmpTextsCollection_1 = new ArrayList<CrossRefRoomEntity>();
            }
            // Exactly one PageContent per matching row, appended to the item's list.
            final PageContent _pojo = new PageContent();
            _pojo.setPage(_item_1);
            _pojo.setCategories(_tmpCategoriesCollection_1);
            _pojo.setImages(_tmpImagesCollection_1);
            _pojo.setLinks(_tmpLinksCollection_1);
            _pojo.setTexts(_tmpTextsCollection_1);
            _tmpRelation.add(_pojo);
          }
        }
      }
    } finally {
      // The cursor is closed whichever way the method ends.
      _cursor.close();
    }
  }

  /**
   * Leaf loader: appends one AssetRecord per asset row to the list keyed by that row's content
   * value, mapping columns the same way as loadAssetsByGlossaryText.
   */
  private void loadAssetsByContent(final LongSparseArray<ArrayList<AssetRecord>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Content keys above 999 are split into recursive batches.
    if (_map.size() > 999) {
      final int _tmpTotal = _map.size();
      LongSparseArray<ArrayList<AssetRecord>> _tmpCollection = new LongSparseArray<ArrayList<AssetRecord>>(999);
      int _tmpIndex = 0;
      int _tmpCount = 0;
      while (_tmpIndex < _tmpTotal) {
        _tmpCollection.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
        _tmpCount++;
        if (_tmpCount == 999) {
          loadAssetsByContent(_tmpCollection);
          _tmpCollection = new LongSparseArray<ArrayList<AssetRecord>>(999);
          _tmpCount = 0;
        }
        _tmpIndex++;
      }
      if (_tmpCount > 0) {
        loadAssetsByContent(_tmpCollection);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Filters on content, so an asset row with both content and glossary_text set can be loaded by
    // both asset loaders.
    _stringBuilder.append("SELECT `id`,`cross_ref`,`glossary_text`,`content`,`asset_ref`,`title`,`caption`,`source`,`link` FROM `asset` WHERE `content` IN (");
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
    // Read once in order, so no copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the content column is absent, the method returns with no records added.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "content");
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
        // A NULL content value leaves the row unattached.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<AssetRecord> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            // Every matched row yields an AssetRecord; there is no all-NULL check in leaf loaders.
            final AssetRecord _item_1;
            final int _tmpId;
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
            // Four ints, then five Strings, in constructor order.
            _item_1 = new AssetRecord(_tmpId,_tmpCrossRef,_tmpGlossaryText,_tmpContent,_tmpAssetRef,_tmpTitle,_tmpCaption,_tmpSource,_tmpLink);
            // Rows sharing a content value append to the same list, in cursor order.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the cursor on every exit.
      _cursor.close();
    }
  }

  /**
   * Leaf loader: appends a StyleRecord for each style row, grouped by the row's content value.
   */
  private void loadStylesByContent(final LongSparseArray<ArrayList<StyleRecord>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Keeps every IN list at 999 content keys or fewer.
    if (_map.size() > 999) {
      final int _tmpTotal = _map.size();
      LongSparseArray<ArrayList<StyleRecord>> _tmpCollection = new LongSparseArray<ArrayList<StyleRecord>>(999);
      int _tmpIndex = 0;
      int _tmpCount = 0;
      while (_tmpIndex < _tmpTotal) {
        _tmpCollection.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
        _tmpCount++;
        if (_tmpCount == 999) {
          loadStylesByContent(_tmpCollection);
          _tmpCollection = new LongSparseArray<ArrayList<StyleRecord>>(999);
          _tmpCount = 0;
        }
        _tmpIndex++;
      }
      if (_tmpCount > 0) {
        loadStylesByContent(_tmpCollection);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same five columns as loadStylesByGlossaryText, filtered on content instead.
    _stringBuilder.append("SELECT `id`,`glossary_text`,`content`,`style_type`,`html_content` FROM `style` WHERE `content` IN (");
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
    // A forward-only read, so no copy.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Returns early when content is not a column of the result.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "content");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfGlossaryText = CursorUtil.getColumnIndex(_cursor, "glossary_text");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
      final int _cursorIndexOfStyleType = CursorUtil.getColumnIndex(_cursor, "style_type");
      final int _cursorIndexOfHtmlContent = CursorUtil.getColumnIndex(_cursor, "html_content");
      while (_cursor.moveToNext()) {
        // Rows with NULL content are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<StyleRecord> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final StyleRecord _item_1;
            final int _tmpId;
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
            // Always built for a matched row, with absent columns set to 0 or null.
            _item_1 = new StyleRecord(_tmpId,_tmpGlossaryText,_tmpContent,_tmpStyleType,_tmpHtmlContent);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed on all exits.
      _cursor.close();
    }
  }

  /**
   * Leaf loader: adds a CrossRefRoomEntity for each cross_ref row to the list keyed by its content
   * value.
   */
  private void loadCrossRefsByContent(final LongSparseArray<ArrayList<CrossRefRoomEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Batches of at most 999 content keys through recursion.
    if (_map.size() > 999) {
      final int _tmpTotal = _map.size();
      LongSparseArray<ArrayList<CrossRefRoomEntity>> _tmpCollection = new LongSparseArray<ArrayList<CrossRefRoomEntity>>(999);
      int _tmpIndex = 0;
      int _tmpCount = 0;
      while (_tmpIndex < _tmpTotal) {
        _tmpCollection.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
        _tmpCount++;
        if (_tmpCount == 999) {
          loadCrossRefsByContent(_tmpCollection);
          _tmpCollection = new LongSparseArray<ArrayList<CrossRefRoomEntity>>(999);
          _tmpCount = 0;
        }
        _tmpIndex++;
      }
      if (_tmpCount > 0) {
        loadCrossRefsByContent(_tmpCollection);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same four columns as loadCrossRefsByGlossaryText; only the filter column differs.
    _stringBuilder.append("SELECT `id`,`glossary_text`,`content`,`section_ref` FROM `cross_ref` WHERE `content` IN (");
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
    // Read once, front to back, with no copy.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing content column ends the call with nothing added.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "content");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfGlossaryText = CursorUtil.getColumnIndex(_cursor, "glossary_text");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
      final int _cursorIndexOfSectionRef = CursorUtil.getColumnIndex(_cursor, "section_ref");
      while (_cursor.moveToNext()) {
        // NULL content values cannot match a key and are passed over.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<CrossRefRoomEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final CrossRefRoomEntity _item_1;
            final int _tmpId;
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
            // Constructor order is id, glossary_text, content, section_ref; every matched row
            // yields one entity.
            _item_1 = new CrossRefRoomEntity(_tmpId,_tmpGlossaryText,_tmpContent,_tmpSectionRef);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the cursor on every exit.
      _cursor.close();
    }
  }

  /**
   * Leaf loader: appends an IntraRefRoomEntity for each intra_ref row to the list keyed by the
   * row's content value.
   */
  private void loadIntraRefsByContent(final LongSparseArray<ArrayList<IntraRefRoomEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Recursive batching keeps each IN query at 999 keys or fewer.
    if (_map.size() > 999) {
      final int _tmpTotal = _map.size();
      LongSparseArray<ArrayList<IntraRefRoomEntity>> _tmpCollection = new LongSparseArray<ArrayList<IntraRefRoomEntity>>(999);
      int _tmpIndex = 0;
      int _tmpCount = 0;
      while (_tmpIndex < _tmpTotal) {
        _tmpCollection.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
        _tmpCount++;
        if (_tmpCount == 999) {
          loadIntraRefsByContent(_tmpCollection);
          _tmpCollection = new LongSparseArray<ArrayList<IntraRefRoomEntity>>(999);
          _tmpCount = 0;
        }
        _tmpIndex++;
      }
      if (_tmpCount > 0) {
        loadIntraRefsByContent(_tmpCollection);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The same six columns as loadIntraRefsByGlossaryText, filtered on content.
    _stringBuilder.append("SELECT `id`,`glossary_text`,`content`,`chapter_ref`,`intra_ref_id`,`para_id` FROM `intra_ref` WHERE `content` IN (");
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
    // A single forward pass, so the cursor is not copied.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If content is absent, no reference can be placed, and the method returns.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "content");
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
        // Rows with a NULL content value are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<IntraRefRoomEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final IntraRefRoomEntity _item_1;
            final int _tmpId;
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
            // Three ints, then three Strings, in constructor order; every matched row is appended.
            _item_1 = new IntraRefRoomEntity(_tmpId,_tmpGlossaryText,_tmpContent,_tmpChapterRef,_tmpIntraRefId,_tmpParaId);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed on every path, including the early return.
      _cursor.close();
    }
  }
}
