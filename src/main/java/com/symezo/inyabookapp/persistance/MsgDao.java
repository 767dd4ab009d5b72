package com.symezo.inyabookapp.persistance;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.symezo.inyabookapp.model.MsgModel;

import java.util.List;

@Dao
public interface MsgDao {

    /**
     * An id of 0 stores a new row; an existing id replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMsg(MsgModel msgModel);

    /**
     * Sets isRead on a single row by its id, so getAllUnreadMsgs no longer returns that message.
     */
    @Query("UPDATE msg SET isRead = 1 WHERE id = :id")
    void updateNotiIsRead(int id);

    /**
     * Removes every message of the order whose orderID is given.
     */
    @Query("DELETE FROM msg WHERE orderID = :id")
    void deleteNoti(int id);

    /**
     * Unlike deleteNoti, this matches the row id, not the orderID.
     */
    @Query("DELETE FROM msg WHERE id = :id")
    void deleteNotiById(int id);

    /**
     * Records whether the new phone number for this message reached the server.
     */
    @Query("UPDATE msg SET isPhoneNoSendSuccessful = :isSuccessful WHERE id = :id")
    void updateIsSuccessful(boolean isSuccessful, int id);

    @Query("SELECT * FROM msg WHERE isRead = 0")
    List<MsgModel> getAllUnreadMsgs();

    /**
     * Newest first.
     */
    @Query("SELECT * FROM msg ORDER BY id DESC")
    List<MsgModel> getAllMsgs();

    @Query("SELECT COUNT(*) FROM msg")
    int getCounts();
}
