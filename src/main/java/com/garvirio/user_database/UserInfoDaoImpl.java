/*
 * Stores user profiles in the `user_info` table through Room, and reads back whichever profile is
 * marked connected. Two entity adapters turn a UserInfo into twenty bound SQL values, for an
 * insert-or-replace and for an update keyed on email. Five shared statements change single flags
 * in place. Reads select rows with `is_connected = 1`, either once through getUser or as LiveData
 * through observeUser, which runs the query again whenever the invalidation tracker reports a
 * write to `user_info`. Every write runs in its own transaction. setTermsAccepted and
 * setDataCaptureAnswered change only connected rows, so a user must be connected first for them to
 * have any effect.
 */
package com.garvirio.user_database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garvirio.user_database.converters.AddressConverter;
import com.garvirio.user_database.converters.DateConverter;
import com.garvirio.user_database.converters.StringListConverter;
import com.garvirio.user_database.entitities.UserInfo;

import java.util.concurrent.Callable;

/**
 * Room DAO implementation that maps each UserInfo field to one column. Booleans are stored as
 * 1/0/NULL, lists go through StringListConverter, createdAt goes through DateConverter and address
 * goes through AddressConverter; the reading code applies the same conversions in reverse.
 */
public final class UserInfoDaoImpl implements UserDao {
  /**
   * Database that every adapter and statement is built on; it supplies transactions, and its
   * invalidation tracker drives observeUser.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole row with INSERT OR REPLACE, so under SQLite's rules a row that clashes on a key
   * or unique constraint is deleted and replaced instead of failing the insert.
   */
  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  /**
   * One converter instance is shared by both adapters and both readers, so list columns are
   * written and parsed with the same rules.
   */
  private final StringListConverter __stringListConverter = new StringListConverter();

  /**
   * Rewrites every column of the row whose email equals the entity's email.
   */
  private final EntityDeletionOrUpdateAdapter<UserInfo> __updateAdapterOfUserInfo;

  /**
   * Each SharedSQLiteStatement holds one compiled statement for reuse; every method here pairs
   * acquire with release in a finally block so the statement returns even when execution throws.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearSession;

  /**
   * Sets the connected flag of rows matched by id; bound by setConnectionStatus.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetConnectionStatus;

  /**
   * Same as the id-keyed statement, but it matches rows by email.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetConnectionStatusByEmail;

  /**
   * Has no parameters; it only touches rows currently marked connected.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetDataCaptureAnswered;

  /**
   * Has no parameters; it only touches rows currently marked connected.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetTermsAccepted;

  /**
   * Each createQuery below only supplies SQL text, and the adapters and statements compile and
   * reuse that text. Placeholder numbers in every bind method must follow the column order of
   * their query.
   */
  public UserInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes placeholder indexes 1 to 20 in bind; adding or moving a
        // column means updating this list and every index below together.
        return "INSERT OR REPLACE INTO `user_info` (`id`,`email`,`user_name`,`is_connected`,`is_data_capture_answered`,`is_terms_conditions_accepted`,`name`,`nickname`,`picture_url`,`email_verified`,`given_name`,`family_name`,`subject_areas`,`year_of_study`,`organisation_names`,`user_roles`,`marketing_opt_in`,`opt_in_ask_me_later_date`,`created_at`,`address`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserInfo entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getEmail());
        }
        if (entity.getUserName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUserName());
        }
        // A nullable Boolean keeps three states in the column: TRUE binds 1, FALSE binds 0 and
        // null binds NULL. The same pattern repeats for indexes 5, 6 and 10.
        final Integer _tmp;
        if (entity.getConnected() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getConnected() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getDataCaptureAnswered() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getDataCaptureAnswered() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.getTermsConditionsAccepted() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getTermsConditionsAccepted() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
        if (entity.getName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getName());
        }
        if (entity.getNickname() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getNickname());
        }
        if (entity.getPictureUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPictureUrl());
        }
        final Integer _tmp_3;
        if (entity.getEmailVerified() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getEmailVerified() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_3);
        }
        if (entity.getGivenName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getGivenName());
        }
        if (entity.getFamilyName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFamilyName());
        }
        if (entity.getSubjectAreas() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSubjectAreas());
        }
        // List fields are flattened to one string each by the converter, and a null result binds
        // NULL; indexes 15 and 16 follow the same path.
        final String _tmp_4 = __stringListConverter.fromList(entity.getYearOfStudy());
        if (_tmp_4 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_4);
        }
        final String _tmp_5 = __stringListConverter.fromList(entity.getOrganisationNames());
        if (_tmp_5 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_5);
        }
        final String _tmp_6 = __stringListConverter.fromList(entity.getUserRoles());
        if (_tmp_6 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_6);
        }
        // Unlike the other flags, this value has no NULL branch: the column always receives 1 or
        // 0.
        final int _tmp_7 = entity.getMarketingOptIn() ? 1 : 0;
        statement.bindLong(17, _tmp_7);
        // The opt-in date is stored as the entity's string, unchanged.
        if (entity.getOptInAskMeLaterDate() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getOptInAskMeLaterDate());
        }
        // createdAt is stored as the Long timestamp from DateConverter, so the column sorts and
        // compares numerically; a null result binds NULL.
        final Long _tmp_8 = DateConverter.toTimestamp(entity.getCreatedAt());
        if (_tmp_8 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_8);
        }
        // The address object is flattened to a single string column by AddressConverter; a null
        // result binds NULL.
        final String _tmp_9 = AddressConverter.fromAddress(entity.getAddress());
        if (_tmp_9 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_9);
        }
      }
    };
    // Uses UPDATE OR REPLACE. If the new values collide with another row's unique constraint,
    // SQLite deletes that other row instead of failing the update.
    this.__updateAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // There are 21 placeholders: the 20 SET values in the insert's column order, then the
        // email again for the WHERE clause.
        return "UPDATE OR REPLACE `user_info` SET `id` = ?,`email` = ?,`user_name` = ?,`is_connected` = ?,`is_data_capture_answered` = ?,`is_terms_conditions_accepted` = ?,`name` = ?,`nickname` = ?,`picture_url` = ?,`email_verified` = ?,`given_name` = ?,`family_name` = ?,`subject_areas` = ?,`year_of_study` = ?,`organisation_names` = ?,`user_roles` = ?,`marketing_opt_in` = ?,`opt_in_ask_me_later_date` = ?,`created_at` = ?,`address` = ? WHERE `email` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserInfo entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getEmail());
        }
        if (entity.getUserName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUserName());
        }
        final Integer _tmp;
        if (entity.getConnected() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getConnected() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getDataCaptureAnswered() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getDataCaptureAnswered() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.getTermsConditionsAccepted() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getTermsConditionsAccepted() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
        if (entity.getName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getName());
        }
        if (entity.getNickname() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getNickname());
        }
        if (entity.getPictureUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPictureUrl());
        }
        final Integer _tmp_3;
        if (entity.getEmailVerified() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getEmailVerified() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_3);
        }
        if (entity.getGivenName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getGivenName());
        }
        if (entity.getFamilyName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFamilyName());
        }
        if (entity.getSubjectAreas() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSubjectAreas());
        }
        final String _tmp_4 = __stringListConverter.fromList(entity.getYearOfStudy());
        if (_tmp_4 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_4);
        }
        final String _tmp_5 = __stringListConverter.fromList(entity.getOrganisationNames());
        if (_tmp_5 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_5);
        }
        final String _tmp_6 = __stringListConverter.fromList(entity.getUserRoles());
        if (_tmp_6 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_6);
        }
        final int _tmp_7 = entity.getMarketingOptIn() ? 1 : 0;
        statement.bindLong(17, _tmp_7);
        if (entity.getOptInAskMeLaterDate() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getOptInAskMeLaterDate());
        }
        final Long _tmp_8 = DateConverter.toTimestamp(entity.getCreatedAt());
        if (_tmp_8 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_8);
        }
        final String _tmp_9 = AddressConverter.fromAddress(entity.getAddress());
        if (_tmp_9 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_9);
        }
        // The email is also the key of the WHERE clause
        if (entity.getEmail() == null) {
          // A null email binds NULL, and `email = NULL` is never true in SQL, so the update then
          // changes zero rows without raising an error.
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getEmail());
        }
      }
    };
    // Disconnects every connected row at once; rows already at 0 or NULL are left alone.
    this.__preparedStmtOfClearSession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE user_info SET is_connected = 0 WHERE is_connected = 1";
      }
    };
    this.__preparedStmtOfSetConnectionStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the flag and placeholder 2 is the id. A NULL flag leaves the row
        // outside `is_connected = 1` reads, like 0 does, but it stays NULL.
        return "UPDATE user_info SET is_connected = ? WHERE id =?";
      }
    };
    this.__preparedStmtOfSetConnectionStatusByEmail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the flag and placeholder 2 is the email, in the same order as the
        // id-keyed statement.
        return "UPDATE user_info SET is_connected = ? WHERE email =?";
      }
    };
    this.__preparedStmtOfSetDataCaptureAnswered = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks data capture as answered for each connected row; with no connected row it updates
        // nothing.
        return "UPDATE user_info SET is_data_capture_answered = 1 WHERE is_connected = 1";
      }
    };
    this.__preparedStmtOfSetTermsAccepted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks terms as accepted for each connected row; with no connected row it updates
        // nothing.
        return "UPDATE user_info SET is_terms_conditions_accepted = 1 WHERE is_connected = 1";
      }
    };
  }

  /**
   * Inserts or replaces the user in a single transaction. Because of OR REPLACE, inserting a
   * profile that clashes with an existing key rewrites the whole row, including the connected and
   * acceptance flags taken from the entity.
   */
  @Override
  public void insertUser(final UserInfo userInfo) {
    // Throws if called from inside a suspending transaction without a transaction on this thread;
    // every write and getUser make the same check first.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfo.insert(userInfo);
      // Only a call reached without an exception marks the transaction successful; otherwise
      // endTransaction in the finally block rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets the terms flag to 1 on whichever rows are connected. If clearSession ran before this,
   * nothing changes and no error is raised.
   */
  @Override
  public void setTermsAccepted() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after
    // endTransaction, so it is returned whether the update commits or rolls back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetTermsAccepted.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetTermsAccepted.release(_stmt);
    }
  }

  /**
   * Writes the whole entity over the row with the same email, in a single transaction. The count
   * of changed rows is not returned, so a missing row goes unnoticed.
   */
  @Override
  public void updateUser(final UserInfo userInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserInfo.handle(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns LiveData that Room fills by running the call below off the main thread. It runs again
   * after each committed write to `user_info`, including every method in this class, and emits the
   * connected user or null.
   */
  @Override
  public LiveData<UserInfo> observeUser() {
    final String _sql = "SELECT * FROM user_info WHERE is_connected = 1 ";
    // This query object is reused for every re-run of the LiveData. It is not released in a
    // finally block; it is released when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the invalidation tracker which writes trigger a reload, and false
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_info"}, false, new Callable<UserInfo>() {
      @Override
      public UserInfo call() throws Exception {
        // Each run opens a fresh cursor and closes it in the finally block; the shared query
        // object itself stays acquired between runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order of `SELECT *` does not matter. A missing
          // column throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfIsConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_connected");
          final int _cursorIndexOfIsDataCaptureAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_capture_answered");
          final int _cursorIndexOfIsTermsConditionsAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_terms_conditions_accepted");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_url");
          final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "email_verified");
          final int _cursorIndexOfGivenName = CursorUtil.getColumnIndexOrThrow(_cursor, "given_name");
          final int _cursorIndexOfFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "family_name");
          final int _cursorIndexOfSubjectAreas = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_areas");
          final int _cursorIndexOfYearOfStudy = CursorUtil.getColumnIndexOrThrow(_cursor, "year_of_study");
          final int _cursorIndexOfOrganisationNames = CursorUtil.getColumnIndexOrThrow(_cursor, "organisation_names");
          final int _cursorIndexOfUserRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "user_roles");
          final int _cursorIndexOfMarketingOptIn = CursorUtil.getColumnIndexOrThrow(_cursor, "marketing_opt_in");
          final int _cursorIndexOfOptInAskMeLaterDate = CursorUtil.getColumnIndexOrThrow(_cursor, "opt_in_ask_me_later_date");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final UserInfo _result;
          // Only the first row is read, and the query has no ORDER BY. If several rows have
          // `is_connected = 1`, for example after connecting two ids without clearSession, the row
          // returned is whichever SQLite yields first.
          if (_cursor.moveToFirst()) {
            _result = new UserInfo();
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
            _result.setUserName(_cursor.getString(_cursorIndexOfUserName));
            final Integer _tmp;
            // This reverses the binding: NULL reads as null, 0 as false, and any other integer as
            // true. For example, a stored 2 becomes TRUE.
            if (_cursor.isNull(_cursorIndexOfIsConnected)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsConnected);
            }
            final Boolean _tmp_1;
            if (_tmp == null) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _tmp != 0;
            }
            _result.setConnected(_tmp_1);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsDataCaptureAnswered)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsDataCaptureAnswered);
            }
            final Boolean _tmp_3;
            if (_tmp_2 == null) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _tmp_2 != 0;
            }
            _result.setDataCaptureAnswered(_tmp_3);
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsTermsConditionsAccepted)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsTermsConditionsAccepted);
            }
            final Boolean _tmp_5;
            if (_tmp_4 == null) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _tmp_4 != 0;
            }
            _result.setTermsConditionsAccepted(_tmp_5);
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setNickname(_cursor.getString(_cursorIndexOfNickname));
            _result.setPictureUrl(_cursor.getString(_cursorIndexOfPictureUrl));
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfEmailVerified)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfEmailVerified);
            }
            final Boolean _tmp_7;
            if (_tmp_6 == null) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _tmp_6 != 0;
            }
            _result.setEmailVerified(_tmp_7);
            _result.setGivenName(_cursor.getString(_cursorIndexOfGivenName));
            _result.setFamilyName(_cursor.getString(_cursorIndexOfFamilyName));
            _result.setSubjectAreas(_cursor.getString(_cursorIndexOfSubjectAreas));
            final String _tmp_8;
            // List columns are parsed back through the same converter that flattened them,
            // including when the column is NULL.
            _tmp_8 = _cursor.getString(_cursorIndexOfYearOfStudy);
            _result.setYearOfStudy(__stringListConverter.toList(_tmp_8));
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfOrganisationNames);
            _result.setOrganisationNames(__stringListConverter.toList(_tmp_9));
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfUserRoles);
            _result.setUserRoles(__stringListConverter.toList(_tmp_10));
            final int _tmp_11;
            // The marketing flag is read as a plain int without a null check, so any nonzero value
            // becomes true.
            _tmp_11 = _cursor.getInt(_cursorIndexOfMarketingOptIn);
            _result.setMarketingOptIn(_tmp_11 != 0);
            _result.setOptInAskMeLaterDate(_cursor.getString(_cursorIndexOfOptInAskMeLaterDate));
            final Long _tmp_12;
            // A NULL created_at passes null to DateConverter instead of a timestamp of 0.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _result.setCreatedAt(DateConverter.fromTimestamp(_tmp_12));
            // The address string is rebuilt into an object by AddressConverter, the reverse of
            // fromAddress in the adapters.
            _result.setAddress(AddressConverter.toAddress(_cursor.getString(_cursorIndexOfAddress)));
          } else {
            // When no row is connected, the LiveData emits null, so observers must handle a null
            // user.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Ties release of the pooled query to garbage collection of this callable, which lives as
      // long as the returned LiveData.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Sets the connected flag for rows with this id only. Other rows keep their flag, so calling
   * clearSession first is what leaves only this user connected.
   */
  @Override
  public void setConnectionStatus(final String userId, final Boolean connected) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetConnectionStatus.acquire();
    final Integer _tmp;
    // A null argument is bound as SQL NULL rather than 0, so the row is neither 1 nor 0
    // afterwards.
    if (connected == null) {
      _tmp = null;
    } else {
      _tmp = connected ? 1 : 0;
    }
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, _tmp);
    }
    // A null id binds NULL, which no `id = ?` comparison matches, so nothing is updated.
    if (userId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, userId);
    }
    // Binding is done before the transaction starts; only the execution itself runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetConnectionStatus.release(_stmt);
    }
  }

  /**
   * Works like setConnectionStatus but matches on email. A null email likewise updates no rows.
   */
  @Override
  public void setConnectionStatusByEmail(final String email, final Boolean connected) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetConnectionStatusByEmail.acquire();
    final Integer _tmp;
    if (connected == null) {
      _tmp = null;
    } else {
      _tmp = connected ? 1 : 0;
    }
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, _tmp);
    }
    if (email == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, email);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the bound values are cleared and the statement can be
      // reused by the next call.
      __preparedStmtOfSetConnectionStatusByEmail.release(_stmt);
    }
  }

  /**
   * Synchronous version of observeUser. It runs the same query once on the calling thread and
   * returns the first connected row, or null.
   */
  @Override
  public UserInfo getUser() {
    final String _sql = "SELECT * FROM user_info WHERE is_connected = 1 ";
    // Unlike observeUser, the query object lives only for this call and is returned to the pool in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfIsConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_connected");
      final int _cursorIndexOfIsDataCaptureAnswered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_data_capture_answered");
      final int _cursorIndexOfIsTermsConditionsAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_terms_conditions_accepted");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_url");
      final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "email_verified");
      final int _cursorIndexOfGivenName = CursorUtil.getColumnIndexOrThrow(_cursor, "given_name");
      final int _cursorIndexOfFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "family_name");
      final int _cursorIndexOfSubjectAreas = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_areas");
      final int _cursorIndexOfYearOfStudy = CursorUtil.getColumnIndexOrThrow(_cursor, "year_of_study");
      final int _cursorIndexOfOrganisationNames = CursorUtil.getColumnIndexOrThrow(_cursor, "organisation_names");
      final int _cursorIndexOfUserRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "user_roles");
      final int _cursorIndexOfMarketingOptIn = CursorUtil.getColumnIndexOrThrow(_cursor, "marketing_opt_in");
      final int _cursorIndexOfOptInAskMeLaterDate = CursorUtil.getColumnIndexOrThrow(_cursor, "opt_in_ask_me_later_date");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final UserInfo _result;
      // Only the first matching row is read, with the same column mapping and NULL-to-null rules
      // as observeUser.
      if (_cursor.moveToFirst()) {
        _result = new UserInfo();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _result.setUserName(_cursor.getString(_cursorIndexOfUserName));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsConnected)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsConnected);
        }
        final Boolean _tmp_1;
        if (_tmp == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp != 0;
        }
        _result.setConnected(_tmp_1);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsDataCaptureAnswered)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDataCaptureAnswered);
        }
        final Boolean _tmp_3;
        if (_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_2 != 0;
        }
        _result.setDataCaptureAnswered(_tmp_3);
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsTermsConditionsAccepted)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsTermsConditionsAccepted);
        }
        final Boolean _tmp_5;
        if (_tmp_4 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_4 != 0;
        }
        _result.setTermsConditionsAccepted(_tmp_5);
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setNickname(_cursor.getString(_cursorIndexOfNickname));
        _result.setPictureUrl(_cursor.getString(_cursorIndexOfPictureUrl));
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfEmailVerified)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfEmailVerified);
        }
        final Boolean _tmp_7;
        if (_tmp_6 == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmp_6 != 0;
        }
        _result.setEmailVerified(_tmp_7);
        _result.setGivenName(_cursor.getString(_cursorIndexOfGivenName));
        _result.setFamilyName(_cursor.getString(_cursorIndexOfFamilyName));
        _result.setSubjectAreas(_cursor.getString(_cursorIndexOfSubjectAreas));
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfYearOfStudy);
        _result.setYearOfStudy(__stringListConverter.toList(_tmp_8));
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfOrganisationNames);
        _result.setOrganisationNames(__stringListConverter.toList(_tmp_9));
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfUserRoles);
        _result.setUserRoles(__stringListConverter.toList(_tmp_10));
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfMarketingOptIn);
        _result.setMarketingOptIn(_tmp_11 != 0);
        _result.setOptInAskMeLaterDate(_cursor.getString(_cursorIndexOfOptInAskMeLaterDate));
        final Long _tmp_12;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _result.setCreatedAt(DateConverter.fromTimestamp(_tmp_12));
        _result.setAddress(AddressConverter.toAddress(_cursor.getString(_cursorIndexOfAddress)));
      } else {
        // Null means no row currently has `is_connected = 1`, for example after clearSession.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query is released, and both happen even if mapping a
      // column throws.
      _statement.release();
    }
  }

  /**
   * Sets the data-capture flag on connected rows only, in its own transaction; with no connected
   * row it does nothing.
   */
  @Override
  public void setDataCaptureAnswered() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetDataCaptureAnswered.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetDataCaptureAnswered.release(_stmt);
    }
  }

  /**
   * Disconnects all users. Afterwards getUser returns null, observeUser emits null, and the two
   * flag setters change nothing until a row is connected again.
   */
  @Override
  public void clearSession() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSession.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearSession.release(_stmt);
    }
  }
}
