/*
 * Implements SarjapoeDao over the shared RoomDatabase. One insertion adapter writes a whole
 * SarjapoeModel from its public fields, and one reusable statement clears the table.
 * selectUserData reads at most one row by MessengerID. Writes run inside a transaction that
 * commits only if the statement completes, and reads close their cursor and release their pooled
 * query in finally blocks.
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

import com.symezo.inyabookapp.model.SarjapoeModel;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SarjapoeDao_Impl implements SarjapoeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SarjapoeModel> __insertionAdapterOfSarjapoeModel;

  // Reusable statement with no parameters; it is acquired and released around each deleteUserData
  // call.
  private final SharedSQLiteStatement __deleteUserDataStatement;

  public SarjapoeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSarjapoeModel = new EntityInsertionAdapter<SarjapoeModel>(__db) {
      @Override
      public String createQuery() {
        // ID is bound as it is, with no nullif, so an ID of 0 is written as 0. OR REPLACE
        // overwrites any row that clashes on a unique key, such as the same ID.
        return "INSERT OR REPLACE INTO `sarjapoe` (`ID`,`Name`,`DOB`,`NRC`,`Address`,`Township`,`StateDivison`,`CardID`,`PIN`,`CustomerID`,`MessengerID`,`UserAppID`,`IsAdminConfirmed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SarjapoeModel value) {
        stmt.bindLong(1, value.ID);
        if (value.Name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.Name);
        }
        if (value.DOB == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.DOB);
        }
        if (value.NRC == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.NRC);
        }
        if (value.Address == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.Address);
        }
        if (value.Township == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.Township);
        }
        if (value.StateDivison == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.StateDivison);
        }
        if (value.CardID == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.CardID);
        }
        if (value.PIN == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.PIN);
        }
        if (value.CustomerID == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.CustomerID);
        }
        if (value.MessengerID == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.MessengerID);
        }
        if (value.UserAppID == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.UserAppID);
        }
        final int _tmp;
        // IsAdminConfirmed is stored as 1 or 0; selectUserData reads any nonzero value back as
        // true.
        _tmp = value.IsAdminConfirmed ? 1 : 0;
        stmt.bindLong(13, _tmp);
      }
    };
    this.__deleteUserDataStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sarjapoe";
        return _query;
      }
    };
  }

  @Override
  public void insertUserData(SarjapoeModel sarjapoeModel) {
    // Throws if called while a suspending transaction is in progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSarjapoeModel.insert(sarjapoeModel);
      // Skipped if insert throws, so endTransaction rolls back and nothing is written.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUserData() {
    __db.assertNotSuspendingTransaction();
    // Nothing is bound: each call empties the whole table.
    final SupportSQLiteStatement _stmt = __deleteUserDataStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends so the next call can reuse it even when the delete
      // threw.
      __deleteUserDataStatement.release(_stmt);
    }
  }

  @Override
  public SarjapoeModel selectUserData(String messengerID) {
    final String _sql = "SELECT * FROM sarjapoe WHERE MessengerID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null messengerID binds SQL NULL. Because MessengerID = NULL is never true in SQL, the
    // query then matches no row and the method returns null.
    if (messengerID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messengerID);
    }
    __db.assertNotSuspendingTransaction();
    // Opened without copying the cursor and without a cancellation signal; it is closed in the
    // finally block, which also releases the pooled query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column is resolved by name up front, and a missing column throws here before any row
      // is read.
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfDOB = CursorUtil.getColumnIndexOrThrow(_cursor, "DOB");
      final int _cursorIndexOfNRC = CursorUtil.getColumnIndexOrThrow(_cursor, "NRC");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "Address");
      final int _cursorIndexOfTownship = CursorUtil.getColumnIndexOrThrow(_cursor, "Township");
      final int _cursorIndexOfStateDivison = CursorUtil.getColumnIndexOrThrow(_cursor, "StateDivison");
      final int _cursorIndexOfCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "CardID");
      final int _cursorIndexOfPIN = CursorUtil.getColumnIndexOrThrow(_cursor, "PIN");
      final int _cursorIndexOfCustomerID = CursorUtil.getColumnIndexOrThrow(_cursor, "CustomerID");
      final int _cursorIndexOfMessengerID = CursorUtil.getColumnIndexOrThrow(_cursor, "MessengerID");
      final int _cursorIndexOfUserAppID = CursorUtil.getColumnIndexOrThrow(_cursor, "UserAppID");
      final int _cursorIndexOfIsAdminConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "IsAdminConfirmed");
      final SarjapoeModel _result;
      // Only the first matching row is mapped, so any further rows with the same MessengerID are
      // ignored; no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new SarjapoeModel();
        _result.ID = _cursor.getInt(_cursorIndexOfID);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.Name = null;
        } else {
          _result.Name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfDOB)) {
          _result.DOB = null;
        } else {
          _result.DOB = _cursor.getString(_cursorIndexOfDOB);
        }
        if (_cursor.isNull(_cursorIndexOfNRC)) {
          _result.NRC = null;
        } else {
          _result.NRC = _cursor.getString(_cursorIndexOfNRC);
        }
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _result.Address = null;
        } else {
          _result.Address = _cursor.getString(_cursorIndexOfAddress);
        }
        if (_cursor.isNull(_cursorIndexOfTownship)) {
          _result.Township = null;
        } else {
          _result.Township = _cursor.getString(_cursorIndexOfTownship);
        }
        if (_cursor.isNull(_cursorIndexOfStateDivison)) {
          _result.StateDivison = null;
        } else {
          _result.StateDivison = _cursor.getString(_cursorIndexOfStateDivison);
        }
        if (_cursor.isNull(_cursorIndexOfCardID)) {
          _result.CardID = null;
        } else {
          _result.CardID = _cursor.getString(_cursorIndexOfCardID);
        }
        if (_cursor.isNull(_cursorIndexOfPIN)) {
          _result.PIN = null;
        } else {
          _result.PIN = _cursor.getString(_cursorIndexOfPIN);
        }
        if (_cursor.isNull(_cursorIndexOfCustomerID)) {
          _result.CustomerID = null;
        } else {
          _result.CustomerID = _cursor.getString(_cursorIndexOfCustomerID);
        }
        if (_cursor.isNull(_cursorIndexOfMessengerID)) {
          _result.MessengerID = null;
        } else {
          _result.MessengerID = _cursor.getString(_cursorIndexOfMessengerID);
        }
        if (_cursor.isNull(_cursorIndexOfUserAppID)) {
          _result.UserAppID = null;
        } else {
          _result.UserAppID = _cursor.getString(_cursorIndexOfUserAppID);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdminConfirmed);
        // Any nonzero stored value reads as true.
        _result.IsAdminConfirmed = _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every field is an int, boolean or String.
    return Collections.emptyList();
  }
}
