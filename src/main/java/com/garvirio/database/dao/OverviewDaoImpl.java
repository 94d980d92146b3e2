/*
 * Reads every pf_overview_item row in ascending order_value order and pairs each one with the
 * pf_question rows whose overview_item points at it, returning ContentBundle objects.
 * getOverviewItems walks its cursor to collect item ids into a LongSparseArray of empty lists,
 * rewinds, and lets loadQuestions fill those lists in place, at most 999 ids per query. It then
 * walks the cursor again to build the bundles. The two methods share only the lists in that map.
 */
package com.garvirio.database.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.garvirio.database.Detail;
import com.garvirio.database.Extra;
import com.garvirio.database.model.ContentBundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OverviewDao on the given RoomDatabase and keeps no state between calls.
 */
public final class OverviewDaoImpl implements OverviewDao {
    private final RoomDatabase database;


    public OverviewDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Adds to each list in _map one Extra per pf_question row whose overview_item equals that
     * list's key. An empty map returns before any query, and keys with no rows keep their empty
     * list.
     */
    private void loadQuestions(final LongSparseArray<ArrayList<Extra>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Keeps each IN list to at most 999 bound parameters, the long-standing default SQLite
        // limit. For 1200 keys the loop below calls itself with 999 keys and then with the
        // remaining 201.
        if (_map.size() > 999) {
            // Split large key sets into batches of 999.
            LongSparseArray<ArrayList<Extra>> _tmpInnerMap = new LongSparseArray<ArrayList<Extra>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // The batch map stores the caller's own list objects, so rows added in the
                // recursive call reach the caller's lists.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadQuestions(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<Extra>>(999);
                    _tmpIndex = 0;
                }
            }
            // Sends the final partial batch. It is not needed when the key count is a multiple of
            // 999.
            if (_tmpIndex > 0) {
                loadQuestions(_tmpInnerMap);
            }
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`answer`,`question`,`order_value`,`overview_item`,`reference_id` FROM `pf_question` WHERE `overview_item` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Keys bind to 1-based positions in the map's ascending key order, one per placeholder.
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            _stmt.bindLong(_argIndex, _map.keyAt(i));
            _argIndex++;
        }
        // Passes false so Room does not copy the cursor, since these rows are read only once.
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "overview_item");
            // Without an overview_item column no row can be matched, so the lists stay empty and
            // finally still closes the cursor.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfAnswer = CursorUtil.getColumnIndex(_cursor, "answer");
            final int _cursorIndexOfQuestion = CursorUtil.getColumnIndex(_cursor, "question");
            final int _cursorIndexOfOrderValue = CursorUtil.getColumnIndex(_cursor, "order_value");
            final int _cursorIndexOfOverviewItem = CursorUtil.getColumnIndex(_cursor, "overview_item");
            final int _cursorIndexOfReferenceId = CursorUtil.getColumnIndex(_cursor, "reference_id");
            while (_cursor.moveToNext()) {
                // Rows whose overview_item is NULL, or whose overview_item was not requested, are
                // skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<Extra> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final int _tmpId;
                        // A column absent from the cursor gives 0 for int fields and null for
                        // answer and question.
                        if (_cursorIndexOfId == -1) {
                            _tmpId = 0;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final String _tmpAnswer;
                        if (_cursorIndexOfAnswer == -1) {
                            _tmpAnswer = null;
                        } else {
                            _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
                        }
                        final String _tmpQuestion;
                        if (_cursorIndexOfQuestion == -1) {
                            _tmpQuestion = null;
                        } else {
                            _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
                        }
                        final int _tmpOrderValue;
                        if (_cursorIndexOfOrderValue == -1) {
                            _tmpOrderValue = 0;
                        } else {
                            _tmpOrderValue = _cursor.getInt(_cursorIndexOfOrderValue);
                        }
                        final int _tmpOverviewItem;
                        if (_cursorIndexOfOverviewItem == -1) {
                            _tmpOverviewItem = 0;
                        } else {
                            _tmpOverviewItem = _cursor.getInt(_cursorIndexOfOverviewItem);
                        }
                        final int _tmpReferenceId;
                        if (_cursorIndexOfReferenceId == -1) {
                            _tmpReferenceId = 0;
                        } else {
                            _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
                        }
                        final Extra _item_2 = new Extra(_tmpId, _tmpAnswer, _tmpQuestion, _tmpOrderValue, _tmpOverviewItem, _tmpReferenceId);
                        // The question query has no ORDER BY, so each list holds rows in SQLite's
                        // order and is not sorted by order_value.
                        _tmpRelation.add(_item_2);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Returns one ContentBundle per overview row in ascending order_value, each holding its Detail
     * and question list. Items without questions get an empty list, not null.
     */
    @Override
    public List<ContentBundle> getOverviewItems() {
        final String _sql = "SELECT * FROM pf_overview_item  ORDER BY order_value";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Fails if called while a suspending Room transaction is active, because this query blocks
        // the calling thread.
        database.assertNotSuspendingTransaction();
        // Passes true so Room may copy the rows into memory, since the cursor is walked once to
        // collect ids and again after the rewind.
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
            // All four columns are required, and getColumnIndexOrThrow fails the call if one is
            // missing.
            final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _category_title = CursorUtil.getColumnIndexOrThrow(_cursor, "category_title");
            final int _order_value = CursorUtil.getColumnIndexOrThrow(_cursor, "order_value");
            final int _total_questions = CursorUtil.getColumnIndexOrThrow(_cursor, "total_questions");
            final LongSparseArray<ArrayList<Extra>> _collectionQuestions = new LongSparseArray<ArrayList<Extra>>();
            // The first pass creates one empty question list per distinct non-null id. Duplicate
            // ids share that list.
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_id)) {
                    final long _tmpKey = _cursor.getLong(_id);
                    ArrayList<Extra> _tmpQuestionsCollection = _collectionQuestions.get(_tmpKey);
                    if (_tmpQuestionsCollection == null) {
                        _tmpQuestionsCollection = new ArrayList<Extra>();
                        _collectionQuestions.put(_tmpKey, _tmpQuestionsCollection);
                    }
                }
            }
            // Rewinds so that the building loop starts at the first row again, after loadQuestions
            // has filled the lists.
            _cursor.moveToPosition(-1);
            loadQuestions(_collectionQuestions);
            // Sized to the row count because every row adds one bundle, even when its Detail is
            // null.
            final List<ContentBundle> _result = new ArrayList<ContentBundle>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Detail _tmpFirst;
                // Detail is null only when all four columns are NULL on this row.
                if (_cursor.isNull(_id) && _cursor.isNull(_category_title) && _cursor.isNull(_order_value) && _cursor.isNull(_total_questions)) {
                    _tmpFirst = null;
                } else {
                    _tmpFirst = new Detail(_cursor.getInt(_id),
                            _cursor.getString(_category_title),
                            _cursor.getInt(_order_value),
                            _cursor.getInt(_total_questions));
                }
                ArrayList<Extra> _tmpSecond;
                // Questions are matched by this row's id. A NULL id or a missing entry gives a
                // fresh empty list.
                if (!_cursor.isNull(_id)) {
                    final long _tmpKey_1 = _cursor.getLong(_id);
                    _tmpSecond = _collectionQuestions.get(_tmpKey_1);
                } else {
                    _tmpSecond = null;
                }
                if (_tmpSecond == null) {
                    _tmpSecond = new ArrayList<Extra>();
                }
                ContentBundle _item_1 = new ContentBundle();
                _item_1.setDetail(_tmpFirst);
                _item_1.setExtras(_tmpSecond);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even if building a bundle throws.
            _cursor.close();
            _statement.release();
        }
    }
}
