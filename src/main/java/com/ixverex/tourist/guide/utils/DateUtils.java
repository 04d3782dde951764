package com.ixverex.tourist.guide.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * Reads a date in any DateStyle form (longest first); null if none fits.
     */
    private static Date StringToDate(String date) {
        if (date == null) {
            return null;
        }
        // SimpleDateFormat.parse can succeed on a leading part of the text. A full date-time tried
        // against yyyy-MM-dd would lose its time, so the order of the styles matters.
        for (DateStyle style : DateStyle.values()) {
            try {
                // A new formatter is made each time because SimpleDateFormat is not thread-safe.
                return new SimpleDateFormat(style.getValue()).parse(date);
            } catch (ParseException e) {
                // try the next style
            }
        }
        return null;
    }

    /**
     * Rewrites a date string in the given style; null if it can't be read.
     */
    public static String StringToString(String date, DateStyle newStyle) {
        Date d = StringToDate(date);
        return d == null ? null : new SimpleDateFormat(newStyle.getValue()).format(d);
    }

    /**
     * Whole days between two dates, as text; "" if either can't be read.
     */
    public static String getIntervalDays(String date, String otherDate) {
        Date d1 = StringToDate(date);
        Date d2 = StringToDate(otherDate);
        if (d1 == null || d2 == null) {
            return "";
        }
        // A day is 86400000 ms, which fits in an int. The division truncates, so 36 hours gives
        // "1". Argument order does not matter because of abs.
        return String.valueOf(Math.abs(d1.getTime() - d2.getTime()) / (24 * 60 * 60 * 1000));
    }
}
