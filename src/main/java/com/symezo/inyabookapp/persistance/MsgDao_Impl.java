/*
 * Implements MsgDao against the msg table. The constructor builds one insertion adapter and four
 * reusable update/delete statements over the shared RoomDatabase. Each write method binds its
 * arguments, runs inside a transaction and then hands the statement back. The two list queries
 * read every column of each matching row into a new MsgModel, turning SQL NULL into null strings
 * and the integer flag column into a boolean, while getCounts returns the row count. Every method
 * first asserts it is not inside a suspending transaction, and every cursor and pooled query is
 * closed or released in a finally block, so an exception does not leak them.
 */
package com.symezo.inyabookapp.persistance;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.symezo.inyabookapp.model.MsgModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MsgDao_Impl implements MsgDao {
  // Database that every statement and query in this class runs against; its transaction calls wrap
  // each write.
  private final RoomDatabase __db;

  // Writes a whole MsgModel as one row; built once in the constructor and reused for each
  // insertMsg call.
  private final EntityInsertionAdapter<MsgModel> __insertionAdapterOfMsgModel;

  // Each shared statement is reused across calls and must be acquired, bound and released on every
  // call, as the methods below do.
  private final SharedSQLiteStatement __updateNotiIsReadStatement;

  private final SharedSQLiteStatement __deleteNotiStatement;

  private final SharedSQLiteStatement __deleteNotiByIdStatement;

  private final SharedSQLiteStatement __updateIsSuccessfulStatement;

  public MsgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMsgModel = new EntityInsertionAdapter<MsgModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes a row that clashes on a unique key, such as an existing id, and
        // writes the new one in its place. nullif(?, 0) turns an id of 0 into NULL, so a new model
        // with id 0 is not stored under key 0. If id is an integer primary key, the database then
        // picks the key.
        return "INSERT OR REPLACE INTO `msg` (`id`,`orderID`,`isRead`,`title`,`voucherCode`,`accessTime`,`body`,`bodyEng`,`phoneNumber`,`trackingLink`,`type`,`isPhoneNoSendSuccessful`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MsgModel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOrderID());
        stmt.bindLong(3, value.getIsRead());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getVoucherCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVoucherCode());
        }
        if (value.getAccessTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAccessTime());
        }
        if (value.getBody() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBody());
        }
        if (value.getBodyEng() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBodyEng());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhoneNumber());
        }
        if (value.getTrackingLink() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTrackingLink());
        }
        if (value.getType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getType());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // readers below turn any nonzero value back into true.
        _tmp = value.isPhoneNoSendSuccessful() ? 1 : 0;
        stmt.bindLong(12, _tmp);
      }
    };
    this.__updateNotiIsReadStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the flag to 1 whatever its current value, so repeating the call changes nothing
        // further, and an unknown id updates no row.
        final String _query = "UPDATE msg SET isRead = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__deleteNotiStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose orderID matches, which may be several rows or none.
        final String _query = "DELETE FROM msg WHERE orderID = ?";
        return _query;
      }
    };
    this.__deleteNotiByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM msg WHERE id = ?";
        return _query;
      }
    };
    this.__updateIsSuccessfulStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the flag and parameter 2 is the id, matching the bind order in
        // updateIsSuccessful.
        final String _query = "UPDATE msg SET isPhoneNoSendSuccessful = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertMsg(MsgModel msgModel) {
    // Throws if called while a suspending transaction is in progress, which blocking calls like
    // this one may not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMsgModel.insert(msgModel);
      // Reached only when insert returns normally; if it throws, endTransaction in the finally
      // rolls the insert back and the exception propagates.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNotiIsRead(int id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one if it is in use, so
    // arguments are bound after acquiring and the statement is released afterwards.
    final SupportSQLiteStatement _stmt = __updateNotiIsReadStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the next call can reuse the statement even when executing
      // threw.
      __updateNotiIsReadStatement.release(_stmt);
    }
  }

  @Override
  public void deleteNoti(int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteNotiStatement.acquire();
    int _argIndex = 1;
    // The argument fills the orderID placeholder of this statement.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteNotiStatement.release(_stmt);
    }
  }

  @Override
  public void deleteNotiById(int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteNotiByIdStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteNotiByIdStatement.release(_stmt);
    }
  }

  @Override
  public void updateIsSuccessful(boolean isSuccessful, int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateIsSuccessfulStatement.acquire();
    int _argIndex = 1;
    final int _tmp;
    // Example: updateIsSuccessful(true, 5) binds 1 and then 5, running UPDATE msg SET
    // isPhoneNoSendSuccessful = 1 WHERE id = 5.
    _tmp = isSuccessful ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateIsSuccessfulStatement.release(_stmt);
    }
  }

  @Override
  public List<MsgModel> getAllUnreadMsgs() {
    // Returns only rows whose isRead is exactly 0; any other value, not just 1, is left out.
    final String _sql = "SELECT * FROM msg WHERE isRead = 0";
    // Takes a pooled query object with no arguments; it is released in the finally block so the
    // pool gets it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null means no cancellation signal; the
    // cursor is closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. Each lookup throws if the
      // table lacks that column, so a renamed column fails here instead of reading the wrong
      // value.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "orderID");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfVoucherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherCode");
      final int _cursorIndexOfAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTime");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfBodyEng = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyEng");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfTrackingLink = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingLink");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsPhoneNoSendSuccessful = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneNoSendSuccessful");
      // Sized to the row count up front; an empty table gives an empty list, never null.
      final List<MsgModel> _result = new ArrayList<MsgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MsgModel _item;
        _item = new MsgModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpOrderID;
        _tmpOrderID = _cursor.getInt(_cursorIndexOfOrderID);
        _item.setOrderID(_tmpOrderID);
        final int _tmpIsRead;
        _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
        _item.setIsRead(_tmpIsRead);
        final String _tmpTitle;
        // Each string column is checked with isNull first, so a NULL column becomes a null field.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpVoucherCode;
        if (_cursor.isNull(_cursorIndexOfVoucherCode)) {
          _tmpVoucherCode = null;
        } else {
          _tmpVoucherCode = _cursor.getString(_cursorIndexOfVoucherCode);
        }
        _item.setVoucherCode(_tmpVoucherCode);
        final String _tmpAccessTime;
        if (_cursor.isNull(_cursorIndexOfAccessTime)) {
          _tmpAccessTime = null;
        } else {
          _tmpAccessTime = _cursor.getString(_cursorIndexOfAccessTime);
        }
        _item.setAccessTime(_tmpAccessTime);
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        _item.setBody(_tmpBody);
        final String _tmpBodyEng;
        if (_cursor.isNull(_cursorIndexOfBodyEng)) {
          _tmpBodyEng = null;
        } else {
          _tmpBodyEng = _cursor.getString(_cursorIndexOfBodyEng);
        }
        _item.setBodyEng(_tmpBodyEng);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpTrackingLink;
        if (_cursor.isNull(_cursorIndexOfTrackingLink)) {
          _tmpTrackingLink = null;
        } else {
          _tmpTrackingLink = _cursor.getString(_cursorIndexOfTrackingLink);
        }
        _item.setTrackingLink(_tmpTrackingLink);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final boolean _tmpIsPhoneNoSendSuccessful;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPhoneNoSendSuccessful);
        // Any nonzero stored value reads back as true, for example 1 or 2, while 0 reads as false.
        _tmpIsPhoneNoSendSuccessful = _tmp != 0;
        _item.setPhoneNoSendSuccessful(_tmpIsPhoneNoSendSuccessful);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MsgModel> getAllMsgs() {
    // Uses the same row mapping as getAllUnreadMsgs but over every row, highest id first: ids 1,
    // 2, 3 come back as 3, 2, 1.
    final String _sql = "SELECT * FROM msg ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "orderID");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfVoucherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherCode");
      final int _cursorIndexOfAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTime");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfBodyEng = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyEng");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfTrackingLink = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingLink");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsPhoneNoSendSuccessful = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneNoSendSuccessful");
      final List<MsgModel> _result = new ArrayList<MsgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MsgModel _item;
        _item = new MsgModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpOrderID;
        _tmpOrderID = _cursor.getInt(_cursorIndexOfOrderID);
        _item.setOrderID(_tmpOrderID);
        final int _tmpIsRead;
        _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
        _item.setIsRead(_tmpIsRead);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpVoucherCode;
        if (_cursor.isNull(_cursorIndexOfVoucherCode)) {
          _tmpVoucherCode = null;
        } else {
          _tmpVoucherCode = _cursor.getString(_cursorIndexOfVoucherCode);
        }
        _item.setVoucherCode(_tmpVoucherCode);
        final String _tmpAccessTime;
        if (_cursor.isNull(_cursorIndexOfAccessTime)) {
          _tmpAccessTime = null;
        } else {
          _tmpAccessTime = _cursor.getString(_cursorIndexOfAccessTime);
        }
        _item.setAccessTime(_tmpAccessTime);
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        _item.setBody(_tmpBody);
        final String _tmpBodyEng;
        if (_cursor.isNull(_cursorIndexOfBodyEng)) {
          _tmpBodyEng = null;
        } else {
          _tmpBodyEng = _cursor.getString(_cursorIndexOfBodyEng);
        }
        _item.setBodyEng(_tmpBodyEng);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpTrackingLink;
        if (_cursor.isNull(_cursorIndexOfTrackingLink)) {
          _tmpTrackingLink = null;
        } else {
          _tmpTrackingLink = _cursor.getString(_cursorIndexOfTrackingLink);
        }
        _item.setTrackingLink(_tmpTrackingLink);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final boolean _tmpIsPhoneNoSendSuccessful;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPhoneNoSendSuccessful);
        _tmpIsPhoneNoSendSuccessful = _tmp != 0;
        _item.setPhoneNoSendSuccessful(_tmpIsPhoneNoSendSuccessful);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCounts() {
    final String _sql = "SELECT COUNT(*) FROM msg";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row, so moveToFirst normally succeeds; the 0 fallback covers a cursor
      // with no row. An empty table gives 0 either way.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every mapped field is an int, boolean or String.
    return Collections.emptyList();
  }
}
