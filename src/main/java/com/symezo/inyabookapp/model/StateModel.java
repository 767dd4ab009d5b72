/*
 * Describes one delivery location. It holds the country and dialing code, the state or division
 * and township names in plain, Myan and Myan_ZG forms with their codes, and post office names in
 * the same three forms. It also carries a delivery service tier, a zone, a fee amount, a creator,
 * an abbreviation, an access time and active, deleted and airway flags. Every method only stores
 * or returns one field, so no fee, zone or tier is derived here. Nothing keeps the three name
 * forms consistent with each other.
 */
package com.symezo.inyabookapp.model;

import com.symezo.inyabookapp.common.Pageable;

import java.io.Serializable;

public class StateModel implements Pageable, Serializable {
    private int ID;
    /**
     * Codes are kept as strings, so leading zeros or a leading "+" survive. As an int, "095" would
     * become 95.
     */
    private String DialingCode;
    private String Country;
    private String StateDivision;
    private String StateDivisionMyan;
    /**
     * The Myan and Myan_ZG variants are independent fields. Setting one never updates the other or
     * the plain name.
     */
    private String StateDivisionMyan_ZG;
    private String DivisionCode;
    private String Township;
    private String TownshipMyan;
    private String TownshipMyan_ZG;
    private String TownshipCode;
    /**
     * Tier and zone are free strings, and no fixed set of allowed values is enforced here.
     */
    private String DeliveryServiceTier;
    private String Zone;
    /**
     * The fee is a double and is stored exactly as supplied, with no check for negative values.
     * Adding 0.1 three times yields 0.30000000000000004, so exact comparisons on summed fees can
     * fail.
     */
    private double DeliveryFees;
    private String Createdby;
    private String Abbreviation;
    /**
     * IsActive and IsDeleted are independent, so a record can be both active and deleted at once,
     * and nothing here prevents it. A new object starts with both flags false.
     */
    private boolean IsActive;
    private String Accesstime;
    private boolean IsDeleted;
    private String PostOffice;
    private String PostOfficeMyan;
    private String PostOfficeMyan_ZG;
    private boolean IsAirway;

    /**
     * The boolean accessors drop the "Is" prefix, as isAirway and setAirway do for IsAirway.
     */
    public boolean isAirway() {
        return IsAirway;
    }

    public void setAirway(boolean airway) {
        IsAirway = airway;
    }

    public String getZone() {
        return Zone;
    }

    public void setZone(String zone) {
        Zone = zone;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getDialingCode() {
        return DialingCode;
    }

    public void setDialingCode(String dialingCode) {
        DialingCode = dialingCode;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getStateDivision() {
        return StateDivision;
    }

    public void setStateDivision(String stateDivision) {
        StateDivision = stateDivision;
    }

    public String getStateDivisionMyan() {
        return StateDivisionMyan;
    }

    public void setStateDivisionMyan(String stateDivisionMyan) {
        StateDivisionMyan = stateDivisionMyan;
    }

    public String getStateDivisionMyan_ZG() {
        return StateDivisionMyan_ZG;
    }

    public void setStateDivisionMyan_ZG(String stateDivisionMyan_ZG) {
        StateDivisionMyan_ZG = stateDivisionMyan_ZG;
    }

    public String getDivisionCode() {
        return DivisionCode;
    }

    public void setDivisionCode(String divisionCode) {
        DivisionCode = divisionCode;
    }

    public String getTownship() {
        return Township;
    }

    public void setTownship(String township) {
        Township = township;
    }

    public String getTownshipMyan() {
        return TownshipMyan;
    }

    public void setTownshipMyan(String townshipMyan) {
        TownshipMyan = townshipMyan;
    }

    public String getTownshipMyan_ZG() {
        return TownshipMyan_ZG;
    }

    public void setTownshipMyan_ZG(String townshipMyan_ZG) {
        TownshipMyan_ZG = townshipMyan_ZG;
    }

    public String getTownshipCode() {
        return TownshipCode;
    }

    public void setTownshipCode(String townshipCode) {
        TownshipCode = townshipCode;
    }

    public String getDeliveryServiceTier() {
        return DeliveryServiceTier;
    }

    public void setDeliveryServiceTier(String deliveryServiceTier) {
        DeliveryServiceTier = deliveryServiceTier;
    }

    public double getDeliveryFees() {
        return DeliveryFees;
    }

    public void setDeliveryFees(double deliveryFees) {
        DeliveryFees = deliveryFees;
    }

    public String getCreatedby() {
        return Createdby;
    }

    public void setCreatedby(String createdby) {
        Createdby = createdby;
    }

    public String getAbbreviation() {
        return Abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        Abbreviation = abbreviation;
    }

    public boolean isDeleted() {
        return IsDeleted;
    }

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public boolean isActive() {
        return IsActive;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }

    public String getAccesstime() {
        return Accesstime;
    }

    public void setAccesstime(String accesstime) {
        Accesstime = accesstime;
    }

    public String getPostOffice() {
        return PostOffice;
    }

    public void setPostOffice(String postOffice) {
        PostOffice = postOffice;
    }

    public String getPostOfficeMyan() {
        return PostOfficeMyan;
    }

    public void setPostOfficeMyan(String postOfficeMyan) {
        PostOfficeMyan = postOfficeMyan;
    }

    public String getPostOfficeMyan_ZG() {
        return PostOfficeMyan_ZG;
    }

    public void setPostOfficeMyan_ZG(String postOfficeMyan_ZG) {
        PostOfficeMyan_ZG = postOfficeMyan_ZG;
    }
}
