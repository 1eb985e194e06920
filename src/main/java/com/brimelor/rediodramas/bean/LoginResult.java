package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

/**
 * Response wrapper for v1/user/loginV2.
 */
public class LoginResult extends BaseResultBean {
    private LoginInfo result;

    public LoginInfo getResult() {
        return result;
    }

    public void setResult(LoginInfo result) {
        this.result = result;
    }

    /**
     * Session values the login screen stores: token and userID go into every later request header.
     */
    public static class LoginInfo {
        private String token;
        private String userId;
        private String tjId;//听姬号

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getTjId() {
            return tjId;
        }

        public void setTjId(String tjId) {
            this.tjId = tjId;
        }
    }
}
