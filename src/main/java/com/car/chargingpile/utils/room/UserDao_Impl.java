/*
 * Stores User objects in a SQLite table named User through Room and reads them back. The
 * constructor builds three statement adapters: insert-or-replace, delete by id, and
 * update-or-replace by id. Each adapter copies User fields into numbered SQL placeholders, and the
 * write methods run them inside a transaction on the shared RoomDatabase. The read methods bind
 * zero, one or two filter strings, run a SELECT, resolve each column index once and copy every
 * cursor row into a new User. Placeholder order in the bind methods and column names in the
 * readers must stay in step with the table's schema.
 */
package com.car.chargingpile.utils.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements UserDao by running the adapters built in the constructor for writes and raw cursor
 * mapping for reads; every public method first asserts it is not inside a suspending transaction.
 */
@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  /**
   * The single database handle that the three adapters and every query use; the adapters are tied
   * to it at construction, so an instance serves only this database.
   */
  private final RoomDatabase db;

  /**
   * Reused by each insert; its statement has fourteen placeholders that bind fills in the order of
   * the column list.
   */
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  /**
   * Keyed only on id, so every other field of a User passed for deletion is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  /**
   * Its statement has fifteen placeholders: fourteen SET values plus the id in the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  public UserDao_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when the new row breaks a uniqueness constraint, SQLite deletes
        // the clashing row and inserts this one, so saving a User whose key already exists
        // overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `User` (`id`,`name`,`user_phone`,`user_headimageurl`,`user_sex`,`user_dateofbirth`,`user_name`,`user_cartypeid`,`user_forbidmoney`,`user_totalrechargemoney`,`user_balance`,`user_token`,`user_couponCount`,`user_inviteLink`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Placeholder numbers follow the column list. The userName field goes to column name (2)
        // and the name field goes to column user_name (7), and the readers reverse exactly this
        // mapping. For example, userName "a" and name "b" are stored as name='a' and user_name='b'
        // and come back unchanged.
        stmt.bindLong(1, value.id);
        // Each nullable string is bound as SQL NULL explicitly, because the string binder is only
        // given non-null values here.
        if (value.userName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userName);
        }
        if (value.phone == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.phone);
        }
        if (value.headImageUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.headImageUrl);
        }
        // sex and carTypeId are primitive ints bound as longs, so these columns always receive a
        // number and an unset field is written as 0.
        stmt.bindLong(5, value.sex);
        if (value.dateOfBirth == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.dateOfBirth);
        }
        if (value.name == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.name);
        }
        stmt.bindLong(8, value.carTypeId);
        // The three money fields, and couponCount below, are bound as strings rather than numbers,
        // so any SQL comparison or sort on them would follow string rules.
        if (value.forbidMoney == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.forbidMoney);
        }
        if (value.totalRechargeMoney == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.totalRechargeMoney);
        }
        if (value.balance == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.balance);
        }
        if (value.userToken == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.userToken);
        }
        if (value.couponCount == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.couponCount);
        }
        if (value.inviteLink == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.inviteLink);
        }
      }
    };
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(db) {
      @Override
      public String createQuery() {
        // Removes the row whose id equals the passed User's id; a User with no matching row
        // changes nothing.
        return "DELETE FROM `User` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(db) {
      @Override
      public String createQuery() {
        // The SET list includes id itself and the WHERE clause matches on id. OR REPLACE means
        // that when the new values clash with a different row on a unique column, that other row
        // is deleted instead of the update aborting.
        return "UPDATE OR REPLACE `User` SET `id` = ?,`name` = ?,`user_phone` = ?,`user_headimageurl` = ?,`user_sex` = ?,`user_dateofbirth` = ?,`user_name` = ?,`user_cartypeid` = ?,`user_forbidmoney` = ?,`user_totalrechargemoney` = ?,`user_balance` = ?,`user_token` = ?,`user_couponCount` = ?,`user_inviteLink` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Placeholders 1 to 14 use the same field-to-column mapping as the insert adapter,
        // including the swapped userName and name columns.
        stmt.bindLong(1, value.id);
        if (value.userName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userName);
        }
        if (value.phone == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.phone);
        }
        if (value.headImageUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.headImageUrl);
        }
        stmt.bindLong(5, value.sex);
        if (value.dateOfBirth == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.dateOfBirth);
        }
        if (value.name == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.name);
        }
        stmt.bindLong(8, value.carTypeId);
        if (value.forbidMoney == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.forbidMoney);
        }
        if (value.totalRechargeMoney == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.totalRechargeMoney);
        }
        if (value.balance == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.balance);
        }
        if (value.userToken == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.userToken);
        }
        if (value.couponCount == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.couponCount);
        }
        if (value.inviteLink == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.inviteLink);
        }
        // The id is bound twice, once as the new SET value and once as the WHERE key. Both come
        // from value.id, so an update never moves a row to a different id.
        stmt.bindLong(15, value.id);
      }
    };
  }

  @Override
  public void insertUsers(User... users) {
    // Room's guard against issuing this blocking call from inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    // Wrapping the whole batch in one transaction makes it all-or-nothing: if any element fails,
    // none of the batch is kept.
    db.beginTransaction();
    try {
      // Executes the same statement once per element of the array; an empty array commits a
      // transaction that wrote nothing.
      __insertionAdapterOfUser.insert(users);
      // Reached only when every insert succeeded; an exception skips it, so endTransaction rolls
      // back instead of committing.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteUsers(User... users) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handleMultiple runs the delete once per User and sums the affected rows, but that total is
      // discarded here. A User whose id has no row is skipped without any error.
      __deletionAdapterOfUser.handleMultiple(users);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteUsers(List<User> users) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Same transactional delete as the varargs overload, taking its Users from a List.
      __deletionAdapterOfUser.handleMultiple(users);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int updateUsers(User users) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle returns the number of rows the UPDATE changed: 1 when a row with that id exists and
      // 0 when none does, in which case nothing is inserted.
      int _total = __updateAdapterOfUser.handle(users);
      db.setTransactionSuccessful();
      // The count is returned from inside try, but the finally block still ends the transaction
      // before the caller receives it, so the write is committed by then.
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<User> loadAllUsers() {
    // The lowercase table name still matches the User table because SQLite table names are
    // case-insensitive. With no ORDER BY, the order of the returned rows is not fixed.
    final String _sql = "SELECT * FROM user";
    // Takes a pooled query object with zero arguments; it must be released afterwards, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal; the cursor is closed in the finally block.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before any row is read. If a column is
      // missing, this throws before a partial list is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "user_phone");
      final int _cursorIndexOfHeadImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_headimageurl");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "user_sex");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "user_dateofbirth");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfCarTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_cartypeid");
      final int _cursorIndexOfForbidMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "user_forbidmoney");
      final int _cursorIndexOfTotalRechargeMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "user_totalrechargemoney");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "user_balance");
      final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_token");
      final int _cursorIndexOfCouponCount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_couponCount");
      final int _cursorIndexOfInviteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "user_inviteLink");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // The reverse of the bind mapping: column name fills userName and column user_name fills
        // name.
        _item.userName = _cursor.getString(_cursorIndexOfName);
        _item.phone = _cursor.getString(_cursorIndexOfPhone);
        _item.headImageUrl = _cursor.getString(_cursorIndexOfHeadImageUrl);
        _item.sex = _cursor.getInt(_cursorIndexOfSex);
        _item.dateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
        _item.name = _cursor.getString(_cursorIndexOfName_1);
        _item.carTypeId = _cursor.getInt(_cursorIndexOfCarTypeId);
        _item.forbidMoney = _cursor.getString(_cursorIndexOfForbidMoney);
        _item.totalRechargeMoney = _cursor.getString(_cursorIndexOfTotalRechargeMoney);
        _item.balance = _cursor.getString(_cursorIndexOfBalance);
        _item.userToken = _cursor.getString(_cursorIndexOfUserToken);
        _item.couponCount = _cursor.getString(_cursorIndexOfCouponCount);
        _item.inviteLink = _cursor.getString(_cursorIndexOfInviteLink);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when mapping a row throws, so
      // neither is leaked.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<User> loadAllUsersByUserName(String userName) {
    // Filters on column user_name, which holds the User's name field, not userName. The match is
    // an exact string comparison.
    final String _sql = "SELECT * FROM user WHERE user_name == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and in SQL a comparison with NULL is never true, so a null
    // userName returns an empty list rather than users whose name is unset.
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    db.assertNotSuspendingTransaction();
    // The rest of this method maps rows exactly as loadAllUsers does; only the bound filter
    // differs.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "user_phone");
      final int _cursorIndexOfHeadImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_headimageurl");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "user_sex");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "user_dateofbirth");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfCarTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_cartypeid");
      final int _cursorIndexOfForbidMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "user_forbidmoney");
      final int _cursorIndexOfTotalRechargeMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "user_totalrechargemoney");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "user_balance");
      final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_token");
      final int _cursorIndexOfCouponCount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_couponCount");
      final int _cursorIndexOfInviteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "user_inviteLink");
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userName = _cursor.getString(_cursorIndexOfName);
        _item.phone = _cursor.getString(_cursorIndexOfPhone);
        _item.headImageUrl = _cursor.getString(_cursorIndexOfHeadImageUrl);
        _item.sex = _cursor.getInt(_cursorIndexOfSex);
        _item.dateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
        _item.name = _cursor.getString(_cursorIndexOfName_1);
        _item.carTypeId = _cursor.getInt(_cursorIndexOfCarTypeId);
        _item.forbidMoney = _cursor.getString(_cursorIndexOfForbidMoney);
        _item.totalRechargeMoney = _cursor.getString(_cursorIndexOfTotalRechargeMoney);
        _item.balance = _cursor.getString(_cursorIndexOfBalance);
        _item.userToken = _cursor.getString(_cursorIndexOfUserToken);
        _item.couponCount = _cursor.getString(_cursorIndexOfCouponCount);
        _item.inviteLink = _cursor.getString(_cursorIndexOfInviteLink);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<User> loadAllUsersByPhone(String phone) {
    // Exact match on the stored phone text: a stored "0123" is not found by an argument of "123".
    final String _sql = "SELECT * FROM user WHERE user_phone == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null phone binds NULL and therefore matches no row, giving an empty list.
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    db.assertNotSuspendingTransaction();
    // Row mapping below mirrors loadAllUsers, including the swapped name and userName columns.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "user_phone");
      final int _cursorIndexOfHeadImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_headimageurl");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "user_sex");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "user_dateofbirth");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfCarTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_cartypeid");
      final int _cursorIndexOfForbidMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "user_forbidmoney");
      final int _cursorIndexOfTotalRechargeMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "user_totalrechargemoney");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "user_balance");
      final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_token");
      final int _cursorIndexOfCouponCount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_couponCount");
      final int _cursorIndexOfInviteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "user_inviteLink");
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userName = _cursor.getString(_cursorIndexOfName);
        _item.phone = _cursor.getString(_cursorIndexOfPhone);
        _item.headImageUrl = _cursor.getString(_cursorIndexOfHeadImageUrl);
        _item.sex = _cursor.getInt(_cursorIndexOfSex);
        _item.dateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
        _item.name = _cursor.getString(_cursorIndexOfName_1);
        _item.carTypeId = _cursor.getInt(_cursorIndexOfCarTypeId);
        _item.forbidMoney = _cursor.getString(_cursorIndexOfForbidMoney);
        _item.totalRechargeMoney = _cursor.getString(_cursorIndexOfTotalRechargeMoney);
        _item.balance = _cursor.getString(_cursorIndexOfBalance);
        _item.userToken = _cursor.getString(_cursorIndexOfUserToken);
        _item.couponCount = _cursor.getString(_cursorIndexOfCouponCount);
        _item.inviteLink = _cursor.getString(_cursorIndexOfInviteLink);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<User> loadAllUsersByPhoneAndUserName(String phone, String userName) {
    // Both conditions must hold, and the lowercase-insensitive keyword And is ordinary SQL AND. A
    // row with the right phone but a different user_name value is excluded.
    final String _sql = "SELECT * FROM user WHERE user_phone == ? And user_name == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Placeholder 1 takes phone and placeholder 2 takes userName, in the order they appear in the
    // SQL.
    int _argIndex = 1;
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    _argIndex = 2;
    // A null in either argument binds NULL, so that comparison is never true and the whole result
    // is empty.
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    db.assertNotSuspendingTransaction();
    // The cursor is read with the same column-index lookup and per-row copy as the other queries.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "user_phone");
      final int _cursorIndexOfHeadImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "user_headimageurl");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "user_sex");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "user_dateofbirth");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfCarTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_cartypeid");
      final int _cursorIndexOfForbidMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "user_forbidmoney");
      final int _cursorIndexOfTotalRechargeMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "user_totalrechargemoney");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "user_balance");
      final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_token");
      final int _cursorIndexOfCouponCount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_couponCount");
      final int _cursorIndexOfInviteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "user_inviteLink");
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.userName = _cursor.getString(_cursorIndexOfName);
        _item.phone = _cursor.getString(_cursorIndexOfPhone);
        _item.headImageUrl = _cursor.getString(_cursorIndexOfHeadImageUrl);
        _item.sex = _cursor.getInt(_cursorIndexOfSex);
        _item.dateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
        _item.name = _cursor.getString(_cursorIndexOfName_1);
        _item.carTypeId = _cursor.getInt(_cursorIndexOfCarTypeId);
        _item.forbidMoney = _cursor.getString(_cursorIndexOfForbidMoney);
        _item.totalRechargeMoney = _cursor.getString(_cursorIndexOfTotalRechargeMoney);
        _item.balance = _cursor.getString(_cursorIndexOfBalance);
        _item.userToken = _cursor.getString(_cursorIndexOfUserToken);
        _item.couponCount = _cursor.getString(_cursorIndexOfCouponCount);
        _item.inviteLink = _cursor.getString(_cursorIndexOfInviteLink);
        _result.add(_item);
      }
      // Returns every matching User; when no row matches both values, the list is empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
