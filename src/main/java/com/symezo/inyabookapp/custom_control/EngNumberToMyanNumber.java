package com.symezo.inyabookapp.custom_control;

/**
 * Writes numbers with Myanmar digits (U+1040 to U+1049), e.g. 1500 gives "၁၅၀၀".
 */
public class EngNumberToMyanNumber {

    public static String getMyanmarNumber(int number) {
        StringBuilder builder = new StringBuilder();
        for (char c : String.valueOf(number).toCharArray()) {
            // Each ASCII digit moves by its value from U+1040; the minus sign of a negative number
            // is kept.
            builder.append(c >= '0' && c <= '9' ? (char) ('\u1040' + (c - '0')) : c);
        }
        return builder.toString();
    }
}
