/*
 * Carries one delivery address between the server and the screens. Because it is Serializable it
 * can be put whole into a Bundle. Every field has both a getter and a setter except ID, which has
 * a getter only, so an address's ID only arrives through Gson from a reply.
 */
package com.symezo.inyabookapp.model;

import com.symezo.inyabookapp.common.Pageable;

import java.io.Serializable;

/**
 * A member's delivery address, also the "address" of orders and purchases. Gson maps JSON keys to
 * these exact field names.
 */
public class DeliveryAddressModel implements Serializable, Pageable {
    /**
     * An int, so an address that has not yet come back from the server holds 0.
     */
    public int ID;
    /**
     * Member key of the owner; null until the address has been saved once.
     */
    public String AppID;
    public String CustomerName;
    /**
     * Country code, one space, then the number, e.g. "+95 9123456".
     */
    public String Phone;
    public String CustomerEmail;
    public String Address;
    public String ApartmentUnit;
    public String Country;
    public String ZoneName;
    /**
     * English names for Myanmar; free text for other countries (city in Township).
     */
    public String State;
    public String Township;
    public String PostOffice;
    public String Zip;
    /**
     * The accessors drop the Is prefix (isDefault, setDefault), but Gson still reads and writes
     * the key IsDefault, taken from the field name.
     */
    public boolean IsDefault;

    public int getID() {
        return ID;
    }

    public String getAppID() {
        return AppID;
    }

    public void setAppID(String appID) {
        AppID = appID;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getCustomerEmail() {
        return CustomerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        CustomerEmail = customerEmail;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getApartmentUnit() {
        return ApartmentUnit;
    }

    public void setApartmentUnit(String apartmentUnit) {
        ApartmentUnit = apartmentUnit;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getZoneName() {
        return ZoneName;
    }

    public void setZoneName(String zoneName) {
        ZoneName = zoneName;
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

    public String getPostOffice() {
        return PostOffice;
    }

    public void setPostOffice(String postOffice) {
        PostOffice = postOffice;
    }

    public String getZip() {
        return Zip;
    }

    public void setZip(String zip) {
        Zip = zip;
    }

    public boolean isDefault() {
        return IsDefault;
    }

    /**
     * The parameter named isDefault shadows the getter's name only; the assignment goes to the
     * IsDefault field.
     */
    public void setDefault(boolean isDefault) {
        IsDefault = isDefault;
    }
}
