/*
 * Stores and reads SeachItem rows in the SQLite table SeachItem through the RoomDatabase passed to
 * the constructor. The constructor builds three statement adapters once, for insert, delete by id
 * and update by id, and each binds an item's fields to positional parameters. Every write method
 * runs its adapter inside a transaction that is marked successful only after the adapter returns,
 * so an exception discards the whole call. The two read methods bind a pooled query, copy cursor
 * columns by name onto new SeachItem objects and then close the cursor and release the query.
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

public final class SeachDao_Impl implements SeachDao {
  /**
   * Shared by all three adapters and every method here; each transaction and query runs on this
   * one database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SeachItem> __insertionAdapterOfSeachItem;

  private final EntityDeletionOrUpdateAdapter<SeachItem> __deletionAdapterOfSeachItem;

  private final EntityDeletionOrUpdateAdapter<SeachItem> __updateAdapterOfSeachItem;

  public SeachDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSeachItem = new EntityInsertionAdapter<SeachItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next row id: an item with
        // id 0 gets a fresh key, one with id 7 is stored under 7, and if 7 is already taken OR
        // ABORT raises a constraint error.
        return "INSERT OR ABORT INTO `SeachItem` (`id`,`seach_item`,`seach_expand1`,`seach_expand2`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeachItem value) {
        stmt.bindLong(1, value.id);
        // A null field must be bound with bindNull rather than bindString; the same check repeats
        // for each text column in both insert and update.
        if (value.seachItem == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.seachItem);
        }
        if (value.seachexpand1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.seachexpand1);
        }
        if (value.seach_expand2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.seach_expand2);
        }
      }
    };
    this.__deletionAdapterOfSeachItem = new EntityDeletionOrUpdateAdapter<SeachItem>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the other fields of a passed item have no effect on which row
        // is removed.
        return "DELETE FROM `SeachItem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeachItem value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfSeachItem = new EntityDeletionOrUpdateAdapter<SeachItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `SeachItem` SET `id` = ?,`seach_item` = ?,`seach_expand1` = ?,`seach_expand2` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeachItem value) {
        stmt.bindLong(1, value.id);
        if (value.seachItem == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.seachItem);
        }
        if (value.seachexpand1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.seachexpand1);
        }
        if (value.seach_expand2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.seach_expand2);
        }
        // Parameter 5 repeats the id for the WHERE clause, so a row is found and rewritten under
        // its own key; an item whose id matches no row changes nothing.
        stmt.bindLong(5, value.id);
      }
    };
  }

  @Override
  public void insertSeachItem(SeachItem... seacs) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // ends the transaction without it, so none of the passed items are kept, not even those bound
    // before the failure.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSeachItem.insert(seacs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSeachItem(SeachItem... seacs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple reports how many rows it deleted, but this method drops that count.
      __deletionAdapterOfSeachItem.handleMultiple(seacs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSeachItem(List<SeachItem> seacs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSeachItem.handleMultiple(seacs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateSeachItem(SeachItem seacs) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows the UPDATE changed, 1 when the id exists and 0 when it
      // does not, and that count becomes the return value.
      _total += __updateAdapterOfSeachItem.handle(seacs);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SeachItem> loadAllSeachItems() {
    final String _sql = "SELECT * FROM SeachItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Column indices are resolved by name once before the loop, so the table's column order does
    // not matter; a missing column throws instead of reading the wrong one.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSeachItem = CursorUtil.getColumnIndexOrThrow(_cursor, "seach_item");
      final int _cursorIndexOfSeachexpand1 = CursorUtil.getColumnIndexOrThrow(_cursor, "seach_expand1");
      final int _cursorIndexOfSeachExpand2 = CursorUtil.getColumnIndexOrThrow(_cursor, "seach_expand2");
      // The list is sized to the row count up front; an empty table gives an empty list, never
      // null.
      final List<SeachItem> _result = new ArrayList<SeachItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SeachItem _item;
        _item = new SeachItem();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.seachItem = _cursor.getString(_cursorIndexOfSeachItem);
        _item.seachexpand1 = _cursor.getString(_cursorIndexOfSeachexpand1);
        _item.seach_expand2 = _cursor.getString(_cursorIndexOfSeachExpand2);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is always closed and the query object goes
      // back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SeachItem loadAllSeachItemsByName(String seach) {
    final String _sql = "SELECT * FROM SeachItem WHERE seach_item = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (seach == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seach);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSeachItem = CursorUtil.getColumnIndexOrThrow(_cursor, "seach_item");
      final int _cursorIndexOfSeachexpand1 = CursorUtil.getColumnIndexOrThrow(_cursor, "seach_expand1");
      final int _cursorIndexOfSeachExpand2 = CursorUtil.getColumnIndexOrThrow(_cursor, "seach_expand2");
      final SeachItem _result;
      // Only the first matching row is read: if several items share the name the rest are ignored,
      // and if none match the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new SeachItem();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.seachItem = _cursor.getString(_cursorIndexOfSeachItem);
        _result.seachexpand1 = _cursor.getString(_cursorIndexOfSeachexpand1);
        _result.seach_expand2 = _cursor.getString(_cursorIndexOfSeachExpand2);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
