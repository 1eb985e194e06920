/*
 * Static helpers. Two ROM checks use reflection, one reads the build's display string, and one
 * reads the status bar height from system resources. Each returns a safe default (0, false or "")
 * on failure.
 */
package com.brimelor.rediodramas.base.statusbar;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * ROM checks for the status bar text colour, and the status bar height.
 */
public class OsUtil {

    /**
     * 获取状态栏高度，单位px；读不到系统值时为 0
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when no such resource exists, which leads to the 0 below.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * MIUI sets the system property ro.miui.ui.version.name.
     */
    public static boolean isMIUI() {
        // An unset property reads as "", so the result is false.
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    /**
     * Flyme builds add the static Build.hasSmartBar method.
     */
    public static boolean isFlyme() {
        try {
            Method method = Build.class.getMethod("hasSmartBar");
            // getMethod throws NoSuchMethodException when the method is absent, so the catch is
            // the usual "false" path.
            return method != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Flyme names itself in the build's display id, e.g. "Flyme 8.0.5.0A".
     */
    public static boolean isFlyme1() {
        // The lowercase compare also matches "FLYME" or "flyme".
        return !TextUtils.isEmpty(Build.DISPLAY) && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    /**
     * Reads a system property through the hidden android.os.SystemProperties; "" when it is not
     * set or cannot be read.
     */
    private static String getSystemProperty(String key) {
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getMethod("get", String.class, String.class);
            // get is static, so the target is null; the "" argument is the value returned for an
            // unset key.
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
