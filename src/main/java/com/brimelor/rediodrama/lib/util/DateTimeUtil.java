/*
 * Static date, time and duration formatting helpers; a new formatter is created on every call, so
 * none is shared between threads.
 */
package com.brimelor.rediodrama.lib.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具。
 */
public class DateTimeUtil {

    public static final String YYYY_MM = "yyyy-MM";
    public static final String YYYY_MM_DD = "yyyy-MM-dd";
    /**
     * getTimeStamp 生成、compareTimeLessThan24 解析的格式，例如 "20240305143000"。
     */
    private static final String TIME_STAMP = "yyyyMMddHHmmss";

    /**
     * Index 0 is Sunday, matching Calendar.DAY_OF_WEEK minus one.
     */
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static long getTimeInMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 按格式解析，解析不了返回 null。
     */
    public static Date parseDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            // The trace is printed and null is returned, which compareTimeLessThan24 relies on for
            // a parse failure.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @param dayOfWeek Calendar.DAY_OF_WEEK 的值，1 为周日
     */
    public static String getWeekDay(int dayOfWeek) {
        // 1 gives index 0 (周日) and 7 gives index 6 (周六). Values wrap from -6 upward, so 8 maps to
        // 0, but -7 or below gives a negative index and throws.
        return WEEK_DAYS[(dayOfWeek - 1 + 7) % 7];
    }

    /**
     * 毫秒转“分:秒”，例如 125000 显示为 "02:05"。
     */
    public static String millisToMinutesSecond(long millis) {
        long totalSeconds = millis / 1000;
        // Minutes are not capped at 60: 3,725,000 ms is 3725 s and shows as "62:05".
        return String.format(Locale.CHINA, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    /**
     * 当前时间戳字符串，用作安装包文件名。
     */
    public static String getTimeStamp() {
        // Uses the device's default time zone, the same one compareTimeLessThan24 parses with, so
        // the two agree on one device.
        return new SimpleDateFormat(TIME_STAMP, Locale.CHINA).format(new Date());
    }

    /**
     * getTimeStamp 生成的时间距今是否不到 24 小时；解析不了算作否。
     */
    public static boolean compareTimeLessThan24(String timeStamp) {
        Date date = parseDate(timeStamp, TIME_STAMP);
        if (date == null) {
            return false;
        }
        long diff = System.currentTimeMillis() - date.getTime();
        // A stamp in the future gives a negative diff and counts as not within 24 hours; the limit
        // is 86,400,000 ms.
        return diff >= 0 && diff < 24 * 60 * 60 * 1000L;
    }

    /**
     * 耗时显示，例如 65000 毫秒显示为 "1分5秒"。
     */
    public static String dealTime(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        // Once hours are present, zero minutes are still shown: 3,605,000 ms gives "1小时0分5秒".
        if (hours > 0) {
            return hours + "小时" + minutes + "分" + secs + "秒";
        }
        if (minutes > 0) {
            return minutes + "分" + secs + "秒";
        }
        return secs + "秒";
    }
}
