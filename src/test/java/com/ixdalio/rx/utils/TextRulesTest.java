/*
 * Pins the text rules of TimeUtils, MD5Util and trimJsonString. It uses fixed inputs and
 * server-style times built relative to the current clock.
 */
package com.ixdalio.rx.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixdalio.rx.extensions.ExtensionsKt;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Time texts of the chapter and message lists, the magazine sign digest, home-card JSON text. */
public class TextRulesTest {
    /**
     * Formats a date the way server times arrive, so ages can be set up relative to now.
     */
    private static String server(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    @Test
    public void durationsShowMinutesAndSecondsThenHours() {
        // 90000 ms is 1 min 30 s; 3723000 ms is 1 h 2 min 3 s, where the hour appears unpadded.
        assertEquals("01:30", TimeUtils.getShortTimeStr(90_000));
        assertEquals("1:02:03", TimeUtils.getShortTimeStr(3_723_000));
    }

    @Test
    public void serverTimesAreDescribedByAge() {
        long now = System.currentTimeMillis();
        // 30 s ago reads as "just now"; 5 min 1 s ago reads as "5 minutes ago".
        assertEquals("刚刚", TimeUtils.getDateTimeDescription(server(new Date(now - 30_000))));
        assertEquals("5分钟前", TimeUtils.getDateTimeDescription(server(new Date(now - 5 * 60_000 - 1_000))));
        // Yesterday at 10:07 reads as "yesterday" followed by the hour and minute.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        yesterday.set(Calendar.HOUR_OF_DAY, 10);
        yesterday.set(Calendar.MINUTE, 7);
        assertEquals("昨天 10:07", TimeUtils.getDateTimeDescription(server(yesterday.getTime())));
        // Older times keep only the date. Unparseable text comes back unchanged, and null comes
        // back as an empty string.
        assertEquals("2001-02-03", TimeUtils.getDateTimeDescription("2001-02-03 04:05:06"));
        assertEquals("not a date", TimeUtils.getDateTimeDescription("not a date"));
        assertEquals("", TimeUtils.getDateTimeDescription(null));
    }

    @Test
    public void studyDatesParseWithOrWithoutTime() {
        Calendar c = Calendar.getInstance();
        // A date without a time parses to midnight; text that is no date gives null.
        c.setTime(TimeUtils.parseStr2Date("2024-05-01"));
        assertEquals(0, c.get(Calendar.HOUR_OF_DAY));
        assertEquals("2024-05-01 08:30:00", server(TimeUtils.parseStr2Date("2024-05-01 08:30:00")));
        assertNull(TimeUtils.parseStr2Date("soon"));
    }

    @Test
    public void md5IsLowercaseHexOfUtf8() {
        // The result is the 128-bit digest as 32 lowercase hex characters, including for the empty
        // string.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Util.getMD5("abc"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Util.getMD5(""));
    }

    @Test
    public void jsonTextLosesOnlyItsSurroundingQuotes() {
        // Only a surrounding pair of double quotes is removed; unquoted text is left as it is.
        assertEquals("CardHeaderView", ExtensionsKt.trimJsonString("\"CardHeaderView\""));
        assertEquals("http://a/b.png", ExtensionsKt.trimJsonString("http://a/b.png"));
    }
}
