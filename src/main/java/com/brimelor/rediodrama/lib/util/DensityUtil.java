/*
 * Converts dp to pixels with the current display density.
 */
package com.brimelor.rediodrama.lib.util;

import android.content.res.Resources;

import com.brimelor.rediodrama.lib.view.MyAppLication;

/**
 * dp 与 px 换算。
 */
public class DensityUtil {

    /**
     * 四舍五入到整数像素，例如密度 2.0 时 0.5dp 得 1px。
     */
    public static int dp2px(float dp) {
        // Falls back to the system resources when the application object does not exist yet.
        Resources resources = MyAppLication.getApplication() != null
                ? MyAppLication.getApplication().getResources() : Resources.getSystem();
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: at density
        // 3.0, 1.5dp gives 4.5 + 0.5 = 5px.
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }
}
