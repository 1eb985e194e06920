/*
 * Completes a WeChat OAuth login from an authorization code. getAccess_token exchanges the code
 * for an access token and openid, getUserInfo then fetches the nickname and avatar URL, and
 * sendWechatBroadcast reports the result as a broadcast whose action is prefixed with the package
 * name. Each success or failure callback of the two requests ends in sendWechatBroadcast, which
 * also finishes the activity passed in.
 */
package com.brimelor.rediodramas.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.brimelor.rediodrama.lib.http.HttpClient;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;

import java.util.HashMap;

public class WXCallback {
    public void getAccess_token(final Activity activity, final String code) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appid", "YOUR_WX_APP_ID");
        params.put("secret", "YOUR_WX_APP_SECRET");
        params.put("code", code);
        // The code is sent together with the app credentials as an authorization_code grant.
        params.put("grant_type", "authorization_code");
        HttpClient.get("https://api.weixin.qq.com/sns/oauth2/access_token", params, new SimpleHttpListener<WechatBean>() {
            @Override
            public void onSucceed(WechatBean jsonObject) {
                // On success the token and openid go straight into the user-info request.
                getUserInfo(activity, jsonObject.getAccess_token(), jsonObject.getOpenid());
            }

            @Override
            public void onFailed(WechatBean errorResult) {
                // An empty openid and nickname select the fail broadcast.
                sendWechatBroadcast(activity, "", "", "");
            }
        });
    }

    private void getUserInfo(final Activity activity, final String token, final String openid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", token);
        params.put("openid", openid);
        HttpClient.get("https://api.weixin.qq.com/sns/userinfo", params, new SimpleHttpListener<WXUserInfo>() {
            @Override
            public void onSucceed(WXUserInfo jsonObject) {
                sendWechatBroadcast(activity, openid, jsonObject.getNickname(), jsonObject.getHeadimgurl());
            }

            @Override
            public void onFailed(WXUserInfo errorResult) {
                // The openid is already known here, so this still sends the success broadcast,
                // with an empty nickname and avatar.
                sendWechatBroadcast(activity, openid, "", "");
            }
        });
    }

    /*发出广播*/
    public void sendWechatBroadcast(Activity context, String openid, String nickname, String headimgurl) {
        // Failure is chosen only when both openid and nickname are empty; the action for package
        // "a.b" would be "a.b.wechat.fail" or "a.b.wechat.success".
        if (TextUtils.isEmpty(openid) && TextUtils.isEmpty(nickname)) {
            Intent intent = new Intent();
            intent.setAction(context.getPackageName() + ".wechat.fail");
            context.sendBroadcast(intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("openid", openid);
            intent.putExtra("nickname", nickname);
            intent.putExtra("headimgurl", headimgurl);
            intent.setAction(context.getPackageName() + ".wechat.success");
            context.sendBroadcast(intent);
        }
        context.finish();   // 返回App
    }
}
