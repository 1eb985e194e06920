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

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
