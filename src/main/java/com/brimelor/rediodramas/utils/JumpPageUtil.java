/*
 * Routes in-app links of the form "category=...&id=..." to the drama or goods detail screen, and
 * hands other URLs to an external app.
 */
package com.brimelor.rediodramas.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.brimelor.rediodramas.activity.home.DramaDetailActivity;
import com.brimelor.rediodramas.activity.shop.ShopGoodsDetailActivity;

public class JumpPageUtil {
    /**
     * 跳转界面
     */
    public static void jumpDetail(Context mActivity, String value) {
        if (TextUtils.isEmpty(value) || !value.contains("&")) {
            return;
        }


        // Example: "category=goods&id=45" gives category "category=goods" and id 45; the earlier
        // "&" check guarantees that index 1 exists.
        String[] valueSs = value.split("&", -1);
        String category = valueSs[0];
        String idValues = valueSs[1];
        long id = -1;
        if (!TextUtils.isEmpty(idValues) && idValues.contains("=")) {
            try {
                id = Long.parseLong(idValues.split("=", -1)[1]);
            } catch (NumberFormatException e) {
                // A value without a number after "=" leaves id at -1, and that -1 is still passed
                // on.
                id = -1;
            }
        }
        if ("category=drama".equals(category)) {
            DramaDetailActivity.actionStart(mActivity, id);
        } else if ("category=goods".equals(category)) {
            ShopGoodsDetailActivity.actionStart(mActivity, id);
        }
    }

    public static void openExtraBrowser(Context context, String url) {
        // ACTION_VIEW lets the system pick an app, such as a browser, to open the URL.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }
}
