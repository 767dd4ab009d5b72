/*
 * Room persists these records in the "sarjapoe" table, and each public field becomes a column of
 * the same name. The record holds personal and card details as free strings and an
 * admin-confirmation flag. The public fields and the accessors read and write the same storage, so
 * either path can be used. No value is validated or formatted here.
 */
package com.symezo.inyabookapp.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.symezo.inyabookapp.common.Pageable;

import java.io.Serializable;

@Entity(tableName = "sarjapoe")
public class SarjapoeModel implements Serializable, Pageable {
    /**
     * There is no autoGenerate, so Room does not assign IDs and the caller must supply a distinct
     * ID for each row. An unset int is 0. How a repeated ID is handled depends on the conflict
     * strategy of the DAO insert that writes it.
     */
    @PrimaryKey
    public int ID;
    public String Name;
    /**
     * DOB and NRC are plain strings, stored as given with no date or pattern check.
     */
    public String DOB;
    public String NRC;
    public String Address;
    public String Township;
    public String StateDivison;
    public String CardID;
    /**
     * PIN is stored as an ordinary text column, like every other string field in this entity.
     */
    public String PIN;
    public String CustomerID;
    public String UserAppID;
    public String MessengerID;
    /**
     * Room stores a boolean field as an integer column holding 0 or 1. A new object starts with
     * this flag false until setAdminConfirmed is called.
     */
    public boolean IsAdminConfirmed;

    public boolean isAdminConfirmed() {
        return IsAdminConfirmed;
    }

    public void setAdminConfirmed(boolean adminConfirmed) {
        IsAdminConfirmed = adminConfirmed;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDOB() {
        return DOB;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public String getNRC() {
        return NRC;
    }

    public void setNRC(String NRC) {
        this.NRC = NRC;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getTownship() {
        return Township;
    }

    public void setTownship(String township) {
        Township = township;
    }

    public String getStateDivison() {
        return StateDivison;
    }

    public void setStateDivison(String stateDivison) {
        StateDivison = stateDivison;
    }

    public String getCardID() {
        return CardID;
    }

    public void setCardID(String cardID) {
        CardID = cardID;
    }

    public String getPIN() {
        return PIN;
    }

    public void setPIN(String PIN) {
        this.PIN = PIN;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public String getMessengerID() {
        return MessengerID;
    }

    public void setMessengerID(String messengerID) {
        MessengerID = messengerID;
    }

    public String getUserAppID() {
        return UserAppID;
    }

    public void setUserAppID(String userAppID) {
        UserAppID = userAppID;
    }
}
