/*
 * Declares the sarjapoe table operations: insert or replace one row, delete all rows, and look up
 * the row whose MessengerID equals the argument.
 */
package com.symezo.inyabookapp.persistance;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.symezo.inyabookapp.model.SarjapoeModel;

@Dao
public interface SarjapoeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUserData(SarjapoeModel sarjapoeModel);

    @Query("DELETE FROM sarjapoe")
    void deleteUserData();

    @Query("SELECT * FROM sarjapoe WHERE MessengerID = :messengerID")
    SarjapoeModel selectUserData (String messengerID);
}
