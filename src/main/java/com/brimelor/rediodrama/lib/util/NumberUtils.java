/*
 * Formats numbers for display: fixed-pattern decimals rounded half up, and counts shortened to
 * units of ten thousand (万) with the extra digits cut off rather than rounded.
 */
package com.brimelor.rediodrama.lib.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 数字显示格式。
 */
public class NumberUtils {

    /**
     * 保留两位小数，例如 12.5 显示为 "12.50"。
     */
    public static String decimalFormat(double value) {
        return decimalFormat(value, "0.00");
    }

    /**
     * 按给定格式显示，例如 "0.0" 时 3 显示为 "3.0"；四舍五入。
     */
    public static String decimalFormat(double value, String pattern) {
        DecimalFormat format = new DecimalFormat(pattern);
        // DecimalFormat defaults to HALF_EVEN; with HALF_UP, 0.125 under "0.00" shows as "0.13"
        // instead of "0.12".
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * 计数显示：一万以下原样，一万及以上以“万”为单位保留一位小数，例如 12345 显示为 "1.2万"。
     */
    public static String longToStr(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        DecimalFormat format = new DecimalFormat("0.0");
        // DOWN truncates, so 19999 shows as "1.9万" rather than "2.0万".
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(count / 10000.0) + "万";
    }
}
