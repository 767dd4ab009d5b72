/*
 * Checks MyDateFormat on a server timestamp of the form date T time: it is reformatted to
 * day/month/year on a 12-hour clock, the T can be swapped for a space, null gives an empty string,
 * and unparseable text comes back unchanged.
 */
package com.symezo.inyabookapp.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MyDateFormatTest {

    @Test
    public void serverDateIsParsedWithoutTheT() {
        MyDateFormat format = new MyDateFormat();
        assertEquals("02/01/2019 03:04 PM", format.getDate(format.DATE_FORMAT_DMY_HM_AAA, "2019-01-02T15:04:05"));
        assertEquals("2019-01-02 15:04:05", format.removeTfromServerDate("2019-01-02T15:04:05"));
        assertEquals("", format.getDate(format.DATE_FORMAT_DMY, null));
        assertEquals("soon", format.getDate(format.DATE_FORMAT_DMY, "soon"));
    }
}
