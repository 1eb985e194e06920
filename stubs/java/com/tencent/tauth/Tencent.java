// Stand-in for the Tencent QQ open SDK (not served): a plain replacement with the members this app calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * QQ sign-in and sharing. QQ is never installed here: isQQInstalled answers false, and login or
 * share, if asked anyway, report an error to the listener.
 */
public class Tencent {
    public static final int ERROR_QQ_NOT_INSTALLED = -1;
    private static final String NOT_INSTALLED = "QQ is not installed";

    private Tencent() {
    }

    /**
     * The user's consent to the privacy policy; nothing is collected here either way.
     */
    public static void setIsPermissionGranted(boolean granted) {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /**
     * @param authorities the FileProvider authority for shared files (unused here)
     */
    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent();
    }

    public boolean isQQInstalled(Context context) {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        // The listener hears the error before login returns; with the QQ SDK the answer comes
        // later, through onActivityResultData.
        listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, NOT_INSTALLED, null));
        return ERROR_QQ_NOT_INSTALLED;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, NOT_INSTALLED, null));
    }

    /**
     * No QQ session exists here (login always fails), so the token is not kept.
     */
    public void setAccessToken(String accessToken, String expiresIn) {
    }

    /**
     * Hands a QQ activity result to the listener; no QQ activity is ever started here, so there is
     * never one to handle.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
