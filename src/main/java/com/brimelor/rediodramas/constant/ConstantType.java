/*
 * Groups int and string codes into nested interfaces, read as ConstantType.Group.NAME, plus two
 * int values at the top level.
 */
package com.brimelor.rediodramas.constant;

public interface ConstantType {
    interface ComplainType {
        int WORKS = 1;
        int EPISODE = 2;
        int CV = 3;
        int STUDIO = 4;
        int USER = 5;
        int GOODS = 6;
        int COMMENT = 7;
    }

    interface OrderType {
        /**
         * The values are 1, 2 and 4, so no constant in this group equals 3.
         */
        int RECHARGE = 1;
        int REWARD = 2;
        int BUY_GOODS = 4;
    }

    interface PayType {
        /**
         * WECHAT is 1 and ALIPAY is 3; no constant in this group equals 2.
         */
        int WECHAT = 1;
        int ALIPAY = 3;
    }

    int BLUR_SAMPLING = 3;
    int BLUR_RADIUS = 15;

    interface ClassType {
        String RANK_1_TYPE = "rank_1";
        String BANNER_1_1_TYPE = "banner_1_1";
        String CV_1_1_TYPE = "cv_1_1";
        String WORK_1N_1_TYPE = "work_1N_1";
        String WORK_2N_1_TYPE = "work_2N_1";
        String WORK_3N_1_TYPE = "work_3N_1";
        String GOODs_2N_1_TYPE = "goods_2N_1";
    }

    interface LoginType {
        int MOBILE = 1;
        int EMAIL = 2;
        int QQ = 3;
        int WECHAT = 4;
        int WEIBO = 5;
        int JVERIFY = 8;
    }
}
