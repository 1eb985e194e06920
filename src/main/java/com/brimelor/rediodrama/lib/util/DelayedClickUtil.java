/*
 * Tracks one timestamp shared by every caller in the process to tell a first press from a second
 * press within two seconds.
 */
package com.brimelor.rediodrama.lib.util;

/**
 * 点击间隔判断（用于“再按一次退出”）。
 */
public class DelayedClickUtil {

    private static final int MIN_DELAY_TIME = 2000;
    private static long lastClickTime;

    /**
     * 距上次调用已超过 2 秒时返回 true（算作第一次按下），2 秒内再次调用返回 false。
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        // The first call passes because lastClickTime starts at 0. Every call resets the
        // timestamp, so presses at 0 s, 1.5 s and 3.0 s return true, false and false, since each
        // is under two seconds after the one before.
        boolean flag = currentTime - lastClickTime >= MIN_DELAY_TIME;
        lastClickTime = currentTime;
        return flag;
    }
}
