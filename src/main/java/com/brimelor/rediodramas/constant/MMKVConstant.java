/*
 * Declares string constants used as key names. What counts is each value's text, not the field
 * name: renaming a field changes nothing, but editing a value creates a different key.
 */
package com.brimelor.rediodramas.constant;

public interface MMKVConstant {
    String BARRAGE_SWITCH = "barrage_switch";
    String HOME_RECOMMEND_DATA = "home_recommend_data";
    String REPLY_COMMENT_CONTENT = "reply_comment_content";
    String COMMENT_CONTENT = "comment_content";
    String TOKEN = "token";
    String USER_ID = "userID";
    String TING_JI_ID="TING_JI_ID";
    String LOGIN_TYPE = "login_type";
    String LOGIN_ACCOUNT = "login_account";
    String SHOPPING_CAR = "shopping_car";//购物车
    String COUNTRY_CODE = "country_code";
    String PLAY_MODEL = "play_model";
    String PLAY_ONE_COMPLETE = "PLAY_ONE_COMPLETE";
    String PLAY_WAIT_CLOSE_TIME = "PLAY_WAIT_CLOSE_TIME";
    /**
     * The text ends in _2, which the field name does not.
     */
    String PLAY_CHOOSE_ITEM = "play_choose_item_2";
    String IS_SHOW_PRIVACY_POLICY="is_show_privacy_policy";
    String TIMER_ACTIVITY_INDEX ="TIMER_ACTIVITY_INDEX";
    String SHOW_THREE_LOGIN_TIP="SHOW_THREE_LOGIN_TIP";
}
