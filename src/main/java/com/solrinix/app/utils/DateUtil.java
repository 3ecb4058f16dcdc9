package com.solrinix.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Dates as the server takes them. An interval is "yyyy.MM.dd-yyyy.MM.dd". */
public class DateUtil {

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** "yyyy-MM-dd HH:mm:ss" */
    public static String getDateTime(Date date) {
        return format("yyyy-MM-dd HH:mm:ss", date);
    }

    /** "yyyy-MM-dd HH:mm" */
    public static String getDateToM(Date date) {
        return format("yyyy-MM-dd HH:mm", date);
    }

    /** "yyyy-MM-dd" */
    public static String getDate(Date date) {
        return format("yyyy-MM-dd", date);
    }

    /** The day moved by the given days and months, "yyyy-MM-dd". */
    public static String getDate(Date date, int days, int months) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.MONTH, months);
        c.add(Calendar.DAY_OF_MONTH, days);
        return getDate(c.getTime());
    }

    /** "yyyy-MM" */
    public static String getDateYearAndMonth(Date date) {
        return format("yyyy-MM", date);
    }

    public static String getCurrentDate() {
        return getDate(new Date());
    }

    public static String getTimeByCalendar() {
        return getDateTime(new Date());
    }

    public static int getCurYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 1 to 12 */
    public static int getCurMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /** Whole days from start to stop, both "yyyy-MM-dd". */
    public static long differentDay(String start, String stop) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            return (f.parse(stop).getTime() - f.parse(start).getTime()) / (24L * 3600 * 1000);
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Seconds from start to stop, both "yyyy-MM-dd HH:mm:ss". */
    public static int differentDaySecond(String start, String stop) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            return (int) ((f.parse(stop).getTime() - f.parse(start).getTime()) / 1000);
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String interval(Calendar begin, Calendar end) {
        return format("yyyy.MM.dd", begin.getTime()) + "-" + format("yyyy.MM.dd", end.getTime());
    }

    public static String getIntervalToday() {
        return interval(Calendar.getInstance(), Calendar.getInstance());
    }

    public static String getIntervalYesterday() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        return interval(day, day);
    }

    /** Monday to Sunday of this week. */
    public static String getIntervalWeek() {
        return week(0);
    }

    public static String getIntervalLastWeek() {
        return week(-1);
    }

    private static String week(int weeks) {
        Calendar begin = Calendar.getInstance();
        begin.setFirstDayOfWeek(Calendar.MONDAY);
        begin.add(Calendar.WEEK_OF_YEAR, weeks);
        begin.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        Calendar end = (Calendar) begin.clone();
        end.add(Calendar.DAY_OF_MONTH, 6);
        return interval(begin, end);
    }

    public static String getIntervalMonth() {
        return month(0);
    }

    public static String getIntervalLastMonth() {
        return month(-1);
    }

    private static String month(int months) {
        Calendar begin = Calendar.getInstance();
        begin.add(Calendar.MONTH, months);
        begin.set(Calendar.DAY_OF_MONTH, 1);
        Calendar end = (Calendar) begin.clone();
        end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
        return interval(begin, end);
    }

    public static String getIntervalYear() {
        return year(0);
    }

    public static String getIntervalLastYear() {
        return year(-1);
    }

    private static String year(int years) {
        Calendar begin = Calendar.getInstance();
        begin.add(Calendar.YEAR, years);
        begin.set(Calendar.DAY_OF_YEAR, 1);
        Calendar end = (Calendar) begin.clone();
        end.set(Calendar.MONTH, Calendar.DECEMBER);
        end.set(Calendar.DAY_OF_MONTH, 31);
        return interval(begin, end);
    }
}
