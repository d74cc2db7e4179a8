/*
 * Formats a date relative to now: only the time on the same day, weekday and time in the same week
 * of the same year, day and month in the same year, and the full date otherwise. Both times are
 * compared as android.text.format.Time values in the default time zone. The four SimpleDateFormat
 * instances are static, created lazily and shared by every instance. parse always returns null.
 */
package com.lansadex.android.util;

import android.text.format.Time;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RelativeDateFormat extends DateFormat {

    private static DateFormat dayMonthFormat;
    private static DateFormat fullDateFormat;
    private static DateFormat timeFormat;
    private static DateFormat weekdayTimeFormat;

    @Override
    public StringBuffer format(Date date, StringBuffer buffer, FieldPosition field) {
        // new Time() uses the default time zone, so both values are broken down in the same zone.
        Time otherTime = new Time();
        otherTime.set(date.getTime());
        Time nowTime = new Time();
        nowTime.setToNow();
        // The most specific test comes first, because a date on the same day is also in the same
        // week and year; for example, a date from this morning prints as "HH:mm", such as "09:05".
        if (isSameDay(otherTime, nowTime)) {
            getTimeFormat().format(date, buffer, field);
        } else if (isSameWeek(otherTime, nowTime)) {
            getWeekdayTimeFormat().format(date, buffer, field);
        } else if (isSameYear(otherTime, nowTime)) {
            getDayMonthFormat().format(date, buffer, field);
        } else {
            getFullDateFormat().format(date, buffer, field);
        }
        return buffer;
    }

    @Override
    public Date parse(String string, ParsePosition position) {
        return null;
    }

    private static DateFormat getDayMonthFormat() {
        if (dayMonthFormat == null) {
            // Created on first use with the default locale at that moment, so later locale changes
            // do not affect month or weekday names.
            dayMonthFormat = new SimpleDateFormat("d MMM");
        }
        return dayMonthFormat;
    }

    private static DateFormat getFullDateFormat() {
        if (fullDateFormat == null) {
            fullDateFormat = new SimpleDateFormat("d MMM, yyyy");
        }
        return fullDateFormat;
    }

    private static DateFormat getTimeFormat() {
        if (timeFormat == null) {
            timeFormat = new SimpleDateFormat("HH:mm");
        }
        return timeFormat;
    }

    private static DateFormat getWeekdayTimeFormat() {
        if (weekdayTimeFormat == null) {
            weekdayTimeFormat = new SimpleDateFormat("E, HH:mm");
        }
        return weekdayTimeFormat;
    }

    /**
     * Each call returns a new object, but the formatters behind it are shared statics.
     */
    public static DateFormat create() {
        return new RelativeDateFormat();
    }

    protected static boolean isSameDay(Time other, Time now) {
        return other.year == now.year && other.month == now.month && other.monthDay == now.monthDay;
    }

    protected static boolean isSameWeek(Time other, Time now) {
        // getWeekNumber gives the ISO 8601 week, and the year must also match, so Dec 31 and Jan 1
        // of the next year fall through to the later branches even if they share an ISO week.
        return other.year == now.year && other.getWeekNumber() == now.getWeekNumber();
    }

    protected static boolean isSameYear(Time other, Time now) {
        return other.year == now.year;
    }
}
