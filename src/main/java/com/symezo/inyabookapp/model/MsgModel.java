/*
 * Holds one stored push message. Room reads and writes the private fields through the matching
 * getters and setters, so every column needs both. The read flag is an int, while
 * isPhoneNoSendSuccessful is a boolean that Room keeps as an INTEGER NOT NULL column, 0 or 1.
 */
package com.symezo.inyabookapp.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.symezo.inyabookapp.common.Pageable;

/**
 * One push message kept in the inbox (Room table msg). The column names are the field names.
 */
@Entity(tableName = "msg")
public class MsgModel implements Pageable {
    /**
     * 0 means not yet stored: SQLite then assigns the next rowid.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * An INTEGER NOT NULL column, so a message that is not tied to an order is stored with 0.
     */
    private int orderID;
    /**
     * 0 = unread, 1 = read.
     */
    private int isRead;
    private String title;
    private String voucherCode;
    private String accessTime;
    private String body;
    private String bodyEng;
    /**
     * May hold several numbers separated by commas.
     */
    private String phoneNumber;
    private String trackingLink;
    private String type;
    /**
     * The getter keeps the "is" prefix while the setter is setPhoneNoSendSuccessful; the column is
     * still named isPhoneNoSendSuccessful, after the field.
     */
    private boolean isPhoneNoSendSuccessful;

    public int getId() {
        return id;
    }

    /**
     * A nonzero id set before an insert is used as the row's key in place of the next rowid.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getOrderID() {
        return orderID;
    }

    public void setOrderID(int orderID) {
        this.orderID = orderID;
    }

    public int getIsRead() {
        return isRead;
    }

    /**
     * Nothing here rejects values other than 0 and 1.
     */
    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public String getAccessTime() {
        return accessTime;
    }

    public void setAccessTime(String accessTime) {
        this.accessTime = accessTime;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBodyEng() {
        return bodyEng;
    }

    public void setBodyEng(String bodyEng) {
        this.bodyEng = bodyEng;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getTrackingLink() {
        return trackingLink;
    }

    public void setTrackingLink(String trackingLink) {
        this.trackingLink = trackingLink;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isPhoneNoSendSuccessful() {
        return isPhoneNoSendSuccessful;
    }

    public void setPhoneNoSendSuccessful(boolean phoneNoSendSuccessful) {
        isPhoneNoSendSuccessful = phoneNoSendSuccessful;
    }
}
