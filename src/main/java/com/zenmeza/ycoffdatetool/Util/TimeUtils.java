/*
 * Converts between milliseconds and date text at day precision, names weekdays, makes random IDs
 * and counts the days until a date. All of this uses the default time zone.
 */
package com.zenmeza.ycoffdatetool.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

/**
 * @描述 日期工具：日期文字统一为 "yyyy年MM月dd日"
 **/
public class TimeUtils {

    private static final String DATE_FORMAT = "yyyy年MM月dd日";
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String getCurrentDate() {
        return formatDate(System.currentTimeMillis());
    }

    public static String formatDate(long time) {
        return new SimpleDateFormat(DATE_FORMAT).format(new Date(time));
    }

    /**
     * Parses the text to local midnight of that day. Text that does not match the pattern returns
     * 0 instead of throwing.
     */
    public static long getLongTime(String date) {
        try {
            return new SimpleDateFormat(DATE_FORMAT).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String createID() {
        return UUID.randomUUID().toString();
    }

    public static String getWeekDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives the
        // WEEK_DAYS index.
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 从今天到该日期的整天数：当天为0，已过期为负数
     */
    public static int delayTime(long time) {
        // Both times are cut to midnight by formatting and then parsing again, so the hour of time
        // does not matter. Rounding absorbs 23-hour or 25-hour days at daylight-saving changes: 3
        // days ahead across a shift gives 2.958, which rounds to 3.
        long today = getLongTime(getCurrentDate());
        long day = getLongTime(formatDate(time));
        return (int) Math.round((day - today) / 86400000.0);
    }
}
