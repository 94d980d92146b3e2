/*
 * Reads the item rows under one parent value and builds TopicBundle objects from them, each
 * holding the item's content rows, and each content row holds its asset, style, intra_ref and
 * cross_ref rows. listSectionsByCategory walks its item cursor to collect ids, rewinds, and hands
 * a LongSparseArray of empty lists to loadContents. loadContents does the same with content ids
 * for the four child loaders. Each loader fills the caller's lists in place and returns nothing,
 * so every level is fully loaded before its parent objects are built.
 */
package com.garvirio.database.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.garvirio.database.AssetRecord;
import com.garvirio.database.Content2;
import com.garvirio.database.CrossRefRoomEntity;
import com.garvirio.database.IntraRefRoomEntity;
import com.garvirio.database.ItemRecord;
import com.garvirio.database.StyleRecord;
import com.garvirio.database.model.PageContent;
import com.garvirio.database.model.TopicBundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements SectionsByCategoryDao directly on a RoomDatabase. The only state is the database
 * reference, so each call runs fresh queries and nothing is cached between calls.
 */
public final class ItemDaoImpl implements SectionsByCategoryDao {
    /**
     * Database that every query in this class runs against; it is set once by the constructor.
     */
    private final RoomDatabase database;


    public ItemDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Adds to each list in _map the asset rows whose content column equals that list's key. Keys
     * with no matching rows keep their empty list, and an empty map returns before any query is
     * built.
     */
    private void loadAssets(final LongSparseArray<ArrayList<AssetRecord>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Keeps each IN list to at most 999 bound parameters, the long-standing default SQLite
        // limit. For 2500 keys the loop makes recursive calls with 999, 999 and 502 keys, and each
        // of those calls takes the query path below.
        if (_map.size() > 999) {
            // Split large key sets into batches of 999.
            LongSparseArray<ArrayList<AssetRecord>> _tmpInnerMap = new LongSparseArray<ArrayList<AssetRecord>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // The batch map stores the very list objects held in _map, so rows added during
                // the recursive call show up in the caller's lists.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadAssets(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<AssetRecord>>(999);
                    _tmpIndex = 0;
                }
            }
            // Sends the last partial batch. It is skipped when the key count is an exact multiple
            // of 999, because the last full batch was already sent inside the loop.
            if (_tmpIndex > 0) {
                loadAssets(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`cross_ref`,`glossary_text`,`content`,`asset_ref`,`title`,`caption`,`source`,`link` FROM `asset` WHERE `content` IN (");
        final int _inputSize = _map.size();
        // Writes one ? per key, separated by commas, so three keys give IN (?,?,?) and the count
        // matches the bind loop below.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        // SQL parameters are 1-based, so the key at map index i binds to position i+1, in the
        // map's ascending key order.
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            _stmt.bindLong(_argIndex, _map.keyAt(i));
            _argIndex++;
        }
        // The false flag asks Room not to copy the cursor, since these rows are read in a single
        // pass.
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "content");
            // Without the key column no row can be matched to a list, so every list stays as it
            // was. The finally block still closes the cursor.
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
                // Skips rows whose content is NULL and rows whose content is not a requested key.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    // The key is read as a long to match the LongSparseArray keys. The same column
                    // is read again below as an int for the record's own content field.
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<AssetRecord> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        // Each column missing from the cursor falls back to 0 for int fields and
                        // to null for String fields, so a narrower result set still builds
                        // records.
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
                        final AssetRecord _item_2 = new AssetRecord(_tmpId, _tmpCrossRef, _tmpGlossaryText, _tmpContent, _tmpAssetRef, _tmpTitle, _tmpCaption, _tmpSource, _tmpLink);
                        // Records are appended in cursor order, and the query has no ORDER BY, so
                        // a list's order is whatever SQLite returns.
                        _tmpRelation.add(_item_2);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Adds to each list in _map one PageContent per content row whose item column matches that
     * list's key. Before building any PageContent it loads the row's asset, style, intra_ref and
     * cross_ref children, so the lists passed to the setters are already complete.
     */
    private void loadContents(final LongSparseArray<ArrayList<PageContent>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Uses the same 999-key batching as loadAssets. Each batch call runs its own content query
        // and its own four child loads.
        if (_map.size() > 999) {
            // Split large key sets into batches of 999.
            LongSparseArray<ArrayList<PageContent>> _tmpInnerMap = new LongSparseArray<ArrayList<PageContent>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // The batch map shares its list objects with _map, so PageContents added during a
                // batch call reach the caller.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadContents(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<PageContent>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadContents(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`paragraph`,`item`,`text`,`text_order` FROM `content` WHERE `item` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            _stmt.bindLong(_argIndex, _map.keyAt(i));
            _argIndex++;
        }
        // Passes true, unlike the leaf loaders, which lets Room copy the rows into memory when
        // needed. This cursor is walked twice, once to collect content ids and again after the
        // rewind.
        final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "item");
            // A missing item column leaves every list empty and also skips all four child queries,
            // because the code returns before they are made.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfParagraph = CursorUtil.getColumnIndex(_cursor, "paragraph");
            final int _cursorIndexOfItem = CursorUtil.getColumnIndex(_cursor, "item");
            final int _cursorIndexOfText = CursorUtil.getColumnIndex(_cursor, "text");
            final int _cursorIndexOfTextOrder = CursorUtil.getColumnIndex(_cursor, "text_order");
            // There is one map per child kind, and all four are keyed by content id. The first
            // pass gives each map one empty list per distinct non-null id.
            final LongSparseArray<ArrayList<AssetRecord>> _collectionAssets = new LongSparseArray<ArrayList<AssetRecord>>();
            final LongSparseArray<ArrayList<StyleRecord>> _collectionStyles = new LongSparseArray<ArrayList<StyleRecord>>();
            final LongSparseArray<ArrayList<IntraRefRoomEntity>> _collectionRefs = new LongSparseArray<ArrayList<IntraRefRoomEntity>>();
            final LongSparseArray<ArrayList<CrossRefRoomEntity>> _collectionCrossRef = new LongSparseArray<ArrayList<CrossRefRoomEntity>>();
            // The first pass only registers keys. The get-or-create check makes duplicate ids
            // reuse one list, so two rows with id 7 share the same asset list, style list and so
            // on.
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<AssetRecord> _tmpContentAssetsCollection = _collectionAssets.get(_tmpKey);
                    if (_tmpContentAssetsCollection == null) {
                        _tmpContentAssetsCollection = new ArrayList<AssetRecord>();
                        _collectionAssets.put(_tmpKey, _tmpContentAssetsCollection);
                    }
                }
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<StyleRecord> _tmpStylesRecords = _collectionStyles.get(_tmpKey_1);
                    if (_tmpStylesRecords == null) {
                        _tmpStylesRecords = new ArrayList<StyleRecord>();
                        _collectionStyles.put(_tmpKey_1, _tmpStylesRecords);
                    }
                }
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<IntraRefRoomEntity> _tmpRefsCollection = _collectionRefs.get(_tmpKey_2);
                    if (_tmpRefsCollection == null) {
                        _tmpRefsCollection = new ArrayList<IntraRefRoomEntity>();
                        _collectionRefs.put(_tmpKey_2, _tmpRefsCollection);
                    }
                }
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<CrossRefRoomEntity> _tmpCrossRefCollection = _collectionCrossRef.get(_tmpKey_3);
                    if (_tmpCrossRefCollection == null) {
                        _tmpCrossRefCollection = new ArrayList<CrossRefRoomEntity>();
                        _collectionCrossRef.put(_tmpKey_3, _tmpCrossRefCollection);
                    }
                }
            }
            // Rewinds to before the first row so that the second moveToNext loop starts at row 0
            // again; without this it would see no rows.
            _cursor.moveToPosition(-1);
            // The four loaders run separate queries and each fills only its own map's lists, so
            // none depends on another having run first.
            loadAssets(_collectionAssets);
            loadStyles(_collectionStyles);
            loadIntraRefs(_collectionRefs);
            loadCrossRefs(_collectionCrossRef);
            // The second pass builds one PageContent per row whose item value is a requested key.
            // Rows for other items add nothing.
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey_4 = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<PageContent> _tmpRelation = _map.get(_tmpKey_4);
                    if (_tmpRelation != null) {
                        final Content2 _tmpFirst_1;
                        // Content2 is null only when every column present in the cursor is NULL on
                        // this row. A row with any one non-null column still yields a Content2,
                        // and columns absent from the cursor default to 0 or null.
                        if ((_cursorIndexOfId != -1 && !_cursor.isNull(_cursorIndexOfId)) || (_cursorIndexOfParagraph != -1 && !_cursor.isNull(_cursorIndexOfParagraph)) || (_cursorIndexOfItem != -1 && !_cursor.isNull(_cursorIndexOfItem)) || (_cursorIndexOfText != -1 && !_cursor.isNull(_cursorIndexOfText)) || (_cursorIndexOfTextOrder != -1 && !_cursor.isNull(_cursorIndexOfTextOrder))) {
                            final int _tmpId_1;
                            if (_cursorIndexOfId == -1) {
                                _tmpId_1 = 0;
                            } else {
                                _tmpId_1 = _cursor.getInt(_cursorIndexOfId);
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
                            _tmpFirst_1 = new Content2(_tmpId_1, _tmpParagraph, _tmpItem, _tmpText, _tmpTextOrder);
                        } else {
                            _tmpFirst_1 = null;
                        }
                        ArrayList<AssetRecord> _tmpSecond;
                        // Child lists are looked up by this row's content id. A NULL id, or an id
                        // with no map entry, gets a fresh empty list, so the setters below never
                        // receive null.
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                            _tmpSecond = _collectionAssets.get(_tmpKey_5);
                        } else {
                            _tmpSecond = null;
                        }
                        if (_tmpSecond == null) {
                            _tmpSecond = new ArrayList<AssetRecord>();
                        }
                        ArrayList<StyleRecord> _tmpSecond_1;
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
                            _tmpSecond_1 = _collectionStyles.get(_tmpKey_6);
                        } else {
                            _tmpSecond_1 = null;
                        }
                        if (_tmpSecond_1 == null) {
                            _tmpSecond_1 = new ArrayList<StyleRecord>();
                        }
                        ArrayList<IntraRefRoomEntity> _tmpSecond_2;
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
                            _tmpSecond_2 = _collectionRefs.get(_tmpKey_7);
                        } else {
                            _tmpSecond_2 = null;
                        }
                        if (_tmpSecond_2 == null) {
                            _tmpSecond_2 = new ArrayList<IntraRefRoomEntity>();
                        }
                        ArrayList<CrossRefRoomEntity> _tmpSecond_3;
                        if (!_cursor.isNull(_cursorIndexOfId)) {
                            final long _tmpKey_8 = _cursor.getLong(_cursorIndexOfId);
                            _tmpSecond_3 = _collectionCrossRef.get(_tmpKey_8);
                        } else {
                            _tmpSecond_3 = null;
                        }
                        if (_tmpSecond_3 == null) {
                            _tmpSecond_3 = new ArrayList<CrossRefRoomEntity>();
                        }
                        // The asset list is passed to setCategories, the style list to setImages,
                        // the intra_ref list to setLinks and the cross_ref list to setTexts, so
                        // code reading PageContent finds them under those names.
                        PageContent _item_1 = new PageContent();
                        _item_1.setPage(_tmpFirst_1);
                        _item_1.setCategories(_tmpSecond);
                        _item_1.setImages(_tmpSecond_1);
                        _item_1.setLinks(_tmpSecond_2);
                        _item_1.setTexts(_tmpSecond_3);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Adds to each list in _map the cross_ref rows whose content column equals its key. It uses
     * the same 999-key batching, 1-based binding and skip rules as loadAssets, and an empty map
     * issues no query.
     */
    private void loadCrossRefs(final LongSparseArray<ArrayList<CrossRefRoomEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            // Split large key sets into batches of 999.
            LongSparseArray<ArrayList<CrossRefRoomEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<CrossRefRoomEntity>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadCrossRefs(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<CrossRefRoomEntity>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadCrossRefs(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`glossary_text`,`content`,`section_ref` FROM `cross_ref` WHERE `content` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            _stmt.bindLong(_argIndex, _map.keyAt(i));
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "content");
            // Without a content column nothing can be matched, so the lists are left unchanged and
            // the cursor is closed in finally.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfGlossaryText = CursorUtil.getColumnIndex(_cursor, "glossary_text");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
            final int _cursorIndexOfSectionRef = CursorUtil.getColumnIndex(_cursor, "section_ref");
            while (_cursor.moveToNext()) {
                // Rows whose content is NULL, or whose content was not requested, are dropped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<CrossRefRoomEntity> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        // id, glossary_text and content are read as ints and section_ref as a
                        // string. Any missing column gives 0 or null.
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
                        final CrossRefRoomEntity _item_2 = new CrossRefRoomEntity(_tmpId, _tmpGlossaryText, _tmpContent, _tmpSectionRef);
                        _tmpRelation.add(_item_2);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Adds to each list in _map the intra_ref rows whose content column equals its key, with the
     * same batching and skip rules as loadAssets. An empty map returns at once.
     */
    private void loadIntraRefs(final LongSparseArray<ArrayList<IntraRefRoomEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            // Split large key sets into batches of 999.
            LongSparseArray<ArrayList<IntraRefRoomEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<IntraRefRoomEntity>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // The batch map holds the caller's own lists, so rows added in the recursive call
                // land where the caller expects them.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadIntraRefs(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<IntraRefRoomEntity>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadIntraRefs(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`glossary_text`,`content`,`chapter_ref`,`intra_ref_id`,`para_id` FROM `intra_ref` WHERE `content` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            _stmt.bindLong(_argIndex, _map.keyAt(i));
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "content");
            // A missing content column ends the method with all lists untouched.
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
                        // id, glossary_text and content are read as ints. chapter_ref,
                        // intra_ref_id and para_id are read as strings, and each falls back to
                        // null when its column is absent.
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
                        final IntraRefRoomEntity _item_2 = new IntraRefRoomEntity(_tmpId, _tmpGlossaryText, _tmpContent, _tmpChapterRef, _tmpIntraRefId, _tmpParaId);
                        _tmpRelation.add(_item_2);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Adds to each list in _map the style rows whose content column equals its key, with the same
     * batching and skip rules as loadAssets. An empty map issues no query.
     */
    private void loadStyles(final LongSparseArray<ArrayList<StyleRecord>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            // Split large key sets into batches of 999.
            LongSparseArray<ArrayList<StyleRecord>> _tmpInnerMap = new LongSparseArray<ArrayList<StyleRecord>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadStyles(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<StyleRecord>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadStyles(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`glossary_text`,`content`,`style_type`,`html_content` FROM `style` WHERE `content` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            _stmt.bindLong(_argIndex, _map.keyAt(i));
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "content");
            // A missing content column leaves every list unchanged.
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
                        // id, glossary_text and content are read as ints, and style_type and
                        // html_content as strings. Absent columns give 0 or null.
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
                        final StyleRecord _item_2 = new StyleRecord(_tmpId, _tmpGlossaryText, _tmpContent, _tmpStyleType, _tmpHtmlContent);
                        _tmpRelation.add(_item_2);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Returns one TopicBundle per item row whose parent equals category_id. Each bundle holds the
     * ItemRecord and its fully loaded PageContent list, and an item with no content rows gets an
     * empty list, not null.
     */
    @Override
    public List<TopicBundle> listSectionsByCategory(int category_id) {
        final String _sql = "SELECT * FROM item where parent = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, category_id);
        // Fails if called while a suspending Room transaction is active, because this query blocks
        // the calling thread.
        database.assertNotSuspendingTransaction();
        // Passes true so Room may copy the rows into memory, since this cursor is walked twice:
        // once to collect ids and once after the rewind.
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
            // Unlike the loaders, this query needs all seven columns; getColumnIndexOrThrow makes
            // the call fail when any of them is missing.
            final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _paragraph = CursorUtil.getColumnIndexOrThrow(_cursor, "paragraph");
            final int _section = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
            final int _parent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
            final int _annotation = CursorUtil.getColumnIndexOrThrow(_cursor, "annotation");
            final int _item_id = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
            final int _order_value = CursorUtil.getColumnIndexOrThrow(_cursor, "order_value");
            final LongSparseArray<ArrayList<PageContent>> _collectionContents = new LongSparseArray<ArrayList<PageContent>>();
            // The first pass creates one empty content list per distinct non-null item id.
            // Duplicate ids share a list.
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_id)) {
                    final long _tmpKey = _cursor.getLong(_id);
                    ArrayList<PageContent> _tmpContentsCollection = _collectionContents.get(_tmpKey);
                    if (_tmpContentsCollection == null) {
                        _tmpContentsCollection = new ArrayList<PageContent>();
                        _collectionContents.put(_tmpKey, _tmpContentsCollection);
                    }
                }
            }
            // Rewinds so that the building loop below starts again at the first row.
            _cursor.moveToPosition(-1);
            // Loads contents, and through loadContents every child kind, before any TopicBundle is
            // built.
            loadContents(_collectionContents);
            // Sized to the row count because each row adds exactly one bundle, including rows
            // whose ItemRecord is null.
            final List<TopicBundle> _result = new ArrayList<TopicBundle>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ItemRecord _tmpFirst;
                // ItemRecord is null only when all seven columns are NULL on this row; otherwise
                // every column is read.
                if (_cursor.isNull(_id) && _cursor.isNull(_paragraph) && _cursor.isNull(_section) && _cursor.isNull(_parent) && _cursor.isNull(_annotation) && _cursor.isNull(_item_id) && _cursor.isNull(_order_value)) {
                    _tmpFirst = null;
                } else {
                    _tmpFirst = new ItemRecord(_cursor.getInt(_id),
                            _cursor.getInt(_paragraph),
                            _cursor.getInt(_section),
                            _cursor.getInt(_parent),
                            _cursor.getString(_annotation),
                            _cursor.getString(_item_id),
                            _cursor.getInt(_order_value));
                }
                ArrayList<PageContent> _tmpSecond;
                // Contents are matched by item id. A NULL id, or an id not found in the map,
                // yields an empty list.
                if (!_cursor.isNull(_id)) {
                    final long _tmpKey_1 = _cursor.getLong(_id);
                    _tmpSecond = _collectionContents.get(_tmpKey_1);
                } else {
                    _tmpSecond = null;
                }
                if (_tmpSecond == null) {
                    _tmpSecond = new ArrayList<PageContent>();
                }
                TopicBundle _item_1 = new TopicBundle();
                _item_1.setSummary(_tmpFirst);
                _item_1.setContents(_tmpSecond);
                _result.add(_item_1);
            }
            // Bundles follow cursor order, and the query has no ORDER BY, so the order is whatever
            // SQLite returns.
            return _result;
        } finally {
            // The cursor is closed and the statement released even when building a bundle throws.
            _cursor.close();
            _statement.release();
        }
    }
}
