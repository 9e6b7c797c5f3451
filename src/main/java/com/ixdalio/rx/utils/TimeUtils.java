package com.ixdalio.rx.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /** The server's date-time format; some fields carry only the date part. */
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";

    /**
     * Duration in milliseconds as "mm:ss", or "h:mm:ss" from one hour on: 90000 gives "01:30".
     */
    public static String getShortTimeStr(long millis) {
        long seconds = Math.max(0, millis / 1000);
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.CHINA, "%d:%02d:%02d", h, m, s)
                : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    /**
     * Parses a server date-time ("yyyy-MM-dd HH:mm:ss", or only "yyyy-MM-dd" for midnight). Null
     * when the text is null or in neither form.
     */
    public static Date parseStr2Date(String text) {
        if (text == null) return null;
        for (String pattern : new String[]{DATE_TIME, DATE}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * How long ago a server time was, as a message list shows it: under a minute "刚刚", then
     * "N分钟前", "N小时前" (same day), "昨天 HH:mm", "MM-dd HH:mm" within the year, else
     * "yyyy-MM-dd". Text that is not a date comes back unchanged; null gives "".
     */
    public static String getDateTimeDescription(String text) {
        Date date = parseStr2Date(text);
        if (date == null) return text == null ? "" : text;
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        long diff = now.getTimeInMillis() - date.getTime();
        boolean sameYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (diff >= 0 && diff < 60_000) return "刚刚";
        if (diff >= 0 && diff < 3_600_000) return diff / 60_000 + "分钟前";
        if (diff >= 0 && sameYear && days == 0) return diff / 3_600_000 + "小时前";
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (yesterday.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + format("HH:mm", date);
        }
        return format(sameYear ? "MM-dd HH:mm" : DATE, date);
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
