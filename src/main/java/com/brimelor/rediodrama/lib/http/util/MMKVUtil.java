/*
 * Static key-value helpers over a single SharedPreferences file named by NAME. Every call looks
 * the file up through the application object, so these methods may only be called once
 * MyAppLication.getApplication() returns the running application.
 */
package com.brimelor.rediodrama.lib.http.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.brimelor.rediodrama.lib.view.MyAppLication;

/**
 * 本地键值存储。名字沿用 MMKV，但 MMKV 的 native 库在 JVM 上加载不了，这里存进平台的
 * SharedPreferences，同样跨重启保留。没有存过的键：字符串返回 ""，数字返回 0 或给定的默认值。
 */
public class MMKVUtil {

    private static final String NAME = "mmkv_default";

    private static SharedPreferences sp() {
        // The platform caches the SharedPreferences object per name, so fetching it on every call
        // returns the same instance.
        return MyAppLication.getApplication().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply() makes the value visible to readers at once and writes it to disk in the
        // background; this applies to every put and to remove.
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key) {
        // Reading a key that was stored with another type, such as a string, throws
        // ClassCastException.
        return sp().getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
