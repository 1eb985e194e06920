/*
 * Static helpers that read screen size and version name, and that launch the system installer for
 * a downloaded APK file.
 */
package com.brimelor.rediodrama.lib.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 设备与应用信息。
 */
public class DeviceUtils {

    public static int getScreenWidth(Context context) {
        // Pixels from the given context's current display metrics, so the values change with
        // orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getVersionName(Context context) {
        try {
            // Looks up this app's own package; the version name is "" if the lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 调起系统安装界面。Android 7.0 起通过 FileProvider（authority 为 "包名.FileProvider"）授权。
     */
    public static void installAPK(Context context, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed when context is not an Activity, for example the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a provider declared under that name in the manifest;
            // FileProvider throws IllegalArgumentException otherwise, or when the file lies
            // outside its configured paths.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", apkFile);
            // Lets the installer read the content URI that the app grants it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
