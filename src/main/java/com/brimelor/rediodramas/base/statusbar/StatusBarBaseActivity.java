/*
 * Makes the window's status bar transparent with content laid out beneath it, reports the status
 * bar height, and switches status bar icons and text between dark and light. setStatusBarTextDark
 * picks a path by ROM. Flyme, and MIUI below API 23, go through reflection on vendor window fields
 * and methods. Newer MIUI, OPPO and other devices go through system UI visibility flags. The
 * reflected members and the measured height are cached in static fields shared by all instances,
 * and a reflection failure clears the related cache so the next call looks them up again.
 */
package com.brimelor.rediodramas.base.statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.brimelor.rediodramas.base.swipe.BaseSwipeBackActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class StatusBarBaseActivity extends BaseSwipeBackActivity {
    /**
     * Cached height in pixels; 0 means not yet read, so if the lookup fails it is retried on every
     * call.
     */
    private static int statusBarHeight;
    private static Class<?> lowMiUiWindowlayoutParams;
    private static Field lowMiUiDartMode;
    private static Method lowMiUiExtraFlagField;
    /**
     * Visibility bit that setOPPOStatusTextColor toggles on API 21 and 22 to request dark status
     * bar text.
     */
    private static final int SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT = 0x00000010;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 设置全透明状态栏，如果要修改状态栏颜色等，在该方法后执行
     */
    protected void setStatusBar(){
        // On API 21+ this clears the translucent flag, lays content out behind the status bar with
        // stable insets, and lets the window draw the bar background in transparent. On API 19 and
        // 20 the translucent flag is set instead, and below 19 nothing changes.
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    protected int getStatusBarHeight(Context context) {
        /**
         * 获取状态栏高度
         * */
        if (statusBarHeight == 0) {
            // Looks up the platform dimen "status_bar_height" by name; an id of 0 means it was not
            // found, which leaves the height at 0.
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return statusBarHeight;
    }

    private static void compatHighMIUI(Activity activity, boolean darkmode){
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // Dark mode overwrites the whole visibility value with only the light-status-bar and
        // layout-fullscreen flags, which drops LAYOUT_STABLE set by setStatusBar. Light mode
        // clears just the one bit.
        if (darkmode) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            int vis = decorView.getSystemUiVisibility();
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(vis);
        }
    }

    private static void compatLowMIUI(Activity activity, boolean darkmode){
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try{
            // Looks up the MIUI layout params class and its dark-mode constant; getInt ignores its
            // argument for a static field. It then calls the window's setExtraFlags(value, mask)
            // with that constant as the mask, so only that bit is set or cleared. Any exception
            // prints the trace and resets all three caches.
            if (lowMiUiWindowlayoutParams == null){
                lowMiUiWindowlayoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            }
            if (lowMiUiDartMode == null){
                lowMiUiDartMode = lowMiUiWindowlayoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            }
            int darkModeFlag = lowMiUiDartMode.getInt(lowMiUiWindowlayoutParams);
            if (lowMiUiExtraFlagField == null){
                lowMiUiExtraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            }
            lowMiUiExtraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
            lowMiUiExtraFlagField = null;
            lowMiUiWindowlayoutParams = null;
            lowMiUiDartMode = null;
        }
    }

    private static void processMIUI(Activity activity, boolean darkmode){
        // API 23+ uses the standard light-status-bar flag; older MIUI uses the reflective path.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            compatHighMIUI(activity, darkmode);
        } else {
            compatLowMIUI(activity, darkmode);
        }
    }

    private static Field darkFlag;
    private static Field meizuFlags;
    private static void processFlyme(Activity activity, boolean darkmode){
        Window window = activity.getWindow();
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Reads the static dark-icon constant as a bit, sets or clears it in the
                // meizuFlags field of the window attributes, and writes the attributes back with
                // setAttributes. On any failure both cached fields are cleared and a warning is
                // logged.
                if (darkFlag == null) {
                    darkFlag = WindowManager.LayoutParams.class
                            .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                }
                if (meizuFlags == null) {
                    meizuFlags = WindowManager.LayoutParams.class
                            .getDeclaredField("meizuFlags");
                }
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (darkmode) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
            } catch (Exception e) {
                darkFlag = null;
                meizuFlags = null;
                Log.w("StatusBarUtils", "setStatusBarDarkIcon: failed");
            }
        }
    }

    private static void setOPPOStatusTextColor(Activity activity, boolean darkmode){
        final Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Starts from the current visibility, so only the chosen bit changes. Below API 21 the
        // unchanged value is written back.
        int vis = window.getDecorView().getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (darkmode) { //设置状态栏文字模式-暗色
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if(darkmode){
                vis |= SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT;
            } else {
                vis &= ~SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT;
            }
        }
        window.getDecorView().setSystemUiVisibility(vis);
    }

    private static void setOtherStatusTextColor(Activity activity, boolean darkmode){
        // Dark mode sets light-status-bar with layout-fullscreen on API 23+ and does nothing
        // below. Light mode resets to layout-fullscreen plus layout-stable on API 16+, or to 0
        // (VISIBLE) below, replacing any other bits.
        if (darkmode) {
            //设置状态栏文字模式-暗色
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    public void setStatusBarTextDark(Activity activity, boolean darkmode) {
        // Checks Flyme, then MIUI, then an OPPO manufacturer name ignoring case, and falls back to
        // the generic path; the first match wins.
        if(OsUtil.isFlyme1()){
            processFlyme(activity, darkmode);
        } else if(OsUtil.isMIUI()){
            processMIUI(activity, darkmode);
        } else if (Build.MANUFACTURER.equalsIgnoreCase("OPPO")) {
            setOPPOStatusTextColor(activity, darkmode);
        } else {
            setOtherStatusTextColor(activity, darkmode);
        }
    }
}
