/*
 * Formats time as strings: the current time in whole seconds for request parameters, and
 * millisecond timestamps as date-time text for detail and list screens.
 */
package com.smart.core.tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class DateUtil {
    /**
     * 请求参数 time：当前时间的秒数，服务器用 md5(time + apitoken) 校验
     */
    public static String getTempDate() {
        // Integer division drops the milliseconds, so 1234567 ms gives "1234".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 详情时间，如 2024-05-01 08:30
     */
    public static String getDate(long ms) {
        // A new formatter is built on each call, so calls share no formatter state.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(ms));
    }

    /**
     * 列表时间，如 05-01 08:30
     */
    public static String getDateThree1(long ms) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(ms));
    }
}
