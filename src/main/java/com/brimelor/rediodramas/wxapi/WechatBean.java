/*
 * Nothing in the class assigns the token or the openid, so both stay null until deserialization
 * fills them; the getters only read them.
 */
package com.brimelor.rediodramas.wxapi;

/**
 * Answer of WeChat's oauth2/access_token call; field names follow the WeChat JSON.
 */
public class WechatBean {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
