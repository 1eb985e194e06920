/*
 * The wrapper adds no payload to BaseResultBean; its nested SignIn is a plain immutable pair set
 * once through the constructor, with nothing parsed into it.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

/**
 * Sign-in rewards; the sign-in dialog builds its SignIn entries locally.
 */
public class SignInResult extends BaseResultBean {

    /**
     * One day of the sign-in grid: an icon resource and the score it adds.
     */
    public static class SignIn {
        /**
         * An Android resource id, resolved by whoever draws the day.
         */
        private int icon;
        private int score;

        public SignIn(int icon, int score) {
            this.icon = icon;
            this.score = score;
        }

        public int getIcon() {
            return icon;
        }

        public int getScore() {
            return score;
        }
    }
}
