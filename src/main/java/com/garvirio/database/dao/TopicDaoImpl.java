/*
 * Loads every topic together with its questions and each question's choices, using one query per
 * level instead of one per row. getAllTopics reads ck_topic and collects topic ids as keys of a
 * map of empty lists. loadQuestions fills those lists from ck_question, and loadChoices in turn
 * fills each question's list from ck_choices. Each level makes one pass to gather parent keys,
 * rewinds the cursor, loads the children with a single IN query, and makes a second pass to build
 * the objects. Key sets larger than RoomDatabase.MAX_BIND_PARAMETER_CNT are split into chunks and
 * loaded one chunk at a time.
 */
package com.garvirio.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.garvirio.database.ChoicesEntity;
import com.garvirio.database.Lesson;
import com.garvirio.database.QuestionEntity;
import com.garvirio.database.model.ChapterBundle;
import com.garvirio.database.model.SubjectBundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class TopicDaoImpl implements TopicDao {
  private final RoomDatabase __db;

  public TopicDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<SubjectBundle> getAllTopics() {
    final String _sql = "SELECT * FROM ck_topic";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Maps each topic id, read as a string, to the list that loadQuestions will fill. Rows with
      // a null id get no entry.
      final ArrayMap<String, ArrayList<ChapterBundle>> _collectionQuestions = new ArrayMap<String, ArrayList<ChapterBundle>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          // Duplicate ids share a single list, so their questions are loaded only once.
          if (_collectionQuestions.get(_tmpKey) == null) {
            _collectionQuestions.put(_tmpKey, new ArrayList<ChapterBundle>());
          }
        }
      }
      // Rewinds to before the first row. Without this, the second loop's moveToNext would find no
      // rows.
      _cursor.moveToPosition(-1);
      // Fills the map's lists in place, so the same list objects attached to each SubjectBundle
      // below already hold their ChapterBundles.
      loadQuestions(_collectionQuestions);
      final List<SubjectBundle> _result = new ArrayList<SubjectBundle>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SubjectBundle _item;
        final Lesson _tmpTopic;
        // A Lesson is built unless both id and name are null. For example, id "7" with a null name
        // gives Lesson("7", null).
        if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName))) {
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _tmpTopic = new Lesson(_tmpId,_tmpName);
        }  else  {
          _tmpTopic = null;
        }
        ArrayList<ChapterBundle> _tmpQuestionsCollection;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          _tmpQuestionsCollection = _collectionQuestions.get(_tmpKey_1);
        }  else  {
          _tmpQuestionsCollection = null;
        }
        // A topic with no questions, or with a null id, gets an empty list, so the chapters set
        // here are never null.
        if (_tmpQuestionsCollection == null) {
          _tmpQuestionsCollection = new ArrayList<ChapterBundle>();
        }
        _item = new SubjectBundle();
        _item.setLesson(_tmpTopic);
        _item.setChapters(_tmpQuestionsCollection);
        _result.add(_item);
      }
      return _result;
    }  finally  {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Keys are question ids. Each matching ck_choices row is appended to the list stored under its
   * question_id, filling the caller's lists in place.
   */
  private void loadChoices(final LongSparseArray<ArrayList<ChoicesEntity>> _map) {
    // With no keys there is nothing to load, so no query runs.
    if (_map.isEmpty()) {
      return;
    }
    // With Room's limit of 999 and 2100 keys, the loop sends chunks of 999 and 999, and the
    // remaining 102 go after the loop. No chunk exceeds the limit, so each recursive call queries
    // directly.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<ChoicesEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<ChoicesEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk maps hold the same list objects as _map, so loading a chunk fills the caller's
        // lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadChoices(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ChoicesEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadChoices(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`assess`,`bodyAnswer`,`hint`,`question_id` FROM `ck_choices` WHERE `question_id` IN (");
    final int _inputSize = _map.size();
    // Appends one "?" per key, comma-separated, so 3 keys give "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each key to its placeholder; bind positions start at 1.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "question_id");
      // If the result lacks a question_id column, no rows can be matched, so every list stays
      // empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfAssess = CursorUtil.getColumnIndex(_cursor, "assess");
      final int _cursorIndexOfBodyAnswer = CursorUtil.getColumnIndex(_cursor, "bodyAnswer");
      final int _cursorIndexOfHint = CursorUtil.getColumnIndex(_cursor, "hint");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndex(_cursor, "question_id");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Rows whose question_id is not among the requested keys are skipped.
          final ArrayList<ChoicesEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {

            final int _tmpId;
            // Each column missing from the result falls back to a default: 0 for ints and null for
            // the others.
            if (_cursorIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Boolean _tmpAssess;
            if (_cursorIndexOfAssess == -1) {
              _tmpAssess = null;
            } else {
              // assess is stored as an integer: NULL stays null, 0 becomes false, and any other
              // value, such as 2, becomes true.
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfAssess)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfAssess);
              }
              if (_tmp == null) {
                _tmpAssess = null;
              } else {
                _tmpAssess = _tmp != 0;
              }
            }
            final String _tmpBodyAnswer;
            if (_cursorIndexOfBodyAnswer == -1) {
              _tmpBodyAnswer = null;
            } else {
              _tmpBodyAnswer = _cursor.getString(_cursorIndexOfBodyAnswer);
            }
            final String _tmpHint;
            if (_cursorIndexOfHint == -1) {
              _tmpHint = null;
            } else {
              _tmpHint = _cursor.getString(_cursorIndexOfHint);
            }
            final int _tmpQuestionId;
            if (_cursorIndexOfQuestionId == -1) {
              _tmpQuestionId = 0;
            } else {
              _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
            }
            final ChoicesEntity _item_1 = new ChoicesEntity(_tmpId, _tmpAssess, _tmpBodyAnswer, _tmpHint, _tmpQuestionId);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed even if building a row throws.
      _cursor.close();
    }
  }

  /**
   * Keys are topic ids as strings. Each matching ck_question row becomes a ChapterBundle appended
   * to its topic's list, and that row's choices are loaded through loadChoices.
   */
  private void loadQuestions(final ArrayMap<String, ArrayList<ChapterBundle>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Uses the same chunking as loadChoices, so each IN query stays within the bind limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<ChapterBundle>> _tmpInnerMap = new ArrayMap<String, ArrayList<ChapterBundle>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadQuestions(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ChapterBundle>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadQuestions(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`topic_id`,`body` FROM `ck_question` WHERE `topic_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key is bound as SQL NULL, which IN never matches, so that key's list stays empty.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "topic_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndex(_cursor, "topic_id");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndex(_cursor, "body");
      // Maps each question id to the list that loadChoices fills. Duplicate ids share one list.
      final LongSparseArray<ArrayList<ChoicesEntity>> _collectionChoices = new LongSparseArray<ArrayList<ChoicesEntity>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<ChoicesEntity> _collection = _collectionChoices.get(_tmpKey);
          if (_collection == null) {
            _collection = new ArrayList<ChoicesEntity>();
            _collectionChoices.put(_tmpKey, _collection);
          }
        }
      }
      // Rewinds the cursor so the second pass sees every question row again.
      _cursor.moveToPosition(-1);
      // Choices are loaded before the ChapterBundles are built, so each bundle receives an already
      // filled list.
      loadChoices(_collectionChoices);
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey_1;
          // topic_id is read as a string to match the map keys, which were read with getString
          // from ck_topic. For example, topic_id 5 gives "5".
          _tmpKey_1 = _cursor.getString(_itemKeyIndex);
          final ArrayList<ChapterBundle> _tmpChapterBundlesCollection = _map.get(_tmpKey_1);
          if (_tmpChapterBundlesCollection != null) {
            final ChapterBundle _item_1;
            final QuestionEntity _tmpQuestionEntity;
            // A QuestionEntity is built when at least one of id, topic_id or body is non-null;
            // otherwise the bundle's topic is null.
            if ((_cursorIndexOfId != -1 && !_cursor.isNull(_cursorIndexOfId))
                || (_cursorIndexOfTopicId != -1 && !_cursor.isNull(_cursorIndexOfTopicId))
                || (_cursorIndexOfBody != -1 && !_cursor.isNull(_cursorIndexOfBody))) {
              final int _tmpId;
              if (_cursorIndexOfId == -1) {
                _tmpId = 0;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId);
              }
              final int _tmpTopicId;
              if (_cursorIndexOfTopicId == -1) {
                _tmpTopicId = 0;
              } else {
                _tmpTopicId = _cursor.getInt(_cursorIndexOfTopicId);
              }
              final String _tmpBody;
              if (_cursorIndexOfBody == -1) {
                _tmpBody = null;
              } else {
                _tmpBody = _cursor.getString(_cursorIndexOfBody);
              }
              _tmpQuestionEntity = new QuestionEntity(_tmpId,_tmpTopicId,_tmpBody);
            }  else  {
              _tmpQuestionEntity = null;
            }
            ArrayList<ChoicesEntity> _tmpChoicesCollection;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              _tmpChoicesCollection = _collectionChoices.get(_tmpKey_2);
            }  else  {
              _tmpChoicesCollection = null;
            }
            // A question without choices, or with a null id, gets an empty list rather than null.
            if (_tmpChoicesCollection == null) {
              _tmpChoicesCollection = new ArrayList<ChoicesEntity>();
            }
            _item_1 = new ChapterBundle();
            _item_1.setTopic(_tmpQuestionEntity);
            _item_1.setItems(_tmpChoicesCollection);
            // Bundles are appended in the order of the cursor rows.
            _tmpChapterBundlesCollection.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
