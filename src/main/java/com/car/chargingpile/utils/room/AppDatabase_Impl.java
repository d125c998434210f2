/*
 * Concrete database behind AppDatabase: it supplies the SQLite open helper, the table-change
 * tracker and lazily created DAOs. createOpenHelper wraps a RoomOpenHelper delegate at schema
 * version 4. The delegate creates the User and SeachItem tables, checks their columns on open, and
 * passes create, open and destructive-migration events to registered callbacks. The invalidation
 * tracker watches both tables so observers hear about writes. clearAllTables empties both tables
 * in one transaction and then compacts the file.
 */
package com.car.chargingpile.utils.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the double-checked creation in userDao publishes a fully built DAO to other
   * threads.
   */
  private volatile UserDao _userDao;

  private volatile SeachDao _seachDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 4 is the schema version; RoomOpenHelper compares the identity hash stored in
    // room_master_table with the one passed below to detect a changed schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These columns must match the ones checked in onValidateSchema, or opening the database
        // fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER NOT NULL, `name` TEXT, `user_phone` TEXT, `user_headimageurl` TEXT, `user_sex` INTEGER NOT NULL, `user_dateofbirth` TEXT, `user_name` TEXT, `user_cartypeid` INTEGER NOT NULL, `user_forbidmoney` TEXT, `user_totalrechargemoney` TEXT, `user_balance` TEXT, `user_token` TEXT, `user_couponCount` TEXT, `user_inviteLink` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SeachItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `seach_item` TEXT, `seach_expand1` TEXT, `seach_expand2` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This fixed row stores the identity hash that RoomOpenHelper checks on later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a7e4ab070db7b07f37d50d51ba418577')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for a destructive migration: both tables are dropped and callbacks get
        // onDestructiveMigration, after which createAllTables rebuilds the tables empty.
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `SeachItem`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialized, because the tracker works on the
        // open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops any FTS sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(14);
        // Arguments are name, SQL type, not-null, primary-key position (1 for the first key
        // column, 0 for a non-key column) and default value; id is the sole key.
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_phone", new TableInfo.Column("user_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_headimageurl", new TableInfo.Column("user_headimageurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_sex", new TableInfo.Column("user_sex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_dateofbirth", new TableInfo.Column("user_dateofbirth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_cartypeid", new TableInfo.Column("user_cartypeid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_forbidmoney", new TableInfo.Column("user_forbidmoney", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_totalrechargemoney", new TableInfo.Column("user_totalrechargemoney", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_balance", new TableInfo.Column("user_balance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_token", new TableInfo.Column("user_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_couponCount", new TableInfo.Column("user_couponCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_inviteLink", new TableInfo.Column("user_inviteLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        // TableInfo.read inspects the real table; any difference in columns, keys or indices fails
        // validation, with the expected and found schemas in the message, and the database is not
        // opened.
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.car.chargingpile.utils.room.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsSeachItem = new HashMap<String, TableInfo.Column>(4);
        _columnsSeachItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeachItem.put("seach_item", new TableInfo.Column("seach_item", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeachItem.put("seach_expand1", new TableInfo.Column("seach_expand1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeachItem.put("seach_expand2", new TableInfo.Column("seach_expand2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeachItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeachItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeachItem = new TableInfo("SeachItem", _columnsSeachItem, _foreignKeysSeachItem, _indicesSeachItem);
        final TableInfo _existingSeachItem = TableInfo.read(_db, "SeachItem");
        if (! _infoSeachItem.equals(_existingSeachItem)) {
          return new RoomOpenHelper.ValidationResult(false, "SeachItem(com.car.chargingpile.utils.room.SeachItem).\n"
                  + " Expected:\n" + _infoSeachItem + "\n"
                  + " Found:\n" + _existingSeachItem);
        }
        // Both tables matched the expected schema.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a7e4ab070db7b07f37d50d51ba418577", "8c09d8dc57e8cb630b9b293550982bc2");
    // The file name comes from the builder configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the tables named here notify observers of changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","SeachItem");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `SeachItem`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the changes into the main
      // database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while the caller holds an outer
      // one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserDao userDao() {
    // Lazy double-checked creation gives one UserDao_Impl per database instance.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public SeachDao seachDao() {
    // Same lazy double-checked creation as userDao, with one SeachDao_Impl per database.
    if (_seachDao != null) {
      return _seachDao;
    } else {
      synchronized(this) {
        if(_seachDao == null) {
          _seachDao = new SeachDao_Impl(this);
        }
        return _seachDao;
      }
    }
  }
}
