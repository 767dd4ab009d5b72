package com.symezo.inyabookapp.model;

public class CountryModel {
    public String CountryName;
    /**
     * Delivery zone of the country; "C" has its own foreign fee.
     */
    public String ZoneName;

    public String getCountryName() {
        return CountryName;
    }

    /**
     * May be null when the reply omits it, so compare as "C".equals(zone).
     */
    public String getZoneName() {
        return ZoneName;
    }
}
