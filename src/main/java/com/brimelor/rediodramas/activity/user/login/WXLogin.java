/*
 * Starts WeChat OAuth login and listens for the outcome through broadcasts. login creates the
 * WeChat API object and registers the app id. If WeChat is missing it stops with a toast.
 * Otherwise it registers a fresh WXReceiver on the activity for two package-scoped actions, then
 * sends a SendAuth request with user-info scope. The result is expected as a broadcast of
 * "<package>.wechat.success" or "<package>.wechat.fail". The receiver shows a toast on failure and
 * reads the openid, nickname and headimgurl extras on success.
 */
package com.brimelor.rediodramas.activity.user.login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录
 */
public class WXLogin {

    /**
     * The receiver from the latest login call; each call replaces it with a new one.
     */
    private WXReceiver mReceiver;

    public void login(Activity activity) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(activity,
                "YOUR_WX_APP_ID"
                , true);
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WX_APP_ID");
        // The install check comes before receiver registration, so a missing app leaves nothing
        // registered.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        mReceiver = new WXReceiver(activity);
        IntentFilter intentFilter = new IntentFilter();
        // For package com.example.app these are "com.example.app.wechat.success" and
        // ".wechat.fail". The sender must use the same strings, and onReceive rebuilds them the
        // same way to match.
        intentFilter.addAction(activity.getPackageName() + ".wechat.success");
        intentFilter.addAction(activity.getPackageName() + ".wechat.fail");
        activity.registerReceiver(mReceiver, intentFilter);
        // send oauth request
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The OAuth state value travels with the request and is returned by WeChat with the
        // response.
        req.state = "wechat_sdk_radio_drama_app";
        api.sendReq(req);
    }

    public class WXReceiver extends BroadcastReceiver {

        /**
         * Supplies the package name used to match actions, and the context for toasts.
         */
        private Activity activity;

        public WXReceiver(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without an action cannot match either expected action, so they are
            // dropped.
            if (null == intent || null == intent.getAction()) return;

            if (intent.getAction().equals(activity.getPackageName() + ".wechat.fail")) {
                Toast.makeText(activity, "授权失败,请重试", Toast.LENGTH_SHORT).show();

                return;
            }
            if (intent.getAction().equals(activity.getPackageName() + ".wechat.success")) {

                String openid = intent.getStringExtra("openid");
                String nickname = intent.getStringExtra("nickname");
                String headimgurl = intent.getStringExtra("headimgurl");
            }
        }

    }

}
