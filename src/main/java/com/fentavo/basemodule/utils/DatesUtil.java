/*
 * Static helpers that turn epoch-millisecond strings, patterned date strings and the device clock
 * into display text, and that compare or subtract such values using SimpleDateFormat and Calendar.
 * Methods that format or parse build a new SimpleDateFormat on each call. The only shared state is
 * the static mDay, mMonth and mYear fields, which getSevendate overwrites on each pass. Each
 * method handles bad input its own way: some return "", null, 0, -1, -2 or false, and others let
 * NumberFormatException or ParseException reach the caller. The relative-time helpers measure gaps
 * against the device clock with the millisecond constants declared first, and getNetWorkTime falls
 * back to that clock when its network read fails.
 */
package com.fentavo.basemodule.utils;

import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DatesUtil {
    /**
     * Millisecond lengths: day is 24 × 3600000 and hour is 60 × 60000.
     */
    private static final long day = 86400000;
    private static final long hour = 3600000;
    /**
     * Scratch fields written only by getSevendate on each loop pass; being static, every caller
     * shares them.
     */
    private static String mDay = null;
    private static String mMonth = null;
    private static String mYear = null;
    private static final long minute = 60000;
    /**
     * month is 31 × day and year is 12 × month, or 372 days, so month and year counts in the
     * relative-time helpers are derived from these fixed lengths rather than from calendar months.
     */
    private static final long month = 2678400000L;
    private static final long year = 32140800000L;

    /**
     * Builds seven labels, today first, each as a month and day without zero padding. Starting on
     * 30 January gives 1月30日, 1月31日, 2月1日 and so on.
     */
    public static List<String> getSevendate() {
        List<String> dlist = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        // The fields read below are computed in GMT+8 whatever the device zone, so near midnight
        // the first label can differ from the device's own date.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        for (int i = 0; i < 7; i++) {
            // MONTH is zero-based, hence the + 1.
            mYear = String.valueOf(c.get(Calendar.YEAR));
            mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);
            mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
            dlist.add(mMonth + "月" + mDay + "日");
            // the calendar moves on one day, rolling into the next month or year
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dlist;
    }

    /**
     * Maps mdate, read in the default zone, to a short weekday label.
     */
    public static String dateToWeek(Date mdate) throws ParseException {
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(mdate);
        // DAY_OF_WEEK runs 1 for Sunday to 7 for Saturday, so subtracting one indexes weekDays
        // starting at Sunday.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        // A Wednesday gives DAY_OF_WEEK 4, so w is 3 and the result is 周三.
        return weekDays[w];
    }

    /**
     * Parses a timestamp with milliseconds and a numeric offset, then renders it as yyyy-MM-dd
     * HH:mm in GMT. A time of 12:30:00.000+0800 comes out as 04:30 of the same day. Returns ""
     * when the text does not match the pattern.
     */
    public static String formatTTime(String time) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        sdf2.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date date;
        try {
            date = sdf1.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        return sdf2.format(date);
    }

    /**
     * str is the caller's pattern; an invalid pattern makes the SimpleDateFormat constructor throw
     * IllegalArgumentException.
     */
    public static String getNowTime(String str) {
        return new SimpleDateFormat(str, Locale.getDefault()).format(new Date());
    }

    public static String getNowTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    public static String getNowMinuteTime() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
    }

    /**
     * Zero-padded year, month and day with unit markers, so month 3, day 5 shows as 03月05日.
     */
    public static String getNowDates() {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(new Date());
    }

    public static String getCurrDates() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    public static String getHourMinuteTime() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
    }

    public static String getNowDates(Date date) {
        return new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(date);
    }

    public static String getDates(Date date) {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(date);
    }

    /**
     * Same output as getNowDates(Date).
     */
    public static String getNowDate(Date date) {
        return new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(date);
    }

    public static String getYearMD(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    public static String getHourMinute(Date date) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
    }

    public static String getHourMinuteSecond(Date date) {
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(date);
    }

    public static String getNowDate() {
        return new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date());
    }

    public static String getYerMonth() {
        return new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date());
    }

    /**
     * time must be epoch milliseconds as decimal text. Long.parseLong throws NumberFormatException
     * on null, empty or non-numeric input, and nothing here catches it.
     */
    public static String changeToTime(String time) {
        Date date = new Date(Long.parseLong(time));
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
    }

    /**
     * Same millisecond-string rule as changeToTime, without the seconds.
     */
    public static String changeToTime2(String time) {
        Date date = new Date(Long.parseLong(time));
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
    }

    /**
     * Same output as changeToTime2; the formatter takes the default locale implicitly.
     */
    public static String formatDateTime(String longTiem) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(longTiem)));
    }

    public static String HourAndMinuteTime(String time) {
        Date date = new Date(Long.parseLong(time));
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
    }

    public static String HourTime(long time) {
        Date date = new Date(time);
        return new SimpleDateFormat("HH", Locale.getDefault()).format(date);
    }

    public static String getmMonth(String time) {
        Date date = new Date(Long.parseLong(time));
        return new SimpleDateFormat("MM", Locale.getDefault()).format(date);
    }

    public static String getmDay(String time) {
        Date date = new Date(Long.parseLong(time));
        return new SimpleDateFormat("dd", Locale.getDefault()).format(date);
    }

    public static String HourMinuteSecondTime(String time) {
        Date date = new Date(Long.parseLong(time));
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(date);
    }

    /**
     * longTiem is unboxed, so a null Long throws NullPointerException.
     */
    public static String HourMinuteSecondTime(Long longTiem) {
        Date date = new Date(longTiem.longValue());
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(date);
    }

    public static String dateTime(String time) {
        Date date = new Date(Long.parseLong(time));
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /**
     * Normalises a date by parsing and reformatting it, so a month 3, day 5 input written as -3-5
     * comes back as -03-05. The default formatter is lenient, so 02-30 in a non-leap year rolls
     * over to 03-02. Returns null on a parse failure.
     */
    public static String dateStrFormat(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return sdf.format(sdf.parse(dateStr));
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String changeToMonthAndDay(String time) {
        Date date = new Date(Long.parseLong(time));
        return new SimpleDateFormat("MM-dd", Locale.getDefault()).format(date);
    }

    /**
     * Parses yyyy-MM-dd and renders the month and day zero-padded with unit markers; returns ""
     * when the text does not parse.
     */
    public static String changeToMonthAndDay2(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        return new SimpleDateFormat("MM月dd日").format(date);
    }

    public static String changeToMonthAndDay1(long time) {
        Date date = new Date(time);
        return new SimpleDateFormat("MM-dd", Locale.getDefault()).format(date);
    }

    public static String dateTime(long time) {
        Date date = new Date(time);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /**
     * date starts as now, so an unparsable time yields the current epoch milliseconds rather than
     * an error or a marker value.
     */
    public static long getStringToDate(String time, String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = new Date();
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * True only when startTime is strictly earlier than endTime, compared to the second. Equal
     * times, later times and unparsable text all give false.
     */
    public static boolean comparisonTime(String startTime, String endTime) {
        Calendar now = Calendar.getInstance();
        Calendar scheduleComing = Calendar.getInstance();
        int result;
        SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            now.setTime(dateFormater.parse(startTime));
            scheduleComing.setTime(dateFormater.parse(endTime));
            result = now.compareTo(scheduleComing);
        } catch (ParseException e) {
            return false;
        }
        if (result == 0) {
            return false;
        }
        if (result < 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns the sign of Calendar.compareTo on the two dates, or -2 when either fails to parse.
     * Test for -2 before reading a negative result as earlier.
     */
    public static int compariDate(String startTime, String endTime) {
        Calendar now = Calendar.getInstance();
        Calendar scheduleComing = Calendar.getInstance();
        int result;
        SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            now.setTime(dateFormater.parse(startTime));
            scheduleComing.setTime(dateFormater.parse(endTime));
            result = now.compareTo(scheduleComing);
        } catch (ParseException e) {
            return -2;
        }
        return result;
    }

    /**
     * Parses both values onto the same epoch day in the default zone, so only the HH:mm time of
     * day is compared. Returns -2 on a parse failure.
     */
    public static int comparTimes(String startTime, String endTime) {
        Calendar now = Calendar.getInstance();
        Calendar scheduleComing = Calendar.getInstance();
        int result;
        SimpleDateFormat dateFormater = new SimpleDateFormat("HH:mm", Locale.getDefault());
        try {
            now.setTime(dateFormater.parse(startTime));
            scheduleComing.setTime(dateFormater.parse(endTime));
            result = now.compareTo(scheduleComing);
        } catch (ParseException e) {
            return -2;
        }
        return result;
    }

    /**
     * True when startTime falls on or before endTime by calendar day; false when it is later or
     * when either value does not parse.
     */
    public static boolean comparisonDate(String startTime, String endTime) {
        Calendar now = Calendar.getInstance();
        Calendar scheduleComing = Calendar.getInstance();
        int result;
        SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            now.setTime(dateFormater.parse(startTime));
            scheduleComing.setTime(dateFormater.parse(endTime));
            result = now.compareTo(scheduleComing);
        } catch (ParseException e) {
            return false;
        }
        if (result == 0) {
            return true;
        }
        if (result < 0) {
            return true;
        }
        return false;
    }

    public static Date longTimeToDate(long longTime) {
        return new Date(longTime);
    }

    /**
     * An empty string gives null. A null strTime throws NullPointerException at isEmpty, and text
     * that does not fit yyyy-MM-dd throws ParseException to the caller.
     */
    public static Date parseDate(String strTime) throws ParseException {
        if (strTime.isEmpty()) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.parse(strTime);
    }

    /**
     * Counts whole days from date_01 to date_02; the result is negative when date_02 is earlier.
     * It is also 0 for empty or unparsable input, so 0 alone does not mean the same day.
     */
    public static int differentDaysByString(String date_01, String date_02) {
        int days = 0;
        try {
            Date to = parseDate(date_02);
            Date from = parseDate(date_01);
            if (to == null || from == null) {
                return days;
            }
            // Division truncates toward zero: the 1st to the 4th of one month is 3 × 86400000 ms,
            // which gives 3.
            days = (int) ((to.getTime() - from.getTime()) / day);
            return days;
        } catch (ParseException e) {
            e.printStackTrace();
            return days;
        }
    }

    /**
     * True when startTime is at or before endTime by time of day, compared to the second; false
     * when it is later or when either value does not parse.
     */
    public static boolean comparisonTimes2(String startTime, String endTime) {
        Calendar now = Calendar.getInstance();
        Calendar scheduleComing = Calendar.getInstance();
        int result;
        SimpleDateFormat dateFormater = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        try {
            now.setTime(dateFormater.parse(startTime));
            scheduleComing.setTime(dateFormater.parse(endTime));
            result = now.compareTo(scheduleComing);
        } catch (ParseException e) {
            return false;
        }
        if (result == 0) {
            return true;
        }
        if (result < 0) {
            return true;
        }
        return false;
    }

    /**
     * Applies the same rule and pattern as comparisonTimes2.
     */
    public static boolean comparisonTimes3(String startTime, String endTime) {
        Calendar now = Calendar.getInstance();
        Calendar scheduleComing = Calendar.getInstance();
        int result;
        SimpleDateFormat dateFormater = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        try {
            now.setTime(dateFormater.parse(startTime));
            scheduleComing.setTime(dateFormater.parse(endTime));
            result = now.compareTo(scheduleComing);
        } catch (ParseException e) {
            return false;
        }
        if (result == 0) {
            return true;
        }
        if (result < 0) {
            return true;
        }
        return false;
    }

    /**
     * Applies the same rule and pattern as comparisonTimes2.
     */
    public static boolean comparisonTimes(String startTime, String endTime) {
        Calendar now = Calendar.getInstance();
        Calendar scheduleComing = Calendar.getInstance();
        int result;
        SimpleDateFormat dateFormater = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        try {
            now.setTime(dateFormater.parse(startTime));
            scheduleComing.setTime(dateFormater.parse(endTime));
            result = now.compareTo(scheduleComing);
        } catch (ParseException e) {
            return false;
        }
        if (result == 0) {
            return true;
        }
        if (result < 0) {
            return true;
        }
        return false;
    }

    /**
     * True only when the two HH:mm times are equal. Earlier, later or unparsable values all give
     * false.
     */
    public static boolean newComparisonTimes(String startTime, String endTime) {
        Calendar now = Calendar.getInstance();
        Calendar scheduleComing = Calendar.getInstance();
        int result;
        SimpleDateFormat dateFormater = new SimpleDateFormat("HH:mm", Locale.getDefault());
        try {
            now.setTime(dateFormater.parse(startTime));
            scheduleComing.setTime(dateFormater.parse(endTime));
            result = now.compareTo(scheduleComing);
        } catch (ParseException e) {
            return false;
        }
        if (result == 0) {
            return true;
        }
        return false;
    }

    /**
     * Keeps the date part of a yyyy-MM-dd'T'HH:mm:ss string without any zone conversion.
     * parse(String) stops at the end of the pattern, so trailing milliseconds or an offset are
     * ignored. Returns "" for null or unparsable input, and it also prints the result to standard
     * output.
     */
    public static String getDataTimeBeiJing(String time) {
        if (time == null) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        String format = sdf1.format(date);
        System.out.println(format);
        return format;
    }

    /**
     * Unlike formatTTime, this renders in the device's default zone: 12:30 +0800 reads 12:30 on a
     * GMT+8 device and 04:30 on a GMT device. The Locale.UK round trip drops the milliseconds but
     * keeps the instant.
     */
    public static String dealDateFormat(String oldDateStr) {
        DateFormat df2 = null;
        Date date = null;
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            Date date1 = df.parse(oldDateStr);
            // Written and read back with one English pattern whose zone is a numeric offset, since a
            // zone name such as CST can be read back as another zone.
            SimpleDateFormat uk = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.UK);
            date = uk.parse(uk.format(date1));
            df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        } catch (ParseException e1) {
            e1.printStackTrace();
            return "";
        }
        return df2.format(date);
    }

    /**
     * Does the same parse and round trip as dealDateFormat but keeps only the year and month in
     * the default zone; returns "" on a parse failure.
     */
    public static String dealDateFormat2(String oldDateStr) {
        DateFormat df2 = null;
        Date date = null;
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            Date date1 = df.parse(oldDateStr);
            SimpleDateFormat uk = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.UK);
            date = uk.parse(uk.format(date1));
            df2 = new SimpleDateFormat("yyyy-MM");
        } catch (ParseException e1) {
            e1.printStackTrace();
            return "";
        }
        return df2.format(date);
    }

    /**
     * Does the same as formatTTime but keeps the seconds, rendered in GMT.
     */
    public static String getDataTimeMsg(String time) {
        Date date;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf2.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        return sdf2.format(date);
    }

    /**
     * The yy pattern takes a four-digit year literally and maps a two-digit year into the window
     * from 80 years before to 20 years after now. The output always uses a four-digit yyyy year.
     */
    public static String getSpecifiedDayBefore(String nowdate) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(nowdate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        c.setTime(date);
        // On the 1st this gives 0, which the lenient Calendar reads as the last day of the
        // previous month, so 1 March becomes the last day of February.
        int day2 = c.get(Calendar.DAY_OF_MONTH) - 1;
        c.set(Calendar.DAY_OF_MONTH, day2);
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        return sdf2.format(c.getTime());
    }

    /**
     * Counts down to a future time, since the delta is target minus now. It gives months when the
     * gap is over 31 days, days when it is over one day, and otherwise hours, always truncating.
     * For example, 40 days ahead is 3456000000 ms, and dividing by month gives 1月. A parsed
     * instant of exactly epoch 0 is treated like a parse failure.
     */
    public static String getTimeFormatDay(String time) {
        long stime;
        try {
            stime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            stime = 0;
        }
        String format_time = "";
        if (stime == 0) {
            return "";
        }
        // A delta of exactly one day matches none of the three tests and returns the empty
        // format_time. A past time gives a negative delta that lands in the hour branch, so two
        // hours ago reads -2小时.
        long delta_t = stime - new Date().getTime();
        if (delta_t > month) {
            return (delta_t / month) + "月";
        } else if (delta_t > day) {
            return (delta_t / day) + "天";
        } else if (delta_t < day) {
            return (delta_t / hour) + "小时";
        } else {
            return format_time;
        }
    }

    /**
     * Uses the same month and day tiers as getTimeFormatDay. Within a day, positive whole hours
     * read as N时. Under an hour it reads minutes plus one, so 90 seconds ahead gives 1 + 1 = 2分钟.
     */
    public static String getTimeFormatDay2(String time) {
        long stime;
        try {
            stime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            stime = 0;
        }
        if (stime == 0) {
            return "";
        }
        long delta_t = stime - new Date().getTime();
        if (delta_t > month) {
            return (delta_t / month) + "月";
        } else if (delta_t > day) {
            return (delta_t / day) + "天";
        } else {
            // A delta of exactly one day fails both this test and the hour test and falls through
            // to 错误. A past time has non-positive hours and so reaches the minute branch: 2 hours
            // ago gives -120 + 1 = -119分钟.
            if (delta_t < day) {
                long delta_h = delta_t / hour;
                if (delta_h > 0) {
                    return delta_h + "时";
                }
            }
            if (delta_t < hour) {
                return ((delta_t / minute) + 1) + "分钟";
            }
            return "错误";
        }
    }

    /**
     * Describes the time elapsed since times. For example, 90 minutes ago is 5400000 ms, which
     * exceeds hour and gives 1小时前.
     */
    public static String getTimeFormatText(String times) {
        long stime;
        try {
            stime = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(times).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            stime = 0;
        }
        if (stime == 0) {
            return "";
        }
        // A future time makes the delta negative, so every tier fails and it reads 刚刚.
        long delta_t = new Date().getTime() - stime;
        // Strict comparisons mean a delta of exactly one unit falls to the next smaller unit, e.g.
        // exactly 60000 ms reads "刚刚", not "1分钟前".
        if (delta_t > year) {
            return (delta_t / year) + "年前";
        } else if (delta_t > month) {
            return (delta_t / month) + "个月前";
        } else if (delta_t > day) {
            return (delta_t / day) + "天前";
        } else if (delta_t > hour) {
            return (delta_t / hour) + "小时前";
        } else if (delta_t > minute) {
            return (delta_t / minute) + "分钟前";
        } else {
            return "刚刚";
        }
    }

    /**
     * Returns the whole minutes until times, truncated, only when it is more than one minute
     * ahead. For example, 150 seconds ahead gives 150000 / 60000 = 2. Past, near or unparsable
     * times all return 0.
     */
    public static long getTimesFormatText(String times) {
        long stime;
        try {
            stime = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(times).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            stime = 0;
        }
        if (stime == 0) {
            return 0;
        }
        long delta_t = stime - new Date().getTime();
        if (delta_t > minute) {
            return delta_t / minute;
        }
        return 0;
    }

    /**
     * time is in milliseconds; zero and negative values also count as within one day.
     */
    public static boolean delta_T(long time) {
        return time <= day;
    }

    /**
     * Gives the full weekday name in the default locale, so a Chinese locale gives 星期三 and an
     * English one gives Wednesday.
     */
    public static String getWeek() {
        Date d = new Date();
        return new SimpleDateFormat("EEEE").format(d);
    }

    /**
     * strToDate falls back to now, so an unparsable date yields today's weekday.
     */
    public static String getInputWeek(String date) {
        Date d = strToDate(date, "yyyy-MM-dd");
        return new SimpleDateFormat("EEEE").format(d);
    }

    /**
     * Any failure inside the try, including a null str or unparsable text, returns the current
     * time. An invalid pattern still throws, because the constructor sits outside the try.
     */
    public static Date strToDate(String str, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            return sdf.parse(str);
        } catch (Exception e) {
            return new Date();
        }
    }

    public static int getWeekByDay() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // WEEK_OF_YEAR numbering follows the default locale's first-day-of-week rules.
        return c.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * Unlike type 2 of getYearMonthDay, no one is added here.
     */
    public static int getMonthByDay() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // MONTH is zero-based, so January is 0.
        return c.get(Calendar.MONTH);
    }

    public static int getYear() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        return c.get(Calendar.YEAR);
    }

    // reads the server's Date header; on any failure the device time is used
    public static String getNetWorkTime(String simpleDateFormat) {
        try {
            URL url = new URL("http://www.ntsc.ac.cn");
            URLConnection uc = url.openConnection();
            // The call blocks on network I/O for up to 5000 ms to connect and up to 5000 ms more
            // to read.
            uc.setReadTimeout(5000);
            uc.setConnectTimeout(5000);
            uc.connect();
            // getDate yields 0 when the response has no Date header. No exception follows, so the
            // epoch instant is formatted instead of the device time.
            long ld = uc.getDate();
            Date date = new Date(ld);
            SimpleDateFormat df = new SimpleDateFormat(simpleDateFormat);
            return df.format(date);
        } catch (Exception e) {
            // An invalid pattern throws IllegalArgumentException inside the try. That exception is
            // caught, and the same constructor throws it again here to the caller.
            return new SimpleDateFormat(simpleDateFormat).format(new Date());
        }
    }

    public static String getDayToAfterSeven() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date currentDate = new Date();
        Calendar currentTime = Calendar.getInstance();
        currentTime.setTime(currentDate);
        // add() carries into the next month or year, e.g. the 28th plus 7 lands in the following
        // month.
        currentTime.add(Calendar.DAY_OF_MONTH, 7);
        return format.format(currentTime.getTime());
    }

    public static String getDayToFrontSeven() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date currentDate = new Date();
        Calendar currentTime = Calendar.getInstance();
        currentTime.setTime(currentDate);
        // Subtracts seven days, carrying back across month and year boundaries the same way
        // getDayToAfterSeven carries forward.
        currentTime.add(Calendar.DAY_OF_MONTH, -7);
        return format.format(currentTime.getTime());
    }

    // -1 on unparsable input, 300 or 30 for those exact second gaps, 0 when not later, otherwise 99
    public static int comparisonTimeMid(String startTime, String endTime) {
        long delta_time;
        SimpleDateFormat dateFormater = new SimpleDateFormat("HH:mm:ss");
        try {
            // Both times parse onto the epoch day in the default zone, and dividing by 1000 drops
            // milliseconds. delta_time is therefore the whole seconds by which start is after end,
            // so a start of 10:05:00 against an end of 10:00:00 gives 300.
            long end_time = dateFormater.parse(endTime).getTime() / 1000;
            long start_time = dateFormater.parse(startTime).getTime() / 1000;
            delta_time = start_time - end_time;
        } catch (Exception e) {
            return -1;
        }
        if (delta_time == 300) {
            return 300;
        }
        if (delta_time == 30) {
            return 30;
        }
        if (delta_time == 0) {
            return 0;
        }
        if (delta_time < 0) {
            return 0;
        }
        return 99;
    }

    /**
     * time must be epoch milliseconds as text. A bad number throws NumberFormatException and a bad
     * pattern throws IllegalArgumentException, and neither is caught.
     */
    public static String formatData(String time, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(new Date(Long.parseLong(time)));
    }

    /**
     * Builds the zero-padded month and day, three spaces, then the weekday. The full EEEE name
     * becomes its short form only when the default locale renders 星期…; under other locales, names
     * such as Wednesday pass through unchanged.
     */
    public static String getDateWeek() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        Date date = new Date();
        String str2 = sdf.format(date);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE");
        String time = simpleDateFormat.format(new Date());
        if (simpleDateFormat.format(new Date()).equals("星期一")) {
            time = "周一";
        }
        if (simpleDateFormat.format(new Date()).equals("星期二")) {
            time = "周二";
        }
        if (simpleDateFormat.format(new Date()).equals("星期三")) {
            time = "周三";
        }
        if (simpleDateFormat.format(new Date()).equals("星期四")) {
            time = "周四";
        }
        if (simpleDateFormat.format(new Date()).equals("星期五")) {
            time = "周五";
        }
        if (simpleDateFormat.format(new Date()).equals("星期六")) {
            time = "周六";
        }
        if (simpleDateFormat.format(new Date()).equals("星期日")) {
            time = "周日";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str2);
        sb.append("   ");
        sb.append(time);
        return sb.toString();
    }

    /**
     * 月历的星期序号转为周几，0 是周日
     */
    public static String getDateWeek(int week) {
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        // A week outside 0 to 6 throws ArrayIndexOutOfBoundsException.
        return weekDays[week];
    }

    /**
     * 两个 yyyy-MM-dd 日期是否为同一天，"2026-3-5" 与 "2026-03-05" 相同
     */
    public static boolean comparisonDateEqual(String startTime, String endTime) {
        SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            // Both sides parse to midnight in the default zone, so equal Date instants mean the
            // same calendar day, and text after the day is ignored by parse. Only ParseException
            // is caught, so a null argument still throws.
            return dateFormater.parse(startTime).equals(dateFormater.parse(endTime));
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * 取 yyyy-MM-dd 日期的年、月、日：type 1 年，2 月，3 日，其他返回 0
     */
    public static int getYearMonthDay(String date, int type) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure returns 0, the same value as an unknown type.
            return 0;
        }
        if (type == 1) {
            return c.get(Calendar.YEAR);
        } else if (type == 2) {
            // Type 2 reports months from 1 to 12: March has MONTH 2, plus 1 gives 3.
            return c.get(Calendar.MONTH) + 1;
        } else if (type == 3) {
            return c.get(Calendar.DAY_OF_MONTH);
        }
        return 0;
    }
}
