// Stand-in for the Weibo SDK (served, but it loads a native library that does not load on the
// JVM and signs in against Weibo's servers): Weibo is never installed here.
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {
    /**
     * Nothing sets these here, so both getters give null; the Weibo SDK's token holds the values
     * from sign-in.
     */
    private String uid;
    private String accessToken;

    public String getUid() {
        return uid;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
