package com.symezo.inyabookapp.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The signed-in member: body and reply of login, profile edit and push-token update, and the row
 * of Room table member. Gson and Room both use the field names as keys and column names.
 */
@Entity(tableName = "member")
public class MemberModel {
    @PrimaryKey
    public int ID;
    /**
     * Renaming a field renames both the JSON key and the Room column, and the table then no longer
     * matches version 1.
     */
    public String FirstName;
    public String Phone;
    public String Email;
    public String Address;
    public String Country;
    public String ApartmentUnit;
    public String State;
    public String Township;
    /**
     * The member key (prefs member_app_id) that the other calls send as messengerID, appid, etc.
     */
    public String MessengerId;
    /**
     * Sent only: a new picture as "data:image/jpeg:base64,...". The reply gives PhotoUrl.
     */
    public String Photo;
    /**
     * Photo is a column too, so a picture that was set is stored with the row.
     */
    public String PhotoUrl;
    /**
     * Login session token, kept in prefs member_token.
     */
    public String Token;
    /**
     * Firebase push token, sent with updateFcmToken.
     */
    public String FcmToken;

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getApartmentUnit() {
        return ApartmentUnit;
    }

    public void setApartmentUnit(String apartmentUnit) {
        ApartmentUnit = apartmentUnit;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getTownship() {
        return Township;
    }

    public void setTownship(String township) {
        Township = township;
    }

    /**
     * No getter; Gson and Room read MessengerId from the field directly.
     */
    public void setMessengerId(String messengerId) {
        MessengerId = messengerId;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }
}
