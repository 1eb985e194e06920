/*
 * The class never assigns its two fields itself, so they stay null until deserialization fills
 * them; both getters only read them.
 */
package com.brimelor.rediodramas.wxapi;

/**
 * Answer of WeChat's sns/userinfo call; field names follow the WeChat JSON.
 */
public class WXUserInfo {
    private String nickname;
    private String headimgurl;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
