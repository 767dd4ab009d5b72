package com.symezo.inyabookapp.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date patterns of the app. Server dates come as "yyyy-MM-ddTHH:mm:ss" and are parsed with
 * DATE_FORMAT_YMD_HMS once the "T" is replaced by a space.
 */
public class MyDateFormat {
    /**
     * Each instance owns its formats; SimpleDateFormat keeps parse state, so use one instance from
     * one thread only.
     */
    public final SimpleDateFormat DATE_FORMAT_DD_MM_AAA = new SimpleDateFormat("dd MMM, hh:mm aaa", Locale.ENGLISH);
    public final SimpleDateFormat DATE_FORMAT_DMY_HM_AAA = new SimpleDateFormat("dd/MM/yyyy hh:mm aaa", Locale.ENGLISH);
    public final SimpleDateFormat DATE_FORMAT_DMY = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    /**
     * Locale.ENGLISH keeps month names and AM/PM in English whatever the device language is.
     */
    public final SimpleDateFormat DATE_FORMAT_YMD_HMS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    /**
     * Formats a server date with outFormat. A null date gives "", and a date that cannot be
     * parsed is returned as it came.
     */
    public String getDate(SimpleDateFormat outFormat, String serverDate) {
        if (serverDate == null)
            return "";
        try {
            // Both formats use the device time zone, so the time shows as sent. Text after "ss",
            // such as fractions, is ignored by parse.
            return outFormat.format(DATE_FORMAT_YMD_HMS.parse(removeTfromServerDate(serverDate)));
        } catch (ParseException e) {
            return serverDate;
        }
    }

    /**
     * "2019-01-02T03:04:05" gives "2019-01-02 03:04:05".
     */
    public String removeTfromServerDate(String serverDate) {
        return serverDate.replace("T", " ");
    }
}
