/*
 * Wraps a login response whose payload is a LoginInfo holding a token, a user id and a tjId, all
 * read-only Strings.
 */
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

    /**
     * Session values the login screen stores: token and userID go into every later request header.
     */
    public static class LoginInfo {
        private String token;
        /**
         * A String rather than a number, so it is stored and sent back exactly as received.
         */
        private String userId;
        private String tjId;//听姬号

        public String getToken() {
            return token;
        }

        public String getUserId() {
            return userId;
        }

        public String getTjId() {
            return tjId;
        }
    }
}
