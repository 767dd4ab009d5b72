/*
 * Clears the member table on a RoomDatabase. The constructor builds one shared DELETE statement,
 * and deleteMembers borrows it, runs it inside a transaction and returns it to the pool.
 */
package com.symezo.inyabookapp.persistance;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MemberDao_Impl implements MemberDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __deleteMembersStatement;

  public MemberDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__deleteMembersStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM member";
        return _query;
      }
    };
  }

  @Override
  public void deleteMembers() {
    // Room throws here if the call comes from inside a suspending transaction on this thread,
    // before any statement is taken.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteMembersStatement.acquire();
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so endTransaction rolls
    // the delete back; the statement is released either way.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteMembersStatement.release(_stmt);
    }
  }

  // No type converters are needed, since the only query takes no parameters and returns nothing.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
