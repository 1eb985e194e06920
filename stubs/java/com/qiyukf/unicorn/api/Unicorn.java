// Stand-in for the Qiyu customer-service SDK (not served): a plain replacement with the members this app calls.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qiyukf.nimlib.sdk.RequestCallback;

/**
 * Customer-service chat. The service is unavailable here: setting the user fails (later, on the
 * main thread) and no chat screen is opened.
 */
public class Unicorn {
    public static final int CODE_UNAVAILABLE = 408;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void initSdk() {
    }

    public static void setUserInfo(YSFUserInfo userInfo, RequestCallback<Void> callback) {
        HANDLER.post(() -> callback.onFailed(CODE_UNAVAILABLE));
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }
}
