package com.garvirio.user_database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.k_2;
import androidx.room.n_2;
import androidx.room.s;

import com.garvirio.user_database.converters.AddressConverter;
import com.garvirio.user_database.converters.DateConverter;
import com.garvirio.user_database.converters.StringListConverter;
import com.garvirio.user_database.entitities.UserInfo;

import f.w.a.f_2;

import java.util.concurrent.Callable;

/**
 * Reads and writes the user_info table. A row counts as the current session when is_connected is
 * 1. Nothing in these statements keeps that to a single row, so the session queries and the bulk
 * updates act on every such row.
 */
public final class UserInfoDaoImpl implements UserDao {
  private final k_2 __db;

  private final androidx.room.d<UserInfo> __insertionAdapterOfUserInfo;

  /**
   * One converter instance serves the insert binder, the update binder and both readers, so list
   * columns are written and read back in the same text form.
   */
  private final StringListConverter __stringListConverter = new StringListConverter();

  private final androidx.room.c<UserInfo> __updateAdapterOfUserInfo;

  private final s __preparedStmtOfClearSession;

  private final s __preparedStmtOfSetConnectionStatus;

  private final s __preparedStmtOfSetConnectionStatusByEmail;

  private final s __preparedStmtOfSetDataCaptureAnswered;

  private final s __preparedStmtOfSetTermsAccepted;

  public UserInfoDaoImpl(k_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo = new androidx.room.d<UserInfo>(__db) {
      @Override
      public String d() {
        // Placeholder i stands for the i-th listed column, so the binder below must use indices 1
        // to 20 in exactly this order. A new column has to be added here and in the binder at the
        // same position. With OR REPLACE, a new row that clashes with a stored row on a primary
        // key or unique column deletes that stored row first, so an insert can act as a full
        // overwrite.
        return "INSERT OR REPLACE INTO `user_info` (`id`,`email`,`user_name`,`is_connected`,`is_data_capture_answered`,`is_terms_conditions_accepted`,`name`,`nickname`,`picture_url`,`email_verified`,`given_name`,`family_name`,`subject_areas`,`year_of_study`,`organisation_names`,`user_roles`,`marketing_opt_in`,`opt_in_ask_me_later_date`,`created_at`,`address`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(f_2 statement, UserInfo entity) {
        if (entity.getId() == null) {
          statement.s(1);
        } else {
          statement.f(1, entity.getId());
        }
        if (entity.getEmail() == null) {
          statement.s(2);
        } else {
          statement.f(2, entity.getEmail());
        }
        if (entity.getUserName() == null) {
          statement.s(3);
        } else {
          statement.f(3, entity.getUserName());
        }
        // Nullable Boolean flags are stored as 1 or 0, and null keeps its own branch. This keeps
        // true, false and unknown apart in the column.
        final Integer _tmp;
        if (entity.getConnected() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getConnected() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.s(4);
        } else {
          statement.k(4, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getDataCaptureAnswered() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getDataCaptureAnswered() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.s(5);
        } else {
          statement.k(5, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.getTermsConditionsAccepted() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getTermsConditionsAccepted() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.s(6);
        } else {
          statement.k(6, _tmp_2);
        }
        if (entity.getName() == null) {
          statement.s(7);
        } else {
          statement.f(7, entity.getName());
        }
        if (entity.getNickname() == null) {
          statement.s(8);
        } else {
          statement.f(8, entity.getNickname());
        }
        if (entity.getPictureUrl() == null) {
          statement.s(9);
        } else {
          statement.f(9, entity.getPictureUrl());
        }
        final Integer _tmp_3;
        if (entity.getEmailVerified() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getEmailVerified() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.s(10);
        } else {
          statement.k(10, _tmp_3);
        }
        if (entity.getGivenName() == null) {
          statement.s(11);
        } else {
          statement.f(11, entity.getGivenName());
        }
        if (entity.getFamilyName() == null) {
          statement.s(12);
        } else {
          statement.f(12, entity.getFamilyName());
        }
        if (entity.getSubjectAreas() == null) {
          statement.s(13);
        } else {
          statement.f(13, entity.getSubjectAreas());
        }
        // A list column is stored as the converter's single string. When the converter gives null,
        // the column takes the null branch.
        final String _tmp_4 = __stringListConverter.fromList(entity.getYearOfStudy());
        if (_tmp_4 == null) {
          statement.s(14);
        } else {
          statement.f(14, _tmp_4);
        }
        final String _tmp_5 = __stringListConverter.fromList(entity.getOrganisationNames());
        if (_tmp_5 == null) {
          statement.s(15);
        } else {
          statement.f(15, _tmp_5);
        }
        final String _tmp_6 = __stringListConverter.fromList(entity.getUserRoles());
        if (_tmp_6 == null) {
          statement.s(16);
        } else {
          statement.f(16, _tmp_6);
        }
        // Marketing opt-in has no null branch: it is always written as 1 or 0.
        final int _tmp_7 = entity.getMarketingOptIn() ? 1 : 0;
        statement.k(17, _tmp_7);
        if (entity.getOptInAskMeLaterDate() == null) {
          statement.s(18);
        } else {
          statement.f(18, entity.getOptInAskMeLaterDate());
        }
        // The creation date is stored as the number DateConverter gives. A date that yields no
        // number takes the null branch.
        final Long _tmp_8 = DateConverter.toTimestamp(entity.getCreatedAt());
        if (_tmp_8 == null) {
          statement.s(19);
        } else {
          statement.k(19, _tmp_8);
        }
        final String _tmp_9 = AddressConverter.fromAddress(entity.getAddress());
        if (_tmp_9 == null) {
          statement.s(20);
        } else {
          statement.f(20, _tmp_9);
        }
      }
    };
    this.__updateAdapterOfUserInfo = new androidx.room.c<UserInfo>(__db) {
      @Override
      public String d() {
        // There are 21 placeholders: the first 20 follow the insert's column order and the 21st is
        // the WHERE key. The entity's own email fills both the SET and the WHERE, so this
        // statement can never change a stored email. A row is found only by the email it already
        // has. With a null email the comparison email = NULL matches no row, so nothing is
        // updated.
        return "UPDATE OR REPLACE `user_info` SET `id` = ?,`email` = ?,`user_name` = ?,`is_connected` = ?,`is_data_capture_answered` = ?,`is_terms_conditions_accepted` = ?,`name` = ?,`nickname` = ?,`picture_url` = ?,`email_verified` = ?,`given_name` = ?,`family_name` = ?,`subject_areas` = ?,`year_of_study` = ?,`organisation_names` = ?,`user_roles` = ?,`marketing_opt_in` = ?,`opt_in_ask_me_later_date` = ?,`created_at` = ?,`address` = ? WHERE `email` = ?";
      }

      @Override
      public void g(f_2 statement, UserInfo entity) {
        if (entity.getId() == null) {
          statement.s(1);
        } else {
          statement.f(1, entity.getId());
        }
        if (entity.getEmail() == null) {
          statement.s(2);
        } else {
          statement.f(2, entity.getEmail());
        }
        if (entity.getUserName() == null) {
          statement.s(3);
        } else {
          statement.f(3, entity.getUserName());
        }
        final Integer _tmp;
        if (entity.getConnected() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getConnected() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.s(4);
        } else {
          statement.k(4, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getDataCaptureAnswered() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getDataCaptureAnswered() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.s(5);
        } else {
          statement.k(5, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.getTermsConditionsAccepted() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getTermsConditionsAccepted() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.s(6);
        } else {
          statement.k(6, _tmp_2);
        }
        if (entity.getName() == null) {
          statement.s(7);
        } else {
          statement.f(7, entity.getName());
        }
        if (entity.getNickname() == null) {
          statement.s(8);
        } else {
          statement.f(8, entity.getNickname());
        }
        if (entity.getPictureUrl() == null) {
          statement.s(9);
        } else {
          statement.f(9, entity.getPictureUrl());
        }
        final Integer _tmp_3;
        if (entity.getEmailVerified() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getEmailVerified() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.s(10);
        } else {
          statement.k(10, _tmp_3);
        }
        if (entity.getGivenName() == null) {
          statement.s(11);
        } else {
          statement.f(11, entity.getGivenName());
        }
        if (entity.getFamilyName() == null) {
          statement.s(12);
        } else {
          statement.f(12, entity.getFamilyName());
        }
        if (entity.getSubjectAreas() == null) {
          statement.s(13);
        } else {
          statement.f(13, entity.getSubjectAreas());
        }
        final String _tmp_4 = __stringListConverter.fromList(entity.getYearOfStudy());
        if (_tmp_4 == null) {
          statement.s(14);
        } else {
          statement.f(14, _tmp_4);
        }
        final String _tmp_5 = __stringListConverter.fromList(entity.getOrganisationNames());
        if (_tmp_5 == null) {
          statement.s(15);
        } else {
          statement.f(15, _tmp_5);
        }
        final String _tmp_6 = __stringListConverter.fromList(entity.getUserRoles());
        if (_tmp_6 == null) {
          statement.s(16);
        } else {
          statement.f(16, _tmp_6);
        }
        final int _tmp_7 = entity.getMarketingOptIn() ? 1 : 0;
        statement.k(17, _tmp_7);
        if (entity.getOptInAskMeLaterDate() == null) {
          statement.s(18);
        } else {
          statement.f(18, entity.getOptInAskMeLaterDate());
        }
        final Long _tmp_8 = DateConverter.toTimestamp(entity.getCreatedAt());
        if (_tmp_8 == null) {
          statement.s(19);
        } else {
          statement.k(19, _tmp_8);
        }
        final String _tmp_9 = AddressConverter.fromAddress(entity.getAddress());
        if (_tmp_9 == null) {
          statement.s(20);
        } else {
          statement.f(20, _tmp_9);
        }
        // The email is also the key of the WHERE clause
        if (entity.getEmail() == null) {
          statement.s(21);
        } else {
          statement.f(21, entity.getEmail());
        }
      }
    };
    this.__preparedStmtOfClearSession = new s(__db) {
      @Override
      public String d() {
        // Only rows at 1 are touched; rows whose is_connected is NULL are left as they are.
        return "UPDATE user_info SET is_connected = 0 WHERE is_connected = 1";
      }
    };
    this.__preparedStmtOfSetConnectionStatus = new s(__db) {
      @Override
      public String d() {
        // A null id makes the test id = NULL, which matches no row. A null status stores NULL,
        // which no later is_connected = 1 query and no clearSession will match.
        return "UPDATE user_info SET is_connected = ? WHERE id =?";
      }
    };
    this.__preparedStmtOfSetConnectionStatusByEmail = new s(__db) {
      @Override
      public String d() {
        return "UPDATE user_info SET is_connected = ? WHERE email =?";
      }
    };
    this.__preparedStmtOfSetDataCaptureAnswered = new s(__db) {
      @Override
      public String d() {
        // Marks every connected row, not one chosen user. With no connected row the update changes
        // nothing.
        return "UPDATE user_info SET is_data_capture_answered = 1 WHERE is_connected = 1";
      }
    };
    this.__preparedStmtOfSetTermsAccepted = new s(__db) {
      @Override
      public String d() {
        // Like the data-capture flag, this applies to every row whose is_connected is 1.
        return "UPDATE user_info SET is_terms_conditions_accepted = 1 WHERE is_connected = 1";
      }
    };
  }

  @Override
  public void insertUser(final UserInfo userInfo) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfUserInfo.h(userInfo);
      __db.t();
    } finally {
      __db.g();
    }
  }

  @Override
  public void setTermsAccepted() {
    __db.b();
    // The statement is taken before the try. Both calls in finally run even when execution throws,
    // and _stmt is always passed back to the holder it came from.
    final f_2 _stmt = __preparedStmtOfSetTermsAccepted.a();
    __db.c();
    try {
      _stmt.V();
      __db.t();
    } finally {
      __db.g();
      __preparedStmtOfSetTermsAccepted.f(_stmt);
    }
  }

  @Override
  public void updateUser(final UserInfo userInfo) {
    __db.b();
    __db.c();
    try {
      __updateAdapterOfUserInfo.h(userInfo);
      __db.t();
    } finally {
      __db.g();
    }
  }

  @Override
  public LiveData<UserInfo> observeUser() {
    // There is no ORDER BY, so which connected row comes first is not fixed. Only that first row
    // is returned, and with no connected row the result is null.
    final String _sql = "SELECT * FROM user_info WHERE is_connected = 1 ";
    final n_2 _statement = n_2.c(_sql, 0);
    return __db.i().d(new String[]{"user_info"}, false, new Callable<UserInfo>() {
      @Override
      public UserInfo call() throws Exception {
        final Cursor _cursor = androidx.room.v.c.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.v.b.c(_cursor, "id");
          final int _cursorIndexOfEmail = androidx.room.v.b.c(_cursor, "email");
          final int _cursorIndexOfUserName = androidx.room.v.b.c(_cursor, "user_name");
          final int _cursorIndexOfIsConnected = androidx.room.v.b.c(_cursor, "is_connected");
          final int _cursorIndexOfIsDataCaptureAnswered = androidx.room.v.b.c(_cursor, "is_data_capture_answered");
          final int _cursorIndexOfIsTermsConditionsAccepted = androidx.room.v.b.c(_cursor, "is_terms_conditions_accepted");
          final int _cursorIndexOfName = androidx.room.v.b.c(_cursor, "name");
          final int _cursorIndexOfNickname = androidx.room.v.b.c(_cursor, "nickname");
          final int _cursorIndexOfPictureUrl = androidx.room.v.b.c(_cursor, "picture_url");
          final int _cursorIndexOfEmailVerified = androidx.room.v.b.c(_cursor, "email_verified");
          final int _cursorIndexOfGivenName = androidx.room.v.b.c(_cursor, "given_name");
          final int _cursorIndexOfFamilyName = androidx.room.v.b.c(_cursor, "family_name");
          final int _cursorIndexOfSubjectAreas = androidx.room.v.b.c(_cursor, "subject_areas");
          final int _cursorIndexOfYearOfStudy = androidx.room.v.b.c(_cursor, "year_of_study");
          final int _cursorIndexOfOrganisationNames = androidx.room.v.b.c(_cursor, "organisation_names");
          final int _cursorIndexOfUserRoles = androidx.room.v.b.c(_cursor, "user_roles");
          final int _cursorIndexOfMarketingOptIn = androidx.room.v.b.c(_cursor, "marketing_opt_in");
          final int _cursorIndexOfOptInAskMeLaterDate = androidx.room.v.b.c(_cursor, "opt_in_ask_me_later_date");
          final int _cursorIndexOfCreatedAt = androidx.room.v.b.c(_cursor, "created_at");
          final int _cursorIndexOfAddress = androidx.room.v.b.c(_cursor, "address");
          final UserInfo _result;
          // When there is no first row, the result is null rather than an empty UserInfo.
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
              // Any non-zero value reads as true, so 2 becomes true just as 1 does, matching the
              // 1/0 written by the binders. NULL stays null.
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
            // Read without a null check, so this flag always comes back as true or false.
            _tmp_11 = _cursor.getInt(_cursorIndexOfMarketingOptIn);
            _result.setMarketingOptIn(_tmp_11 != 0);
            _result.setOptInAskMeLaterDate(_cursor.getString(_cursorIndexOfOptInAskMeLaterDate));
            final Long _tmp_12;
            // The null check keeps a missing timestamp null instead of turning it into a number.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _result.setCreatedAt(DateConverter.fromTimestamp(_tmp_12));
            _result.setAddress(AddressConverter.toAddress(_cursor.getString(_cursorIndexOfAddress)));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.m();
      }
    });
  }

  @Override
  public void setConnectionStatus(final String userId, final Boolean connected) {
    __db.b();
    final f_2 _stmt = __preparedStmtOfSetConnectionStatus.a();
    final Integer _tmp;
    if (connected == null) {
      _tmp = null;
    } else {
      _tmp = connected ? 1 : 0;
    }
    if (_tmp == null) {
      _stmt.s(1);
    } else {
      _stmt.k(1, _tmp);
    }
    if (userId == null) {
      _stmt.s(2);
    } else {
      _stmt.f(2, userId);
    }
    __db.c();
    try {
      _stmt.V();
      __db.t();
    } finally {
      __db.g();
      __preparedStmtOfSetConnectionStatus.f(_stmt);
    }
  }

  @Override
  public void setConnectionStatusByEmail(final String email, final Boolean connected) {
    __db.b();
    final f_2 _stmt = __preparedStmtOfSetConnectionStatusByEmail.a();
    final Integer _tmp;
    if (connected == null) {
      _tmp = null;
    } else {
      _tmp = connected ? 1 : 0;
    }
    if (_tmp == null) {
      _stmt.s(1);
    } else {
      _stmt.k(1, _tmp);
    }
    if (email == null) {
      _stmt.s(2);
    } else {
      _stmt.f(2, email);
    }
    __db.c();
    try {
      _stmt.V();
      __db.t();
    } finally {
      __db.g();
      __preparedStmtOfSetConnectionStatusByEmail.f(_stmt);
    }
  }

  @Override
  public UserInfo getUser() {
    final String _sql = "SELECT * FROM user_info WHERE is_connected = 1 ";
    final n_2 _statement = n_2.c(_sql, 0);
    __db.b();
    final Cursor _cursor = androidx.room.v.c.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.v.b.c(_cursor, "id");
      final int _cursorIndexOfEmail = androidx.room.v.b.c(_cursor, "email");
      final int _cursorIndexOfUserName = androidx.room.v.b.c(_cursor, "user_name");
      final int _cursorIndexOfIsConnected = androidx.room.v.b.c(_cursor, "is_connected");
      final int _cursorIndexOfIsDataCaptureAnswered = androidx.room.v.b.c(_cursor, "is_data_capture_answered");
      final int _cursorIndexOfIsTermsConditionsAccepted = androidx.room.v.b.c(_cursor, "is_terms_conditions_accepted");
      final int _cursorIndexOfName = androidx.room.v.b.c(_cursor, "name");
      final int _cursorIndexOfNickname = androidx.room.v.b.c(_cursor, "nickname");
      final int _cursorIndexOfPictureUrl = androidx.room.v.b.c(_cursor, "picture_url");
      final int _cursorIndexOfEmailVerified = androidx.room.v.b.c(_cursor, "email_verified");
      final int _cursorIndexOfGivenName = androidx.room.v.b.c(_cursor, "given_name");
      final int _cursorIndexOfFamilyName = androidx.room.v.b.c(_cursor, "family_name");
      final int _cursorIndexOfSubjectAreas = androidx.room.v.b.c(_cursor, "subject_areas");
      final int _cursorIndexOfYearOfStudy = androidx.room.v.b.c(_cursor, "year_of_study");
      final int _cursorIndexOfOrganisationNames = androidx.room.v.b.c(_cursor, "organisation_names");
      final int _cursorIndexOfUserRoles = androidx.room.v.b.c(_cursor, "user_roles");
      final int _cursorIndexOfMarketingOptIn = androidx.room.v.b.c(_cursor, "marketing_opt_in");
      final int _cursorIndexOfOptInAskMeLaterDate = androidx.room.v.b.c(_cursor, "opt_in_ask_me_later_date");
      final int _cursorIndexOfCreatedAt = androidx.room.v.b.c(_cursor, "created_at");
      final int _cursorIndexOfAddress = androidx.room.v.b.c(_cursor, "address");
      final UserInfo _result;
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
        _result = null;
      }
      return _result;
    } finally {
      // Both clean-up calls sit in finally, so they run even when reading the row throws.
      _cursor.close();
      _statement.m();
    }
  }

  @Override
  public void setDataCaptureAnswered() {
    __db.b();
    final f_2 _stmt = __preparedStmtOfSetDataCaptureAnswered.a();
    __db.c();
    try {
      _stmt.V();
      __db.t();
    } finally {
      __db.g();
      __preparedStmtOfSetDataCaptureAnswered.f(_stmt);
    }
  }

  @Override
  public void clearSession() {
    __db.b();
    final f_2 _stmt = __preparedStmtOfClearSession.a();
    __db.c();
    try {
      _stmt.V();
      __db.t();
    } finally {
      __db.g();
      __preparedStmtOfClearSession.f(_stmt);
    }
  }
}
