package com.symezo.inyabookapp.persistance;

import androidx.room.Dao;
import androidx.room.Query;

/**
 * Room generates the implementation; this DAO only clears the member table.
 */
@Dao
public interface MemberDao {

    /**
     * Removes every stored member row (sign-out).
     */
    @Query("DELETE FROM member")
    void deleteMembers();
}
