/*
 * Forwards messages to Logcat under one shared tag; String.valueOf lets a null message through as
 * the text "null".
 */
package com.brimelor.rediodrama.lib.util;

import android.util.Log;

import com.brimelor.rediodrama.lib.config.ServerConfig;

/**
 * 日志，只在调试模式（ServerConfig.isDebug）下输出。
 */
public class LogUtil {

    private static final String TAG = "rediodramas";

    public static void d(String msg) {
        if (ServerConfig.isDebug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (ServerConfig.isDebug) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
