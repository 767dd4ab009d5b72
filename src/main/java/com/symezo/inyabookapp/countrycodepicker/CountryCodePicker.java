package com.symezo.inyabookapp.countrycodepicker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows the country calling code put before a phone number. The code is Myanmar's, 95, unless a
 * saved phone sets another.
 */
public class CountryCodePicker extends AppCompatTextView {
    /**
     * Stored without the plus sign; the plus is added only for display.
     */
    private String selectedCountryCode = "95";

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set in the constructor, so the default code shows before any phone is loaded.
        setText(getSelectedCountryCodeWithPlus());
    }

    public void setCountryForPhoneCode(int countryCode) {
        // For example, 95 shows as "+95".
        selectedCountryCode = String.valueOf(countryCode);
        setText(getSelectedCountryCodeWithPlus());
    }

    public String getSelectedCountryCodeWithPlus() {
        return "+" + selectedCountryCode;
    }
}
