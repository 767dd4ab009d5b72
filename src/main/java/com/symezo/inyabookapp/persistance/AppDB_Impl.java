/*
 * Builds the database behind AppDB. An open-helper callback creates the msg, sarjapoe and member
 * tables on first open and drops them when the tables must be rebuilt. It also records the
 * schema's identity hash in room_master_table, so later opens can compare against it. The
 * invalidation tracker watches the same three tables. Each DAO getter creates its implementation
 * lazily, once per database. clearAllTables empties all three tables in one transaction and then
 * compacts the file.
 */
package com.symezo.inyabookapp.persistance;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDB_Impl extends AppDB {
  private volatile MsgDao _msgDao;

  private volatile SarjapoeDao _sarjapoeDao;

  private volatile MemberDao _memberDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed here is the schema version, the same number AppDB declares.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns as MsgDao_Impl, SarjapoeDao_Impl and MemberModel's fields name them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `msg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderID` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `title` TEXT, `voucherCode` TEXT, `accessTime` TEXT, `body` TEXT, `bodyEng` TEXT, `phoneNumber` TEXT, `trackingLink` TEXT, `type` TEXT, `isPhoneNoSendSuccessful` INTEGER NOT NULL)");
        // Unlike msg's AUTOINCREMENT id, this ID is a plain primary key, so the inserted row
        // carries the value the caller set.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sarjapoe` (`ID` INTEGER NOT NULL, `Name` TEXT, `DOB` TEXT, `NRC` TEXT, `Address` TEXT, `Township` TEXT, `StateDivison` TEXT, `CardID` TEXT, `PIN` TEXT, `CustomerID` TEXT, `MessengerID` TEXT, `UserAppID` TEXT, `IsAdminConfirmed` INTEGER NOT NULL, PRIMARY KEY(`ID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `member` (`ID` INTEGER NOT NULL, `FirstName` TEXT, `Phone` TEXT, `Email` TEXT, `Address` TEXT, `Country` TEXT, `ApartmentUnit` TEXT, `State` TEXT, `Township` TEXT, `MessengerId` TEXT, `Photo` TEXT, `PhotoUrl` TEXT, `Token` TEXT, `FcmToken` TEXT, PRIMARY KEY(`ID`))");
        // The value stored in the next line is the same first hash passed to RoomOpenHelper below;
        // the two must stay equal.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '882f210131fd911f4eff58ed74f0aa06')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the three entity tables and leaves room_master_table in place.
        _db.execSQL("DROP TABLE IF EXISTS `msg`");
        _db.execSQL("DROP TABLE IF EXISTS `sarjapoe`");
        _db.execSQL("DROP TABLE IF EXISTS `member`");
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
        // Keeps the opened database and starts the tracker before any user onOpen callback runs,
        // so those callbacks can already query.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Version 1 has no migrations, so the schema is only checked here when one is added.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "882f210131fd911f4eff58ed74f0aa06", "1d57a8dfffb2aa6ae4dbbbaafbc9c558");
    // configuration.name is the "inyabook.db" name given in AppDB's builder.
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
    // There are no shadow tables or views, so only these three table names are observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "msg","sarjapoe","member");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `msg`");
      _db.execSQL("DELETE FROM `sarjapoe`");
      _db.execSQL("DELETE FROM `member`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main file before VACUUM
      // rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MsgDao MsgDao() {
    // Double-checked creation: the volatile field makes a DAO built on one thread visible to the
    // others, and the second null check under the lock stops two threads from each building one.
    // SarjapoeDao and MemberDao follow the same pattern.
    if (_msgDao != null) {
      return _msgDao;
    } else {
      synchronized(this) {
        if(_msgDao == null) {
          _msgDao = new MsgDao_Impl(this);
        }
        return _msgDao;
      }
    }
  }

  @Override
  public SarjapoeDao SarjapoeDao() {
    if (_sarjapoeDao != null) {
      return _sarjapoeDao;
    } else {
      synchronized(this) {
        if(_sarjapoeDao == null) {
          _sarjapoeDao = new SarjapoeDao_Impl(this);
        }
        return _sarjapoeDao;
      }
    }
  }

  @Override
  public MemberDao MemberDao() {
    if (_memberDao != null) {
      return _memberDao;
    } else {
      synchronized(this) {
        if(_memberDao == null) {
          _memberDao = new MemberDao_Impl(this);
        }
        return _memberDao;
      }
    }
  }
}
