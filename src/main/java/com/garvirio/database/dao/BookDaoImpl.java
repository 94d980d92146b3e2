/*
 * Reads a nested book structure out of a Room database and returns it as model trees. It also
 * offers two prefix searches over section titles that return RxJava Singles. Each tree method
 * queries the section table and then fills relations from the top down through private loaders:
 * sections get paragraph nodes and item bundles, paragraphs get contents and items, items get
 * contents, and each content gets its assets, styles, intra refs and cross refs. Every loader
 * works in the same order: gather parent ids in a first cursor pass, load all their children with
 * batched IN queries, rewind, then build objects in a second pass. The only shared state is the
 * database handle.
 */
package com.garvirio.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.garvirio.database.AssetRecord;
import com.garvirio.database.Content2;
import com.garvirio.database.CrossRefRoomEntity;
import com.garvirio.database.IntraRefRoomEntity;
import com.garvirio.database.ItemRecord;
import com.garvirio.database.Category;
import com.garvirio.database.CategoryInfo;
import com.garvirio.database.SectionSummary;
import com.garvirio.database.StyleRecord;
import com.garvirio.database.model.CategoryNode;
import com.garvirio.database.model.CategoryTree;
import com.garvirio.database.model.PageContent;
import com.garvirio.database.model.TopicBundle;

import androidx.collection.LongSparseArray;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ContentDataSource with raw cursors. Each public method acquires its own pooled
 * RoomSQLiteQuery and releases it, so an instance holds no per-call state besides the database
 * reference.
 */
public final class BookDaoImpl implements ContentDataSource {
  /**
   * Runs every query and the transaction in findCategory. It is set once in the constructor and
   * never replaced.
   */
  private final RoomDatabase database;

  /**
   * Takes the RoomDatabase whose tables are read below. Nothing is queried until a public method
   * is called.
   */
  public BookDaoImpl(RoomDatabase database) {
    this.database = database;
  }

  /**
   * Fills asset lists for a set of content ids. Each key of elements is a content id and its value
   * is the list that receives the matching rows. Results are written into those lists and nothing
   * is returned, so the caller must put one list under each id first. Matching rows are appended
   * in cursor order. A key with no asset rows keeps its empty list. An empty map returns at once
   * and does not touch the database.
   */
  private void loadAssets(LongSparseArray<ArrayList<AssetRecord>> elements) {
    if (elements.isEmpty()) {
      return;
    }
    // Large key sets are loaded in batches of at most 999 keys.
    if (elements.size() > 999) {
      // How the split works: 2500 keys go out as sub-maps of 999, 999 and 502. Each sub-map holds
      // the caller's own list objects, so rows loaded by the recursive calls land in lists the
      // caller already has. Every recursive call is at or below 999 keys, so it takes the query
      // path instead of splitting again.
      LongSparseArray<ArrayList<AssetRecord>> map = new LongSparseArray<ArrayList<AssetRecord>>(999);
      int i = 0;

      int maxCapacity = 999;

      int klen = elements.size();
      int selectedCount = 0;
      while (i < klen) {
        map.put(elements.keyAt(i), elements.valueAt(i));
        i++;
        selectedCount++;

        // When the sub-map reaches 999 keys it is sent and replaced with a fresh one. Resetting
        // the count stops the trailing call below from sending those keys a second time.
        if (selectedCount == maxCapacity) {
          loadAssets(map);
          map = new LongSparseArray<ArrayList<AssetRecord>>(999);
          selectedCount = 0;
        }
      }

      // Sends the remainder. This is skipped when the key count is an exact multiple of 999,
      // because the loop has already flushed the last full sub-map; for example, 1998 keys leave
      // selectedCount at 0 here.
      if (selectedCount > 0) {
        loadAssets(map);
      }
      return;
    }
    StringBuilder stringBuilder = StringUtil.newStringBuilder();
    // Builds one IN list with one placeholder per key, so three keys give IN (?,?,?). The keys are
    // bound as parameters and are never written into the SQL text.
    stringBuilder.append("SELECT `id`,`cross_ref`,`glossary_text`,`content`,`asset_ref`,`title`,`caption`,`source`,`link` FROM `asset` WHERE `content` IN (");
    final int inputSize = elements.size();
    StringUtil.appendPlaceholders(stringBuilder, inputSize);
    stringBuilder.append(")");
    final String sql = stringBuilder.toString();
    final int argCount = 0 + inputSize;
    final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(sql, argCount);
    // Binding is 1-based and follows keyAt order, so placeholder n receives the n-th key of
    // elements.
    int _argIndex = 1;
    final int _limit = elements.size();
    for (int i = 0; i < _limit; i++) {
      final long _item = elements.keyAt(i);
      stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // This cursor is read once, straight through. The loaders that rewind their cursor pass true
    // here instead.
    final Cursor _cursor = DBUtil.query(database, stmt, false, null);
    try {
      // Without a content column, no row can be matched to a key. The method then returns and
      // leaves every list empty, and the finally block still closes the cursor.
      final int itemContentIndex = CursorUtil.getColumnIndex(_cursor, "content");
      if (itemContentIndex == -1) {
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
        // Rows with a null content value are skipped. Rows whose content id is not among the keys
        // are also ignored, because get returns null for them.
        if (!_cursor.isNull(itemContentIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(itemContentIndex);
          final ArrayList<AssetRecord> _tmpRelation = elements.get(_tmpKey);
          if (_tmpRelation != null) {
            final AssetRecord _item_1;
            final int _tmpId;
            // An index of -1 means the column is absent from the result. Numeric fields then
            // default to 0 and text fields to null, instead of throwing.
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
            // Each matched row becomes a new AssetRecord appended to the list for its content id.
            // Several assets on one content keep the cursor's row order.
            _item_1 = new AssetRecord(_tmpId,_tmpCrossRef,_tmpGlossaryText,_tmpContent,_tmpAssetRef,_tmpTitle,_tmpCaption,_tmpSource,_tmpLink);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Loads content entries for a set of paragraph ids and appends a PageContent to the list stored
   * under each paragraph id. Each content row also needs its assets, styles, intra refs and cross
   * refs. So the cursor is read twice: first to collect content ids and load those four relations,
   * then to build the results. An empty map returns without a query.
   */
  private void loadContentsByParagraph(LongSparseArray<ArrayList<PageContent>> elements) {
    if (elements.isEmpty()) {
      return;
    }
    // Large key sets are loaded in batches of at most 999 keys.
    if (elements.size() > 999) {
      LongSparseArray<ArrayList<PageContent>> map = new LongSparseArray<ArrayList<PageContent>>(999);
      int i = 0;

      int maxCapacity = 999;

      int klen = elements.size();
      int selectedCount = 0;
      while (i < klen) {
        map.put(elements.keyAt(i), elements.valueAt(i));
        i++;
        selectedCount++;

        if (selectedCount == maxCapacity) {
          loadContentsByParagraph(map);
          map = new LongSparseArray<ArrayList<PageContent>>(999);
          selectedCount = 0;
        }
      }

      if (selectedCount > 0) {
        loadContentsByParagraph(map);
      }
      return;
    }
    StringBuilder stringBuilder = StringUtil.newStringBuilder();
    stringBuilder.append("SELECT `id`,`paragraph`,`item`,`text`,`text_order` FROM `content` WHERE `paragraph` IN (");
    final int inputSize = elements.size();
    StringUtil.appendPlaceholders(stringBuilder, inputSize);
    stringBuilder.append(")");
    final String sql = stringBuilder.toString();
    final int argCount = 0 + inputSize;
    final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(sql, argCount);
    int _argIndex = 1;
    final int _limit = elements.size();
    for (int i = 0; i < _limit; i++) {
      final long _item = elements.keyAt(i);
      stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // This cursor is traversed twice, once to collect content ids and once to build results, and
    // it is rewound between the passes.
    final Cursor _cursor = DBUtil.query(database, stmt, true, null);
    try {
      // The paragraph column is the key that links each row back to the caller's lists. Without it
      // nothing can be attached, so the method returns early and leaves the lists untouched.
      final int itemParagraphIndex = CursorUtil.getColumnIndex(_cursor, "paragraph");
      if (itemParagraphIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfParagraph = CursorUtil.getColumnIndex(_cursor, "paragraph");
      final int _cursorIndexOfItem = CursorUtil.getColumnIndex(_cursor, "item");
      final int _cursorIndexOfText = CursorUtil.getColumnIndex(_cursor, "text");
      final int _cursorIndexOfTextOrder = CursorUtil.getColumnIndex(_cursor, "text_order");
      // These four maps are keyed by content id and collect the child rows for the contents in
      // this result. After the first pass, each map is passed to its own loader.
      final LongSparseArray<ArrayList<AssetRecord>> _collectionCategories = new LongSparseArray<ArrayList<AssetRecord>>();
      final LongSparseArray<ArrayList<StyleRecord>> _collectionImages = new LongSparseArray<ArrayList<StyleRecord>>();
      final LongSparseArray<ArrayList<IntraRefRoomEntity>> _collectionLinks = new LongSparseArray<ArrayList<IntraRefRoomEntity>>();
      final LongSparseArray<ArrayList<CrossRefRoomEntity>> _collectionTexts = new LongSparseArray<ArrayList<CrossRefRoomEntity>>();
      // First pass: for each content row with a non-null id, an empty list goes into each of the
      // four maps unless one is already there. A content id that appears twice still gets only one
      // shared list per relation.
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
      // Rewinds to before the first row, so the next loop's moveToNext starts at row 0 again.
      // Without this, the build pass would see no rows.
      _cursor.moveToPosition(-1);
      // All four child loaders must finish before the build pass, because each PageContent takes
      // the filled lists by reference. Each call runs its own query, with its own 999-key
      // batching.
      loadAssets(_collectionCategories);
      loadStyles(_collectionImages);
      loadIntraRefs(_collectionLinks);
      loadCrossRefs(_collectionTexts);
      while (_cursor.moveToNext()) {
        // Second pass: rows are matched to the caller's lists through the paragraph column. Rows
        // with a null paragraph, or a paragraph id that is not a key, are dropped.
        if (!_cursor.isNull(itemParagraphIndex)) {
          final long _tmpKey_4;
          _tmpKey_4 = _cursor.getLong(itemParagraphIndex);
          final ArrayList<PageContent> _tmpRelation = elements.get(_tmpKey_4);
          if (_tmpRelation != null) {
            final PageContent _item_1;
            final Content2 _tmpPage;
            final int _tmpId_1;
            final int _tmpParagraph;
            final int _tmpItem;
            final String _tmpText;
            final int _tmpTextOrder;
            // A Content2 is built unless every selected column is null or has index -1. In
            // that case the page is null, but the PageContent is still added with its lists.
            if (!((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfParagraph == -1 || _cursor.isNull(_cursorIndexOfParagraph)) && (_cursorIndexOfItem == -1 || _cursor.isNull(_cursorIndexOfItem)) && (_cursorIndexOfText == -1 || _cursor.isNull(_cursorIndexOfText)) && (_cursorIndexOfTextOrder == -1 || _cursor.isNull(_cursorIndexOfTextOrder)))) {
              if (_cursorIndexOfId == -1) {
                _tmpId_1 = 0;
              } else {
                _tmpId_1 = _cursor.getInt(_cursorIndexOfId);
              }
              if (_cursorIndexOfParagraph == -1) {
                _tmpParagraph = 0;
              } else {
                _tmpParagraph = _cursor.getInt(_cursorIndexOfParagraph);
              }
              if (_cursorIndexOfItem == -1) {
                _tmpItem = 0;
              } else {
                _tmpItem = _cursor.getInt(_cursorIndexOfItem);
              }
              if (_cursorIndexOfText == -1) {
                _tmpText = null;
              } else {
                _tmpText = _cursor.getString(_cursorIndexOfText);
              }
              if (_cursorIndexOfTextOrder == -1) {
                _tmpTextOrder = 0;
              } else {
                _tmpTextOrder = _cursor.getInt(_cursorIndexOfTextOrder);
              }
              _tmpPage = new Content2(_tmpId_1,_tmpParagraph,_tmpItem,_tmpText,_tmpTextOrder);
            }  else  {
              _tmpPage = null;
            }
            // Uses the asset list gathered for this content id. If the id is null or has no entry,
            // a new empty list is used, so the setter never receives null. The same rule repeats
            // for styles, links and texts below.
            final ArrayList<AssetRecord> _tmpCategoriesCollection_1;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
              _tmpCategoriesCollection_1 = _collectionCategories.get(_tmpKey_5);
            } else {
              _tmpCategoriesCollection_1 = null;
            }
            final ArrayList<AssetRecord> _tmpCategoriesCollection;
            if (_tmpCategoriesCollection_1 == null) {
              _tmpCategoriesCollection = new ArrayList<AssetRecord>();
            } else  {
              _tmpCategoriesCollection = _tmpCategoriesCollection_1;
            }
            final ArrayList<StyleRecord> _tmpImagesCollection_1;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
              _tmpImagesCollection_1 = _collectionImages.get(_tmpKey_6);
            } else {
              _tmpImagesCollection_1 = null;
            }
            final ArrayList<StyleRecord> _tmpImagesCollection;
            if (_tmpImagesCollection_1 == null) {
              _tmpImagesCollection = new ArrayList<StyleRecord>();
            } else  {
              _tmpImagesCollection = _tmpImagesCollection_1;
            }
            final ArrayList<IntraRefRoomEntity> _tmpLinksCollection_1;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
              _tmpLinksCollection_1 = _collectionLinks.get(_tmpKey_7);
            } else {
              _tmpLinksCollection_1 = null;
            }
            final ArrayList<IntraRefRoomEntity> _tmpLinksCollection;
            if (_tmpLinksCollection_1 == null) {
              _tmpLinksCollection = new ArrayList<IntraRefRoomEntity>();
            } else  {
              _tmpLinksCollection = _tmpLinksCollection_1;
            }
            final ArrayList<CrossRefRoomEntity> _tmpTextsCollection_1;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_8 = _cursor.getLong(_cursorIndexOfId);
              _tmpTextsCollection_1 = _collectionTexts.get(_tmpKey_8);
            } else {
              _tmpTextsCollection_1 = null;
            }
            final ArrayList<CrossRefRoomEntity> _tmpTextsCollection;
            if (_tmpTextsCollection_1 == null) {
              _tmpTextsCollection = new ArrayList<CrossRefRoomEntity>();
            } else  {
              _tmpTextsCollection = _tmpTextsCollection_1;
            }
            // The setters map asset rows to categories, style rows to images, intra ref rows to
            // links and cross ref rows to texts.
            _item_1 = new PageContent();
            _item_1.setPage(_tmpPage);
            _item_1.setCategories(_tmpCategoriesCollection);
            _item_1.setImages(_tmpImagesCollection);
            _item_1.setLinks(_tmpLinksCollection);
            _item_1.setTexts(_tmpTextsCollection);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Does the same work as loadContentsByParagraph, but keyed by item ids. Content rows are
   * selected where their item column is a key, and each PageContent is appended to the list of its
   * item. Both item loaders call this, so every TopicBundle gets its contents through here.
   */
  private void loadContentsByItem(LongSparseArray<ArrayList<PageContent>> elements) {
    if (elements.isEmpty()) {
      return;
    }
    // Large key sets are loaded in batches of at most 999 keys.
    if (elements.size() > 999) {
      LongSparseArray<ArrayList<PageContent>> map = new LongSparseArray<ArrayList<PageContent>>(999);
      int i = 0;

      int maxCapacity = 999;

      int klen = elements.size();
      int selectedCount = 0;
      while (i < klen) {
        map.put(elements.keyAt(i), elements.valueAt(i));
        i++;
        selectedCount++;

        if (selectedCount == maxCapacity) {
          loadContentsByItem(map);
          map = new LongSparseArray<ArrayList<PageContent>>(999);
          selectedCount = 0;
        }
      }

      if (selectedCount > 0) {
        loadContentsByItem(map);
      }
      return;
    }
    StringBuilder stringBuilder = StringUtil.newStringBuilder();
    // Only the WHERE column differs from the paragraph variant. The selected columns and their
    // order are the same, so the row-to-object mapping below is unchanged.
    stringBuilder.append("SELECT `id`,`paragraph`,`item`,`text`,`text_order` FROM `content` WHERE `item` IN (");
    final int inputSize = elements.size();
    StringUtil.appendPlaceholders(stringBuilder, inputSize);
    stringBuilder.append(")");
    final String sql = stringBuilder.toString();
    final int argCount = 0 + inputSize;
    final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(sql, argCount);
    int _argIndex = 1;
    final int _limit = elements.size();
    for (int i = 0; i < _limit; i++) {
      final long _item = elements.keyAt(i);
      stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, stmt, true, null);
    try {
      // Rows are attached to lists through the item column. A result without that column returns
      // early and leaves every list empty.
      final int itemItemIndex = CursorUtil.getColumnIndex(_cursor, "item");
      if (itemItemIndex == -1) {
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
      // Collects content ids in the first pass. Each id gets one empty list in each of the four
      // relation maps, even when it appears on several rows.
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
      // Rewinds, then loads the four relations, so their lists are complete before any PageContent
      // is built in the next loop.
      _cursor.moveToPosition(-1);
      loadAssets(_collectionCategories);
      loadStyles(_collectionImages);
      loadIntraRefs(_collectionLinks);
      loadCrossRefs(_collectionTexts);
      // Build pass keyed by item. For key 7, every content row whose item column is 7 adds one
      // PageContent to elements.get(7), in cursor order.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(itemItemIndex)) {
          final long _tmpKey_4;
          _tmpKey_4 = _cursor.getLong(itemItemIndex);
          final ArrayList<PageContent> _tmpRelation = elements.get(_tmpKey_4);
          if (_tmpRelation != null) {
            final PageContent _item_1;
            final Content2 _tmpPage;
            final int _tmpId_1;
            final int _tmpParagraph;
            final int _tmpItem;
            final String _tmpText;
            final int _tmpTextOrder;
            // A Content2 is built unless every selected column is null or has index -1. In
            // that case the page is null, but the PageContent is still added with its lists.
            if (!((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfParagraph == -1 || _cursor.isNull(_cursorIndexOfParagraph)) && (_cursorIndexOfItem == -1 || _cursor.isNull(_cursorIndexOfItem)) && (_cursorIndexOfText == -1 || _cursor.isNull(_cursorIndexOfText)) && (_cursorIndexOfTextOrder == -1 || _cursor.isNull(_cursorIndexOfTextOrder)))) {
              if (_cursorIndexOfId == -1) {
                _tmpId_1 = 0;
              } else {
                _tmpId_1 = _cursor.getInt(_cursorIndexOfId);
              }
              if (_cursorIndexOfParagraph == -1) {
                _tmpParagraph = 0;
              } else {
                _tmpParagraph = _cursor.getInt(_cursorIndexOfParagraph);
              }
              if (_cursorIndexOfItem == -1) {
                _tmpItem = 0;
              } else {
                _tmpItem = _cursor.getInt(_cursorIndexOfItem);
              }
              if (_cursorIndexOfText == -1) {
                _tmpText = null;
              } else {
                _tmpText = _cursor.getString(_cursorIndexOfText);
              }
              if (_cursorIndexOfTextOrder == -1) {
                _tmpTextOrder = 0;
              } else {
                _tmpTextOrder = _cursor.getInt(_cursorIndexOfTextOrder);
              }
              _tmpPage = new Content2(_tmpId_1,_tmpParagraph,_tmpItem,_tmpText,_tmpTextOrder);
            }  else  {
              _tmpPage = null;
            }
            // A null content id or a missing map entry falls back to a fresh empty list. The same
            // rule applies to the other three lists below.
            final ArrayList<AssetRecord> _tmpCategoriesCollection_1;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
              _tmpCategoriesCollection_1 = _collectionCategories.get(_tmpKey_5);
            } else {
              _tmpCategoriesCollection_1 = null;
            }
            final ArrayList<AssetRecord> _tmpCategoriesCollection;
            if (_tmpCategoriesCollection_1 == null) {
              _tmpCategoriesCollection = new ArrayList<AssetRecord>();
            } else  {
              _tmpCategoriesCollection = _tmpCategoriesCollection_1;
            }
            final ArrayList<StyleRecord> _tmpImagesCollection_1;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
              _tmpImagesCollection_1 = _collectionImages.get(_tmpKey_6);
            } else {
              _tmpImagesCollection_1 = null;
            }
            final ArrayList<StyleRecord> _tmpImagesCollection;
            if (_tmpImagesCollection_1 == null) {
              _tmpImagesCollection = new ArrayList<StyleRecord>();
            } else  {
              _tmpImagesCollection = _tmpImagesCollection_1;
            }
            final ArrayList<IntraRefRoomEntity> _tmpLinksCollection_1;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
              _tmpLinksCollection_1 = _collectionLinks.get(_tmpKey_7);
            } else {
              _tmpLinksCollection_1 = null;
            }
            final ArrayList<IntraRefRoomEntity> _tmpLinksCollection;
            if (_tmpLinksCollection_1 == null) {
              _tmpLinksCollection = new ArrayList<IntraRefRoomEntity>();
            } else  {
              _tmpLinksCollection = _tmpLinksCollection_1;
            }
            final ArrayList<CrossRefRoomEntity> _tmpTextsCollection_1;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_8 = _cursor.getLong(_cursorIndexOfId);
              _tmpTextsCollection_1 = _collectionTexts.get(_tmpKey_8);
            } else {
              _tmpTextsCollection_1 = null;
            }
            final ArrayList<CrossRefRoomEntity> _tmpTextsCollection;
            if (_tmpTextsCollection_1 == null) {
              _tmpTextsCollection = new ArrayList<CrossRefRoomEntity>();
            } else  {
              _tmpTextsCollection = _tmpTextsCollection_1;
            }
            _item_1 = new PageContent();
            _item_1.setPage(_tmpPage);
            _item_1.setCategories(_tmpCategoriesCollection);
            _item_1.setImages(_tmpImagesCollection);
            _item_1.setLinks(_tmpLinksCollection);
            _item_1.setTexts(_tmpTextsCollection);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Loads cross_ref rows for a set of content ids and appends each CrossRefRoomEntity to the list
   * of its content id. It reads the cursor once and starts no deeper queries. An empty map returns
   * at once.
   */
  private void loadCrossRefs(LongSparseArray<ArrayList<CrossRefRoomEntity>> elements) {
    if (elements.isEmpty()) {
      return;
    }
    // Large key sets are loaded in batches of at most 999 keys.
    if (elements.size() > 999) {
      LongSparseArray<ArrayList<CrossRefRoomEntity>> map = new LongSparseArray<ArrayList<CrossRefRoomEntity>>(999);
      int i = 0;

      int maxCapacity = 999;

      int klen = elements.size();
      int selectedCount = 0;
      while (i < klen) {
        map.put(elements.keyAt(i), elements.valueAt(i));
        i++;
        selectedCount++;

        if (selectedCount == maxCapacity) {
          loadCrossRefs(map);
          map = new LongSparseArray<ArrayList<CrossRefRoomEntity>>(999);
          selectedCount = 0;
        }
      }

      if (selectedCount > 0) {
        loadCrossRefs(map);
      }
      return;
    }
    StringBuilder stringBuilder = StringUtil.newStringBuilder();
    // One placeholder is appended per key, so 999 keys give 999 question marks. That is the
    // largest list a single query here receives.
    stringBuilder.append("SELECT `id`,`glossary_text`,`content`,`section_ref` FROM `cross_ref` WHERE `content` IN (");
    final int inputSize = elements.size();
    StringUtil.appendPlaceholders(stringBuilder, inputSize);
    stringBuilder.append(")");
    final String sql = stringBuilder.toString();
    final int argCount = 0 + inputSize;
    final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(sql, argCount);
    int _argIndex = 1;
    final int _limit = elements.size();
    for (int i = 0; i < _limit; i++) {
      final long _item = elements.keyAt(i);
      stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, stmt, false, null);
    try {
      // Without a content column, rows cannot be matched to keys. The method then returns, and the
      // finally block closes the cursor.
      final int itemContentIndex = CursorUtil.getColumnIndex(_cursor, "content");
      if (itemContentIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfGlossaryText = CursorUtil.getColumnIndex(_cursor, "glossary_text");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
      final int _cursorIndexOfSectionRef = CursorUtil.getColumnIndex(_cursor, "section_ref");
      while (_cursor.moveToNext()) {
        // Rows with a null content value, or a content id outside the key set, add nothing.
        if (!_cursor.isNull(itemContentIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(itemContentIndex);
          final ArrayList<CrossRefRoomEntity> _tmpRelation = elements.get(_tmpKey);
          if (_tmpRelation != null) {
            final CrossRefRoomEntity _item_1;
            final int _tmpId;
            final int _tmpGlossaryText;
            final int _tmpContent;
            final String _tmpSectionRef;
            // Absent numeric columns default to 0 and an absent section_ref gives null. The entity
            // is still built and added in those cases.
            if (_cursorIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            if (_cursorIndexOfGlossaryText == -1) {
              _tmpGlossaryText = 0;
            } else {
              _tmpGlossaryText = _cursor.getInt(_cursorIndexOfGlossaryText);
            }
            if (_cursorIndexOfContent == -1) {
              _tmpContent = 0;
            } else {
              _tmpContent = _cursor.getInt(_cursorIndexOfContent);
            }
            if (_cursorIndexOfSectionRef == -1) {
              _tmpSectionRef = null;
            } else {
              _tmpSectionRef = _cursor.getString(_cursorIndexOfSectionRef);
            }
            _item_1 = new CrossRefRoomEntity(_tmpId,_tmpGlossaryText,_tmpContent,_tmpSectionRef);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Loads intra_ref rows for a set of content ids into the lists held under those ids. Like the
   * other leaf loaders, it reads the cursor once and starts no further queries.
   */
  private void loadIntraRefs(LongSparseArray<ArrayList<IntraRefRoomEntity>> elements) {
    if (elements.isEmpty()) {
      return;
    }
    // Large key sets are loaded in batches of at most 999 keys.
    if (elements.size() > 999) {
      LongSparseArray<ArrayList<IntraRefRoomEntity>> map = new LongSparseArray<ArrayList<IntraRefRoomEntity>>(999);
      int i = 0;

      int maxCapacity = 999;

      int klen = elements.size();
      int selectedCount = 0;
      while (i < klen) {
        map.put(elements.keyAt(i), elements.valueAt(i));
        i++;
        selectedCount++;

        if (selectedCount == maxCapacity) {
          loadIntraRefs(map);
          map = new LongSparseArray<ArrayList<IntraRefRoomEntity>>(999);
          selectedCount = 0;
        }
      }

      if (selectedCount > 0) {
        loadIntraRefs(map);
      }
      return;
    }
    StringBuilder stringBuilder = StringUtil.newStringBuilder();
    stringBuilder.append("SELECT `id`,`glossary_text`,`content`,`chapter_ref`,`intra_ref_id`,`para_id` FROM `intra_ref` WHERE `content` IN (");
    final int inputSize = elements.size();
    StringUtil.appendPlaceholders(stringBuilder, inputSize);
    stringBuilder.append(")");
    final String sql = stringBuilder.toString();
    final int argCount = 0 + inputSize;
    final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(sql, argCount);
    int _argIndex = 1;
    final int _limit = elements.size();
    for (int i = 0; i < _limit; i++) {
      final long _item = elements.keyAt(i);
      stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, stmt, false, null);
    try {
      // The content column ties each row to a key. If the result lacks it, the method returns with
      // every list still empty.
      final int itemContentIndex = CursorUtil.getColumnIndex(_cursor, "content");
      if (itemContentIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfGlossaryText = CursorUtil.getColumnIndex(_cursor, "glossary_text");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
      final int _cursorIndexOfChapterRef = CursorUtil.getColumnIndex(_cursor, "chapter_ref");
      final int _cursorIndexOfIntraRefId = CursorUtil.getColumnIndex(_cursor, "intra_ref_id");
      final int _cursorIndexOfParaId = CursorUtil.getColumnIndex(_cursor, "para_id");
      while (_cursor.moveToNext()) {
        // Only rows whose non-null content value is a key of elements produce an entity. Others
        // are skipped without error.
        if (!_cursor.isNull(itemContentIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(itemContentIndex);
          final ArrayList<IntraRefRoomEntity> _tmpRelation = elements.get(_tmpKey);
          if (_tmpRelation != null) {
            final IntraRefRoomEntity _item_1;
            final int _tmpId;
            final int _tmpGlossaryText;
            final int _tmpContent;
            final String _tmpChapterRef;
            final String _tmpIntraRefId;
            final String _tmpParaId;
            if (_cursorIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            if (_cursorIndexOfGlossaryText == -1) {
              _tmpGlossaryText = 0;
            } else {
              _tmpGlossaryText = _cursor.getInt(_cursorIndexOfGlossaryText);
            }
            if (_cursorIndexOfContent == -1) {
              _tmpContent = 0;
            } else {
              _tmpContent = _cursor.getInt(_cursorIndexOfContent);
            }
            if (_cursorIndexOfChapterRef == -1) {
              _tmpChapterRef = null;
            } else {
              _tmpChapterRef = _cursor.getString(_cursorIndexOfChapterRef);
            }
            // The three trailing columns are read with getString and passed to IntraRefRoomEntity
            // as text. An absent column gives null.
            if (_cursorIndexOfIntraRefId == -1) {
              _tmpIntraRefId = null;
            } else {
              _tmpIntraRefId = _cursor.getString(_cursorIndexOfIntraRefId);
            }
            if (_cursorIndexOfParaId == -1) {
              _tmpParaId = null;
            } else {
              _tmpParaId = _cursor.getString(_cursorIndexOfParaId);
            }
            _item_1 = new IntraRefRoomEntity(_tmpId,_tmpGlossaryText,_tmpContent,_tmpChapterRef,_tmpIntraRefId,_tmpParaId);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Loads item rows for a set of paragraph ids and wraps each row in a TopicBundle with its
   * contents. The first pass gathers item ids and loads their contents through loadContentsByItem.
   * The second pass attaches each bundle to the list for its row's paragraph.
   */
  private void loadItemsByParagraph(LongSparseArray<ArrayList<TopicBundle>> elements) {
    if (elements.isEmpty()) {
      return;
    }
    // Large key sets are loaded in batches of at most 999 keys.
    if (elements.size() > 999) {
      LongSparseArray<ArrayList<TopicBundle>> map = new LongSparseArray<ArrayList<TopicBundle>>(999);
      int i = 0;

      int maxCapacity = 999;

      int klen = elements.size();
      int selectedCount = 0;
      while (i < klen) {
        map.put(elements.keyAt(i), elements.valueAt(i));
        i++;
        selectedCount++;

        if (selectedCount == maxCapacity) {
          loadItemsByParagraph(map);
          map = new LongSparseArray<ArrayList<TopicBundle>>(999);
          selectedCount = 0;
        }
      }

      if (selectedCount > 0) {
        loadItemsByParagraph(map);
      }
      return;
    }
    StringBuilder stringBuilder = StringUtil.newStringBuilder();
    // Selects from the item table filtered by paragraph. loadItemsBySection uses the same column
    // list with a section filter.
    stringBuilder.append("SELECT `id`,`paragraph`,`section`,`parent`,`annotation`,`item_id`,`order_value` FROM `item` WHERE `paragraph` IN (");
    final int inputSize = elements.size();
    StringUtil.appendPlaceholders(stringBuilder, inputSize);
    stringBuilder.append(")");
    final String sql = stringBuilder.toString();
    final int argCount = 0 + inputSize;
    final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(sql, argCount);
    int _argIndex = 1;
    final int _limit = elements.size();
    for (int i = 0; i < _limit; i++) {
      final long _item = elements.keyAt(i);
      stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, stmt, true, null);
    try {
      final int itemParagraphIndex = CursorUtil.getColumnIndex(_cursor, "paragraph");
      if (itemParagraphIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfParagraph = CursorUtil.getColumnIndex(_cursor, "paragraph");
      final int _cursorIndexOfSection = CursorUtil.getColumnIndex(_cursor, "section");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndex(_cursor, "parent");
      final int _cursorIndexOfAnnotation = CursorUtil.getColumnIndex(_cursor, "annotation");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "item_id");
      final int _cursorIndexOfOrderValue = CursorUtil.getColumnIndex(_cursor, "order_value");
      // Holds one list per item id. loadContentsByItem fills these lists, and each is then handed
      // to the bundle for that item.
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
      // Rewinds after the first pass and loads contents before building, so the lists handed to
      // setContents already hold their entries.
      _cursor.moveToPosition(-1);
      loadContentsByItem(_collectionContents);
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(itemParagraphIndex)) {
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(itemParagraphIndex);
          final ArrayList<TopicBundle> _tmpRelation = elements.get(_tmpKey_1);
          if (_tmpRelation != null) {
            final TopicBundle _item_1;
            final ItemRecord _tmpSummary;
            // The ItemRecord is null only when every selected column is null or absent. Even then,
            // the bundle is still added with its contents list.
            if (!((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfParagraph == -1 || _cursor.isNull(_cursorIndexOfParagraph)) && (_cursorIndexOfSection == -1 || _cursor.isNull(_cursorIndexOfSection)) && (_cursorIndexOfParent == -1 || _cursor.isNull(_cursorIndexOfParent)) && (_cursorIndexOfAnnotation == -1 || _cursor.isNull(_cursorIndexOfAnnotation)) && (_cursorIndexOfItemId == -1 || _cursor.isNull(_cursorIndexOfItemId)) && (_cursorIndexOfOrderValue == -1 || _cursor.isNull(_cursorIndexOfOrderValue)))) {
              final int _tmpId_1;
              if (_cursorIndexOfId == -1) {
                _tmpId_1 = 0;
              } else {
                _tmpId_1 = _cursor.getInt(_cursorIndexOfId);
              }
              final int _tmpParagraph_1;
              if (_cursorIndexOfParagraph == -1) {
                _tmpParagraph_1 = 0;
              } else {
                _tmpParagraph_1 = _cursor.getInt(_cursorIndexOfParagraph);
              }
              final int _tmpSection_1;
              if (_cursorIndexOfSection == -1) {
                _tmpSection_1 = 0;
              } else {
                _tmpSection_1 = _cursor.getInt(_cursorIndexOfSection);
              }
              final int _tmpParent_1;
              if (_cursorIndexOfParent == -1) {
                _tmpParent_1 = 0;
              } else {
                _tmpParent_1 = _cursor.getInt(_cursorIndexOfParent);
              }
              final String _tmpAnnotation_1;
              if (_cursorIndexOfAnnotation == -1) {
                _tmpAnnotation_1 = null;
              } else {
                _tmpAnnotation_1 = _cursor.getString(_cursorIndexOfAnnotation);
              }
              final String _tmpItemId_1;
              if (_cursorIndexOfItemId == -1) {
                _tmpItemId_1 = null;
              } else {
                _tmpItemId_1 = _cursor.getString(_cursorIndexOfItemId);
              }
              final int _tmpOrderValue_1;
              if (_cursorIndexOfOrderValue == -1) {
                _tmpOrderValue_1 = 0;
              } else {
                _tmpOrderValue_1 = _cursor.getInt(_cursorIndexOfOrderValue);
              }
              _tmpSummary = new ItemRecord(_tmpId_1,_tmpParagraph_1,_tmpSection_1,_tmpParent_1,_tmpAnnotation_1,_tmpItemId_1,_tmpOrderValue_1);
            }  else  {
              _tmpSummary = null;
            }
            // Reuses the list filled for this item id. An empty list is used instead when the id
            // is null or has no entry.
            final ArrayList<PageContent> _tmpContentsCollection_1;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              _tmpContentsCollection_1 = _collectionContents.get(_tmpKey_2);
            } else {
              _tmpContentsCollection_1 = null;
            }
            final ArrayList<PageContent> _tmpContentsCollection;
            if (_tmpContentsCollection_1 == null) {
              _tmpContentsCollection = new ArrayList<PageContent>();
            } else  {
              _tmpContentsCollection = _tmpContentsCollection_1;
            }
            _item_1 = new TopicBundle();
            _item_1.setSummary(_tmpSummary);
            _item_1.setContents(_tmpContentsCollection);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Loads item rows for a set of section ids and builds TopicBundle objects the same way as
   * loadItemsByParagraph, but matches on the section column. The public tree methods use it to
   * fill the topics of each section.
   */
  private void loadItemsBySection(LongSparseArray<ArrayList<TopicBundle>> elements) {
    if (elements.isEmpty()) {
      return;
    }
    // Large key sets are loaded in batches of at most 999 keys.
    if (elements.size() > 999) {
      LongSparseArray<ArrayList<TopicBundle>> map = new LongSparseArray<ArrayList<TopicBundle>>(999);
      int i = 0;

      int maxCapacity = 999;

      int klen = elements.size();
      int selectedCount = 0;
      while (i < klen) {
        map.put(elements.keyAt(i), elements.valueAt(i));
        i++;
        selectedCount++;

        if (selectedCount == maxCapacity) {
          loadItemsBySection(map);
          map = new LongSparseArray<ArrayList<TopicBundle>>(999);
          selectedCount = 0;
        }
      }

      if (selectedCount > 0) {
        loadItemsBySection(map);
      }
      return;
    }
    StringBuilder stringBuilder = StringUtil.newStringBuilder();
    stringBuilder.append("SELECT `id`,`paragraph`,`section`,`parent`,`annotation`,`item_id`,`order_value` FROM `item` WHERE `section` IN (");
    final int inputSize = elements.size();
    StringUtil.appendPlaceholders(stringBuilder, inputSize);
    stringBuilder.append(")");
    final String sql = stringBuilder.toString();
    final int argCount = 0 + inputSize;
    final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(sql, argCount);
    int _argIndex = 1;
    final int _limit = elements.size();
    for (int i = 0; i < _limit; i++) {
      final long _item = elements.keyAt(i);
      stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, stmt, true, null);
    try {
      // Bundles are attached through the section column. If that column is missing, the method
      // returns and leaves the lists untouched.
      final int itemSectionIndex = CursorUtil.getColumnIndex(_cursor, "section");
      if (itemSectionIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfParagraph = CursorUtil.getColumnIndex(_cursor, "paragraph");
      final int _cursorIndexOfSection = CursorUtil.getColumnIndex(_cursor, "section");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndex(_cursor, "parent");
      final int _cursorIndexOfAnnotation = CursorUtil.getColumnIndex(_cursor, "annotation");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndex(_cursor, "item_id");
      final int _cursorIndexOfOrderValue = CursorUtil.getColumnIndex(_cursor, "order_value");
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
      // Rewinds and loads contents for each gathered item id before the build pass, so each bundle
      // receives a filled list.
      _cursor.moveToPosition(-1);
      loadContentsByItem(_collectionContents);
      // For keys {3, 8}, an item row with section 8 and id 40 becomes a bundle holding the
      // contents loaded for item 40. That bundle is appended to elements.get(8).
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(itemSectionIndex)) {
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(itemSectionIndex);
          final ArrayList<TopicBundle> _tmpRelation = elements.get(_tmpKey_1);
          if (_tmpRelation != null) {
            final TopicBundle _item_1;
            final ItemRecord _tmpSummary;
            if (!((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfParagraph == -1 || _cursor.isNull(_cursorIndexOfParagraph)) && (_cursorIndexOfSection == -1 || _cursor.isNull(_cursorIndexOfSection)) && (_cursorIndexOfParent == -1 || _cursor.isNull(_cursorIndexOfParent)) && (_cursorIndexOfAnnotation == -1 || _cursor.isNull(_cursorIndexOfAnnotation)) && (_cursorIndexOfItemId == -1 || _cursor.isNull(_cursorIndexOfItemId)) && (_cursorIndexOfOrderValue == -1 || _cursor.isNull(_cursorIndexOfOrderValue)))) {
              final int _tmpId_1;
              if (_cursorIndexOfId == -1) {
                _tmpId_1 = 0;
              } else {
                _tmpId_1 = _cursor.getInt(_cursorIndexOfId);
              }
              final int _tmpParagraph_1;
              if (_cursorIndexOfParagraph == -1) {
                _tmpParagraph_1 = 0;
              } else {
                _tmpParagraph_1 = _cursor.getInt(_cursorIndexOfParagraph);
              }
              final int _tmpSection_1;
              if (_cursorIndexOfSection == -1) {
                _tmpSection_1 = 0;
              } else {
                _tmpSection_1 = _cursor.getInt(_cursorIndexOfSection);
              }
              final int _tmpParent_1;
              if (_cursorIndexOfParent == -1) {
                _tmpParent_1 = 0;
              } else {
                _tmpParent_1 = _cursor.getInt(_cursorIndexOfParent);
              }
              final String _tmpAnnotation_1;
              if (_cursorIndexOfAnnotation == -1) {
                _tmpAnnotation_1 = null;
              } else {
                _tmpAnnotation_1 = _cursor.getString(_cursorIndexOfAnnotation);
              }
              final String _tmpItemId_1;
              if (_cursorIndexOfItemId == -1) {
                _tmpItemId_1 = null;
              } else {
                _tmpItemId_1 = _cursor.getString(_cursorIndexOfItemId);
              }
              final int _tmpOrderValue_1;
              if (_cursorIndexOfOrderValue == -1) {
                _tmpOrderValue_1 = 0;
              } else {
                _tmpOrderValue_1 = _cursor.getInt(_cursorIndexOfOrderValue);
              }
              _tmpSummary = new ItemRecord(_tmpId_1,_tmpParagraph_1,_tmpSection_1,_tmpParent_1,_tmpAnnotation_1,_tmpItemId_1,_tmpOrderValue_1);
            }  else  {
              _tmpSummary = null;
            }
            final ArrayList<PageContent> _tmpContentsCollection_1;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              _tmpContentsCollection_1 = _collectionContents.get(_tmpKey_2);
            } else {
              _tmpContentsCollection_1 = null;
            }
            final ArrayList<PageContent> _tmpContentsCollection;
            if (_tmpContentsCollection_1 == null) {
              _tmpContentsCollection = new ArrayList<PageContent>();
            } else  {
              _tmpContentsCollection = _tmpContentsCollection_1;
            }
            _item_1 = new TopicBundle();
            _item_1.setSummary(_tmpSummary);
            _item_1.setContents(_tmpContentsCollection);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Loads paragraph rows for a set of section ids into CategoryNode objects. Each node needs two
   * relations keyed by paragraph id: its contents, loaded through loadContentsByParagraph, and its
   * item bundles, loaded through loadItemsByParagraph. A single call can therefore start queries
   * several levels deep: paragraph, then content and item, then content for those items, then the
   * four content relations.
   */
  private void loadParagraphsBySection(LongSparseArray<ArrayList<CategoryNode>> elements) {
    if (elements.isEmpty()) {
      return;
    }
    // Large key sets are loaded in batches of at most 999 keys.
    if (elements.size() > 999) {
      LongSparseArray<ArrayList<CategoryNode>> map = new LongSparseArray<ArrayList<CategoryNode>>(999);
      int i = 0;

      int maxCapacity = 999;

      int klen = elements.size();
      int selectedCount = 0;
      while (i < klen) {
        map.put(elements.keyAt(i), elements.valueAt(i));
        i++;
        selectedCount++;

        if (selectedCount == maxCapacity) {
          loadParagraphsBySection(map);
          map = new LongSparseArray<ArrayList<CategoryNode>>(999);
          selectedCount = 0;
        }
      }

      if (selectedCount > 0) {
        loadParagraphsBySection(map);
      }
      return;
    }
    StringBuilder stringBuilder = StringUtil.newStringBuilder();
    // Filters the paragraph table by its section column. The rows become the children of the
    // sections whose ids are the keys.
    stringBuilder.append("SELECT `id`,`section`,`item`,`parent`,`order_value`,`para_id` FROM `paragraph` WHERE `section` IN (");
    final int inputSize = elements.size();
    StringUtil.appendPlaceholders(stringBuilder, inputSize);
    stringBuilder.append(")");
    final String sql = stringBuilder.toString();
    final int argCount = 0 + inputSize;
    final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(sql, argCount);
    int _argIndex = 1;
    final int _limit = elements.size();
    for (int i = 0; i < _limit; i++) {
      final long _item = elements.keyAt(i);
      stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, stmt, true, null);
    try {
      final int itemSectionIndex = CursorUtil.getColumnIndex(_cursor, "section");
      if (itemSectionIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfSection = CursorUtil.getColumnIndex(_cursor, "section");
      final int _cursorIndexOfItem = CursorUtil.getColumnIndex(_cursor, "item");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndex(_cursor, "parent");
      final int _cursorIndexOfOrderValue = CursorUtil.getColumnIndex(_cursor, "order_value");
      final int _cursorIndexOfParaId = CursorUtil.getColumnIndex(_cursor, "para_id");
      // Two maps keyed by paragraph id. The first collects contents, which are later set as
      // sections on the node. The second collects item bundles, which are later set as topics.
      final LongSparseArray<ArrayList<PageContent>> _collectionSections = new LongSparseArray<ArrayList<PageContent>>();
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
      // Both relation loads must finish before the node loop, because each node keeps the list
      // objects themselves.
      _cursor.moveToPosition(-1);
      loadContentsByParagraph(_collectionSections);
      loadItemsByParagraph(_collectionTopics);
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(itemSectionIndex)) {
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(itemSectionIndex);
          final ArrayList<CategoryNode> _tmpRelation = elements.get(_tmpKey_2);
          if (_tmpRelation != null) {
            final CategoryNode _item_1;
            final Category _tmpCategory;
            // A Category is built unless every paragraph column is null or absent. In that case a
            // node is still added, with a null category.
            if (!((_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfSection == -1 || _cursor.isNull(_cursorIndexOfSection)) && (_cursorIndexOfItem == -1 || _cursor.isNull(_cursorIndexOfItem)) && (_cursorIndexOfParent == -1 || _cursor.isNull(_cursorIndexOfParent)) && (_cursorIndexOfOrderValue == -1 || _cursor.isNull(_cursorIndexOfOrderValue)) && (_cursorIndexOfParaId == -1 || _cursor.isNull(_cursorIndexOfParaId)))) {
              final int _tmpId_1;
              if (_cursorIndexOfId == -1) {
                _tmpId_1 = 0;
              } else {
                _tmpId_1 = _cursor.getInt(_cursorIndexOfId);
              }
              final int _tmpSection_1;
              if (_cursorIndexOfSection == -1) {
                _tmpSection_1 = 0;
              } else {
                _tmpSection_1 = _cursor.getInt(_cursorIndexOfSection);
              }
              final int _tmpItem_1;
              if (_cursorIndexOfItem == -1) {
                _tmpItem_1 = 0;
              } else {
                _tmpItem_1 = _cursor.getInt(_cursorIndexOfItem);
              }
              final int _tmpParent_1;
              if (_cursorIndexOfParent == -1) {
                _tmpParent_1 = 0;
              } else {
                _tmpParent_1 = _cursor.getInt(_cursorIndexOfParent);
              }
              final int _tmpOrderValue_1;
              if (_cursorIndexOfOrderValue == -1) {
                _tmpOrderValue_1 = 0;
              } else {
                _tmpOrderValue_1 = _cursor.getInt(_cursorIndexOfOrderValue);
              }
              final String _tmpParaId_1;
              if (_cursorIndexOfParaId == -1) {
                _tmpParaId_1 = null;
              } else {
                _tmpParaId_1 = _cursor.getString(_cursorIndexOfParaId);
              }
              _tmpCategory = new Category(_tmpId_1,_tmpSection_1,_tmpItem_1,_tmpParent_1,_tmpOrderValue_1,_tmpParaId_1);
            }  else  {
              _tmpCategory = null;
            }
            // Falls back to an empty list when the paragraph id is null or has no entry. A node
            // therefore never carries a null list.
            final ArrayList<PageContent> _tmpSectionsCollection_1;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              _tmpSectionsCollection_1 = _collectionSections.get(_tmpKey_3);
            } else {
              _tmpSectionsCollection_1 = null;
            }
            final ArrayList<PageContent> _tmpSectionsCollection;
            if (_tmpSectionsCollection_1 == null) {
              _tmpSectionsCollection = new ArrayList<PageContent>();
            } else  {
              _tmpSectionsCollection = _tmpSectionsCollection_1;
            }
            final ArrayList<TopicBundle> _tmpTopicsCollection_1;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
              _tmpTopicsCollection_1 = _collectionTopics.get(_tmpKey_4);
            } else {
              _tmpTopicsCollection_1 = null;
            }
            final ArrayList<TopicBundle> _tmpTopicsCollection;
            if (_tmpTopicsCollection_1 == null) {
              _tmpTopicsCollection = new ArrayList<TopicBundle>();
            } else  {
              _tmpTopicsCollection = _tmpTopicsCollection_1;
            }
            // Contents go to setSections and item bundles go to setTopics on the node, which is
            // appended to the list for its section.
            _item_1 = new CategoryNode();
            _item_1.setCategory(_tmpCategory);
            _item_1.setSections(_tmpSectionsCollection);
            _item_1.setTopics(_tmpTopicsCollection);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Loads style rows for a set of content ids into the lists under those ids. It reads the cursor
   * once and starts no deeper relations. An empty map returns without a query.
   */
  private void loadStyles(LongSparseArray<ArrayList<StyleRecord>> elements) {
    if (elements.isEmpty()) {
      return;
    }
    // Large key sets are loaded in batches of at most 999 keys.
    if (elements.size() > 999) {
      LongSparseArray<ArrayList<StyleRecord>> map = new LongSparseArray<ArrayList<StyleRecord>>(999);
      int i = 0;

      int maxCapacity = 999;

      int klen = elements.size();
      int selectedCount = 0;
      while (i < klen) {
        map.put(elements.keyAt(i), elements.valueAt(i));
        i++;
        selectedCount++;

        if (selectedCount == maxCapacity) {
          loadStyles(map);
          map = new LongSparseArray<ArrayList<StyleRecord>>(999);
          selectedCount = 0;
        }
      }

      if (selectedCount > 0) {
        loadStyles(map);
      }
      return;
    }
    StringBuilder stringBuilder = StringUtil.newStringBuilder();
    stringBuilder.append("SELECT `id`,`glossary_text`,`content`,`style_type`,`html_content` FROM `style` WHERE `content` IN (");
    final int inputSize = elements.size();
    StringUtil.appendPlaceholders(stringBuilder, inputSize);
    stringBuilder.append(")");
    final String sql = stringBuilder.toString();
    final int argCount = 0 + inputSize;
    final RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(sql, argCount);
    int _argIndex = 1;
    final int _limit = elements.size();
    for (int i = 0; i < _limit; i++) {
      final long _item = elements.keyAt(i);
      stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, stmt, false, null);
    try {
      // Rows are matched through the content column. If it is absent, the method returns and every
      // style list stays empty.
      final int itemContentIndex = CursorUtil.getColumnIndex(_cursor, "content");
      if (itemContentIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfGlossaryText = CursorUtil.getColumnIndex(_cursor, "glossary_text");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
      final int _cursorIndexOfStyleType = CursorUtil.getColumnIndex(_cursor, "style_type");
      final int _cursorIndexOfHtmlContent = CursorUtil.getColumnIndex(_cursor, "html_content");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(itemContentIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(itemContentIndex);
          final ArrayList<StyleRecord> _tmpRelation = elements.get(_tmpKey);
          if (_tmpRelation != null) {
            final StyleRecord _item_1;
            final int _tmpId;
            final int _tmpGlossaryText;
            final int _tmpContent;
            final String _tmpStyleType;
            final String _tmpHtmlContent;
            // Absent numeric columns give 0 and absent text columns give null, so a StyleRecord is
            // built for every matched row.
            if (_cursorIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            if (_cursorIndexOfGlossaryText == -1) {
              _tmpGlossaryText = 0;
            } else {
              _tmpGlossaryText = _cursor.getInt(_cursorIndexOfGlossaryText);
            }
            if (_cursorIndexOfContent == -1) {
              _tmpContent = 0;
            } else {
              _tmpContent = _cursor.getInt(_cursorIndexOfContent);
            }
            if (_cursorIndexOfStyleType == -1) {
              _tmpStyleType = null;
            } else {
              _tmpStyleType = _cursor.getString(_cursorIndexOfStyleType);
            }
            if (_cursorIndexOfHtmlContent == -1) {
              _tmpHtmlContent = null;
            } else {
              _tmpHtmlContent = _cursor.getString(_cursorIndexOfHtmlContent);
            }
            _item_1 = new StyleRecord(_tmpId,_tmpGlossaryText,_tmpContent,_tmpStyleType,_tmpHtmlContent);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Prefix search over sections with parent 0 and the given sub_type whose title starts with term.
   * Only the bindings happen here; the query runs each time the returned Single is subscribed.
   * Because the SQL appends a wildcard, Intro matches Introduction, and any percent or underscore
   * inside term also acts as a wildcard. A null term makes the whole pattern NULL, so no title
   * matches and the list is empty.
   */
  @Override
  public Single<List<SectionSummary>> searchSections(final String term, final int level) {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT id, title, sub_type from section where parent = 0 AND sub_type = ? AND title LIKE ?  || '%'", 2);
    int _argIndex = 1;
    statement.bindLong(_argIndex, level);
    _argIndex = 2;
    if (term  == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, term );
    }
    // The callable is the only holder of the bound statement. Its finalize releases the statement,
    // so the statement outlives this method and can be run again on later subscriptions.
    return RxRoom.createSingle(new Callable<List<SectionSummary>>() {
      @Override
      public List<SectionSummary> call() throws Exception {
        // Each run opens a fresh cursor on the same statement. The cursor is closed in finally,
        // even when a column lookup throws.
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
          // getColumnIndexOrThrow fails at once if a selected column is missing. The loaders above
          // fall back to defaults instead.
          final int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          final int title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
          final int subType = CursorUtil.getColumnIndexOrThrow(cursor, "sub_type");
          // Sized from the row count, so the list holds one SectionSummary per matching row, in
          // cursor order. With no ORDER BY, that order is whatever SQLite returns.
          final List<SectionSummary> list = new ArrayList<SectionSummary>(cursor.getCount());
          while (cursor.moveToNext()) {
            final SectionSummary item;
            final int idInt;
            idInt  = cursor.getInt(id);
            final String titleText;
            titleText = cursor.getString(title);
            final int levelInt;
            levelInt = cursor.getInt(subType);
            item = new SectionSummary(idInt, titleText, levelInt);
            list.add(item);
          }
          return list;
        } finally {
          cursor.close();
        }
      }

      @Override
      protected void finalize() {
        statement.release();
      }
    });
  }

  /**
   * Loads one section by id as a full CategoryTree: its info, its paragraph nodes with all their
   * nested contents, and its item bundles. Returns null when no section has that id. The section
   * read and every relation loader run inside one transaction, so they all read the same database
   * state.
   */
  @Override
  public CategoryTree findCategory(final int sectionId) {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM section WHERE id = ? limit 1", 1);
    int _argIndex = 1;
    statement.bindLong(_argIndex, sectionId);
    // Room's guard against running this blocking call within a suspending transaction. It throws
    // in that case, before any transaction is opened here.
    database.assertNotSuspendingTransaction();
    // Opened before the query, so the section row and every child query below share one
    // transaction. endTransaction in the outer finally runs on every path.
    database.beginTransaction();
    try {
      Cursor cursor = DBUtil.query(database, statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(cursor, "chapter");
        final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(cursor, "parent");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfSectionRef = CursorUtil.getColumnIndexOrThrow(cursor, "section_ref");
        final int _cursorIndexOfOrderValue = CursorUtil.getColumnIndexOrThrow(cursor, "order_value");
        final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
        final int _cursorIndexOfAnnotation = CursorUtil.getColumnIndexOrThrow(cursor, "annotation");
        final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(cursor, "sub_type");
        final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
        final int _cursorIndexOfStyleType = CursorUtil.getColumnIndexOrThrow(cursor, "style_type");
        final LongSparseArray<ArrayList<CategoryNode>> _collectionChildren = new LongSparseArray<ArrayList<CategoryNode>>();
        final LongSparseArray<ArrayList<TopicBundle>> _collectionTopics = new LongSparseArray<ArrayList<TopicBundle>>();
        // With limit 1, this pass sees at most one id. The same gather-then-load pattern still
        // applies: one empty list per relation under that id.
        while (cursor.moveToNext()) {
          if (!cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey = cursor.getLong(_cursorIndexOfId);
            ArrayList<CategoryNode> _tmpChildrenCollection = _collectionChildren.get(_tmpKey);
            if (_tmpChildrenCollection == null) {
              _tmpChildrenCollection = new ArrayList<CategoryNode>();
              _collectionChildren.put(_tmpKey, _tmpChildrenCollection);
            }
          }
          if (!cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_1 = cursor.getLong(_cursorIndexOfId);
            ArrayList<TopicBundle> _tmpTopicsCollection = _collectionTopics.get(_tmpKey_1);
            if (_tmpTopicsCollection == null) {
              _tmpTopicsCollection = new ArrayList<TopicBundle>();
              _collectionTopics.put(_tmpKey_1, _tmpTopicsCollection);
            }
          }
        }
        // Rewinds and loads the paragraphs and items for the section before the tree is built.
        // moveToFirst below then reads the same single row again.
        cursor.moveToPosition(-1);
        loadParagraphsBySection(_collectionChildren);
        loadItemsBySection(_collectionTopics);
        final CategoryTree _result;
        // No row means no section has that id, and the result is null rather than an empty tree.
        if (cursor.moveToFirst()) {
          final CategoryInfo _tmpInfo;
          // CategoryInfo is null only when every column of the row is null. Otherwise all eleven
          // fields are read with getInt or getString, whatever each column holds.
          if (cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfChapter) && cursor.isNull(_cursorIndexOfParent) && cursor.isNull(_cursorIndexOfTitle) && cursor.isNull(_cursorIndexOfSectionRef) && cursor.isNull(_cursorIndexOfOrderValue) && cursor.isNull(_cursorIndexOfFileName) && cursor.isNull(_cursorIndexOfAnnotation) && cursor.isNull(_cursorIndexOfSubType) && cursor.isNull(_cursorIndexOfCover) && cursor.isNull(_cursorIndexOfStyleType)) {
            _tmpInfo = null;
          } else {
            final int _tmpId;
            _tmpId = cursor.getInt(_cursorIndexOfId);
            final int _tmpChapter;
            _tmpChapter = cursor.getInt(_cursorIndexOfChapter);
            final int _tmpParent;
            _tmpParent = cursor.getInt(_cursorIndexOfParent);
            final String _tmpTitle;
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
            final String _tmpSectionRef;
            _tmpSectionRef = cursor.getString(_cursorIndexOfSectionRef);
            final int _tmpOrderValue;
            _tmpOrderValue = cursor.getInt(_cursorIndexOfOrderValue);
            final String _tmpFileName;
            _tmpFileName = cursor.getString(_cursorIndexOfFileName);
            final String _tmpAnnotation;
            _tmpAnnotation = cursor.getString(_cursorIndexOfAnnotation);
            final int _tmpSubType;
            _tmpSubType = cursor.getInt(_cursorIndexOfSubType);
            final String _tmpCover;
            _tmpCover = cursor.getString(_cursorIndexOfCover);
            final String _tmpStyleType;
            _tmpStyleType = cursor.getString(_cursorIndexOfStyleType);
            _tmpInfo = new CategoryInfo(_tmpId,_tmpChapter,_tmpParent,_tmpTitle,_tmpSectionRef,_tmpOrderValue,_tmpFileName,_tmpAnnotation,_tmpSubType,_tmpCover,_tmpStyleType);
          }
          // Child nodes and topics come from the maps filled above. A null id or a missing entry
          // gives empty lists, never null.
          final ArrayList<CategoryNode> _tmpChildrenCollection_1;
          if (!cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_2 = cursor.getLong(_cursorIndexOfId);
            _tmpChildrenCollection_1 = _collectionChildren.get(_tmpKey_2);
          } else {
            _tmpChildrenCollection_1 = null;
          }
          final ArrayList<CategoryNode> _tmpChildrenCollection;
          if (_tmpChildrenCollection_1 == null) {
            _tmpChildrenCollection = new ArrayList<CategoryNode>();
          } else  {
            _tmpChildrenCollection = _tmpChildrenCollection_1;
          }
          final ArrayList<TopicBundle> _tmpTopicsCollection_1;
          if (!cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_3 = cursor.getLong(_cursorIndexOfId);
            _tmpTopicsCollection_1 = _collectionTopics.get(_tmpKey_3);
          } else {
            _tmpTopicsCollection_1 = null;
          }
          final ArrayList<TopicBundle> _tmpTopicsCollection;
          if (_tmpTopicsCollection_1 == null) {
            _tmpTopicsCollection = new ArrayList<TopicBundle>();
          } else  {
            _tmpTopicsCollection = _tmpTopicsCollection_1;
          }
          _result = new CategoryTree();
          _result.setInfo(_tmpInfo);
          _result.setChildren(_tmpChildrenCollection);
          _result.setTopics(_tmpTopicsCollection);
        }  else  {
          _result = null;
        }
        // The transaction is marked successful only after the result is built. If anything above
        // throws, this line is skipped and endTransaction ends the transaction without the mark.
        // The inner finally closes the cursor and releases the statement before that happens.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        cursor.close();
        statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns a CategoryTree for every section whose chapter equals start and whose sub_type equals
   * end, in cursor order. Both are plain equality tests. Unlike findCategory, these queries run
   * without a transaction around them. No matching row gives an empty list.
   */
  @Override
  public List<CategoryTree> findCategoriesInRange(final int start, final int end) {
    final String _sql = "SELECT * from section where chapter = ? AND sub_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    database.assertNotSuspendingTransaction();
    // The cursor is walked twice, so it is rewound after the id-gathering pass.
    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSectionRef = CursorUtil.getColumnIndexOrThrow(_cursor, "section_ref");
      final int _cursorIndexOfOrderValue = CursorUtil.getColumnIndexOrThrow(_cursor, "order_value");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfAnnotation = CursorUtil.getColumnIndexOrThrow(_cursor, "annotation");
      final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfStyleType = CursorUtil.getColumnIndexOrThrow(_cursor, "style_type");
      final LongSparseArray<ArrayList<CategoryNode>> _collectionChildren = new LongSparseArray<ArrayList<CategoryNode>>();
      final LongSparseArray<ArrayList<TopicBundle>> _collectionTopics = new LongSparseArray<ArrayList<TopicBundle>>();
      // Gathers the section ids from all matched rows. Each id gets one children list and one
      // topics list.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<CategoryNode> _tmpChildrenCollection = _collectionChildren.get(_tmpKey);
          if (_tmpChildrenCollection == null) {
            _tmpChildrenCollection = new ArrayList<CategoryNode>();
            _collectionChildren.put(_tmpKey, _tmpChildrenCollection);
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
      // Rewinds, then loads paragraphs and items for every gathered section id with batched
      // queries. The number of queries depends on the nesting depth and the batch count, not on
      // the number of sections.
      _cursor.moveToPosition(-1);
      loadParagraphsBySection(_collectionChildren);
      loadItemsBySection(_collectionTopics);
      // Capacity comes from the row count, so the result holds one tree per section row, including
      // any row whose info turns out null.
      final List<CategoryTree> _result = new ArrayList<CategoryTree>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryTree _item;
        final CategoryInfo _tmpInfo;
        // Info is null only when all eleven columns are null. The tree is still added with its
        // lists in that case.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfChapter) && _cursor.isNull(_cursorIndexOfParent) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSectionRef) && _cursor.isNull(_cursorIndexOfOrderValue) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfAnnotation) && _cursor.isNull(_cursorIndexOfSubType) && _cursor.isNull(_cursorIndexOfCover) && _cursor.isNull(_cursorIndexOfStyleType)) {
          _tmpInfo = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpChapter;
          _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
          final int _tmpParent;
          _tmpParent = _cursor.getInt(_cursorIndexOfParent);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final String _tmpSectionRef;
          _tmpSectionRef = _cursor.getString(_cursorIndexOfSectionRef);
          final int _tmpOrderValue;
          _tmpOrderValue = _cursor.getInt(_cursorIndexOfOrderValue);
          final String _tmpFileName;
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
          final String _tmpAnnotation;
          _tmpAnnotation = _cursor.getString(_cursorIndexOfAnnotation);
          final int _tmpSubType;
          _tmpSubType = _cursor.getInt(_cursorIndexOfSubType);
          final String _tmpCover;
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
          final String _tmpStyleType;
          _tmpStyleType = _cursor.getString(_cursorIndexOfStyleType);
          _tmpInfo = new CategoryInfo(_tmpId,_tmpChapter,_tmpParent,_tmpTitle,_tmpSectionRef,_tmpOrderValue,_tmpFileName,_tmpAnnotation,_tmpSubType,_tmpCover,_tmpStyleType);
        }
        // A null id or no map entry gives empty children and topics lists rather than null.
        final ArrayList<CategoryNode> _tmpChildrenCollection_1;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          _tmpChildrenCollection_1 = _collectionChildren.get(_tmpKey_2);
        } else {
          _tmpChildrenCollection_1 = null;
        }
        final ArrayList<CategoryNode> _tmpChildrenCollection;
        if (_tmpChildrenCollection_1 == null) {
          _tmpChildrenCollection = new ArrayList<CategoryNode>();
        } else  {
          _tmpChildrenCollection = _tmpChildrenCollection_1;
        }
        final ArrayList<TopicBundle> _tmpTopicsCollection_1;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          _tmpTopicsCollection_1 = _collectionTopics.get(_tmpKey_3);
        } else {
          _tmpTopicsCollection_1 = null;
        }
        final ArrayList<TopicBundle> _tmpTopicsCollection;
        if (_tmpTopicsCollection_1 == null) {
          _tmpTopicsCollection = new ArrayList<TopicBundle>();
        } else  {
          _tmpTopicsCollection = _tmpTopicsCollection_1;
        }
        _item = new CategoryTree();
        _item.setInfo(_tmpInfo);
        _item.setChildren(_tmpChildrenCollection);
        _item.setTopics(_tmpTopicsCollection);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The same prefix search as searchSections, except that parent is a parameter instead of 0.
   * parent binds first, level second and term third, matching the placeholder order in the SQL. As
   * there, the query runs on each subscription, and a null term yields an empty list.
   */
  @Override
  public Single<List<SectionSummary>> searchSubSections(final String term, final int level,
                                                        final int parent) {
    final String _sql = "SELECT id, title, sub_type from section where parent = ? AND sub_type = ? AND title LIKE ?  || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parent);
    _argIndex = 2;
    _statement.bindLong(_argIndex, level);
    _argIndex = 3;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    // The statement stays bound inside the callable and is released only from its finalize, so
    // repeated subscriptions reuse the same bindings.
    return RxRoom.createSingle(new Callable<List<SectionSummary>>() {
      @Override
      public List<SectionSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
          final List<SectionSummary> _result = new ArrayList<SectionSummary>(_cursor.getCount());
          // Each row becomes a SectionSummary built from id, title and sub_type in cursor order.
          // An empty result gives an empty list, not an error.
          while(_cursor.moveToNext()) {
            final SectionSummary _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final int _tmpSubType;
            _tmpSubType = _cursor.getInt(_cursorIndexOfSubType);
            _item = new SectionSummary(_tmpId,_tmpTitle,_tmpSubType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns every direct child of parentId as a CategoryTree, each with its paragraph nodes and
   * item bundles filled. No matching row gives an empty list. It follows the same pattern as
   * findCategoriesInRange, with no transaction around the separate queries.
   */
  @Override
  public List<CategoryTree> listCategoriesByParent(final int parentId) {
    // The build pass walks the cursor in this order, so the result list follows order_value. Rows
    // with equal order_value have no fixed order among themselves.
    final String _sql = "SELECT * FROM section where parent = ? ORDER BY order_value";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSectionRef = CursorUtil.getColumnIndexOrThrow(_cursor, "section_ref");
      final int _cursorIndexOfOrderValue = CursorUtil.getColumnIndexOrThrow(_cursor, "order_value");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfAnnotation = CursorUtil.getColumnIndexOrThrow(_cursor, "annotation");
      final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfStyleType = CursorUtil.getColumnIndexOrThrow(_cursor, "style_type");
      final LongSparseArray<ArrayList<CategoryNode>> _collectionChildren = new LongSparseArray<ArrayList<CategoryNode>>();
      final LongSparseArray<ArrayList<TopicBundle>> _collectionTopics = new LongSparseArray<ArrayList<TopicBundle>>();
      // Gathers child section ids. Each id gets one list for paragraph nodes and one for item
      // bundles.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<CategoryNode> _tmpChildrenCollection = _collectionChildren.get(_tmpKey);
          if (_tmpChildrenCollection == null) {
            _tmpChildrenCollection = new ArrayList<CategoryNode>();
            _collectionChildren.put(_tmpKey, _tmpChildrenCollection);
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
      // Rewinds, then fills both relation maps before building any tree, because the trees keep
      // the list objects themselves.
      _cursor.moveToPosition(-1);
      loadParagraphsBySection(_collectionChildren);
      loadItemsBySection(_collectionTopics);
      final List<CategoryTree> _result = new ArrayList<CategoryTree>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryTree _item;
        final CategoryInfo _tmpInfo;
        // Info is null only if every column of the row is null. The tree is still appended in that
        // case.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfChapter) && _cursor.isNull(_cursorIndexOfParent) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSectionRef) && _cursor.isNull(_cursorIndexOfOrderValue) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfAnnotation) && _cursor.isNull(_cursorIndexOfSubType) && _cursor.isNull(_cursorIndexOfCover) && _cursor.isNull(_cursorIndexOfStyleType)) {
          _tmpInfo = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpChapter;
          _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
          final int _tmpParent;
          _tmpParent = _cursor.getInt(_cursorIndexOfParent);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final String _tmpSectionRef;
          _tmpSectionRef = _cursor.getString(_cursorIndexOfSectionRef);
          final int _tmpOrderValue;
          _tmpOrderValue = _cursor.getInt(_cursorIndexOfOrderValue);
          final String _tmpFileName;
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
          final String _tmpAnnotation;
          _tmpAnnotation = _cursor.getString(_cursorIndexOfAnnotation);
          final int _tmpSubType;
          _tmpSubType = _cursor.getInt(_cursorIndexOfSubType);
          final String _tmpCover;
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
          final String _tmpStyleType;
          _tmpStyleType = _cursor.getString(_cursorIndexOfStyleType);
          _tmpInfo = new CategoryInfo(_tmpId,_tmpChapter,_tmpParent,_tmpTitle,_tmpSectionRef,_tmpOrderValue,_tmpFileName,_tmpAnnotation,_tmpSubType,_tmpCover,_tmpStyleType);
        }
        // Uses the lists filled for this section id, or fresh empty lists when the id is null or
        // has no entry.
        final ArrayList<CategoryNode> _tmpChildrenCollection_1;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          _tmpChildrenCollection_1 = _collectionChildren.get(_tmpKey_2);
        } else {
          _tmpChildrenCollection_1 = null;
        }
        final ArrayList<CategoryNode> _tmpChildrenCollection;
        if (_tmpChildrenCollection_1 == null) {
          _tmpChildrenCollection = new ArrayList<CategoryNode>();
        } else  {
          _tmpChildrenCollection = _tmpChildrenCollection_1;
        }
        final ArrayList<TopicBundle> _tmpTopicsCollection_1;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          _tmpTopicsCollection_1 = _collectionTopics.get(_tmpKey_3);
        } else {
          _tmpTopicsCollection_1 = null;
        }
        final ArrayList<TopicBundle> _tmpTopicsCollection;
        if (_tmpTopicsCollection_1 == null) {
          _tmpTopicsCollection = new ArrayList<TopicBundle>();
        } else  {
          _tmpTopicsCollection = _tmpTopicsCollection_1;
        }
        _item = new CategoryTree();
        _item.setInfo(_tmpInfo);
        _item.setChildren(_tmpChildrenCollection);
        _item.setTopics(_tmpTopicsCollection);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This returns the id of the first section with exactly this title. It
   * returns 0 when no row matches. With no ORDER BY, which id comes back is not fixed when several
   * titles match. A null title compares title = NULL, which is never true, so the result is 0.
   */
  @Override
  public int findSectionIdByTitle(final String title) {
    final String _sql = "SELECT id from section where title = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    // Throws if called within a suspending transaction, before the query runs.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // Only the first row is read. Any further matches are never looked at.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        // Index 0 is the only selected column, id, so no column lookup is needed.
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
