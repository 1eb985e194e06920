/*
 * Response model for the signed-in profile: result is a UserInfo with login and contact data,
 * balances in the app's two currencies, follow, chase and favourite counts, and the order-state
 * counts; every field has only a getter, so values are set by parsing, whether from the response
 * or from the stored JSON.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

/**
 * Response wrapper for the signed-in user's profile (v1/user/myInfo).
 */
public class UserInfoResult extends BaseResultBean {
    /**
     * Null when the response carries no profile object.
     */
    private UserInfo result;

    public UserInfo getResult() {
        return result;
    }

    /**
     * The profile DramaApplication keeps (as JSON in MMKV); the un*Num counts are the order tab
     * badges.
     */
    public static class UserInfo {
        /**
         * Login and contact strings stay null when the server leaves them out, so they are checked
         * before display.
         */
        private String account;//登录账号
        private String nickName;
        private String headImg;
        private String signWords;//个性签名
        /**
         * A phone number and email are kept as given; no format check is applied here.
         */
        private String mobile;
        private String email;
        /**
         * Null when the server sends no bound third-party account.
         */
        private String thirdPartName;//绑定的第三方账号
        /**
         * Both balances are whole counts held as longs, defaulting to 0 when absent.
         */
        private long candyNum;//金萝卜
        private long moonNum;//月亮
        private long attentionNum;
        private long chaseNum;
        private long collectNum;
        /**
         * Defaults to 0 when absent, so a missing field reads as an ordinary account.
         */
        private long studioId;//大于0时是工作室账号
        /**
         * The five order counts default to 0, so absent values count as no orders in that state.
         */
        private long unPayNum;//待支付
        private long unSendNum;//待发货
        private long unCollectNum;//待收货
        private long unCommentNum;//待评价
        private long returnNum;//退款

        public String getAccount() {
            return account;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getSignWords() {
            return signWords;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getThirdPartName() {
            return thirdPartName;
        }

        public long getCandyNum() {
            return candyNum;
        }

        public long getMoonNum() {
            return moonNum;
        }

        public long getAttentionNum() {
            return attentionNum;
        }

        public long getChaseNum() {
            return chaseNum;
        }

        public long getCollectNum() {
            return collectNum;
        }

        public long getStudioId() {
            return studioId;
        }

        public long getUnPayNum() {
            return unPayNum;
        }

        public long getUnSendNum() {
            return unSendNum;
        }

        public long getUnCollectNum() {
            return unCollectNum;
        }

        public long getUnCommentNum() {
            return unCommentNum;
        }

        public long getReturnNum() {
            return returnNum;
        }
    }
}
