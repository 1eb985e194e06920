/*
 * Holds the app's request paths and a few full web addresses as string constants on one interface,
 * so any class reads them as API.NAME without an instance. Most values are relative paths that
 * start with a version segment such as v1 or v2 and have no scheme or host. Values containing %s
 * are templates to fill before use. Several names hold identical text, so a path edited under one
 * name may need the same edit under its twin.
 */
package com.brimelor.rediodramas.constant;

/**
 * Interface fields are implicitly public static final, so each value is a compile-time constant
 * that javac copies into the classes reading it; those classes need recompiling after a value
 * changes.
 */
public interface API {

    String URL_HOME = "v1/index";
    /**
     * Differs from URL_HOME only in its version segment.
     */
    String URL_HOME_V2 = "v2/index";
    String URL_BANNER = "v1/banner/list";
    String URL_AD_IMAGE = "v1/screen";
    String URL_CV_LIST = "v1/cv/list";
    String URL_CV_REC_LIST = "v1/cv/rec/list";
    String URL_WORKS_DETAIL = "v1/works/cv/list";
    String URL_CV_DETAIL = "v1/cv";
    String URL_GOODS_LIST = "v1/goods/list";
    /**
     * Template with one %s: String.format(URL_GOODS_DETAIL, 42) gives "v1/goods/detail/42"; used
     * unformatted, the literal %s stays in the path.
     */
    String URL_GOODS_DETAIL = "v1/goods/detail/%s";
    String URL_STUDIO_DETAIL = "v1/studio";
    String URL_WORKS_LIST = "v1/works/list";
    String URL_PART_WORK_LIST = "v2/part/works/list";
    String URL_STUDIO_WORKS_LIST = "v1/studio/works";
    String URL_CV_WORKS_LIST = "v1/cv/works";
    String URL_TRADE_LIST = "v1/user/trade/list";
    String URL_TRADE_STATISTICS = "v1/user/trade/statistics";
    String URL_TRADE_DETAIL = "v1/user/trade/detail";


    String URL_BARRAGE_LIST = "v1/barrage/list";
    String URL_BARRAGE_LIST2 = "v1/barrage/list2";
    /**
     * Ends in a slash, so text appended to it becomes the next path segment, e.g. URL_BARRAGE +
     * "7" is "v1/barrage/7".
     */
    String URL_BARRAGE = "v1/barrage/";
    /**
     * Holds the same text as URL_BARRAGE_FILTER_LIST on the next line; they are separate
     * constants, so changing one leaves the other as it was.
     */
    String BARRAGE_FILTER_LIST = "v1/barrage/filter/list";
    String URL_BARRAGE_FILTER_LIST = "v1/barrage/filter/list";

    String URL_USER_INFO = "v1/user/myInfo";
    String URL_ADDRESS_LIST = "v1/address/list";
    String URL_ADDRESS = "v1/address";
    String URL_MY_RADIO_LIST = "v1/user/worksList";
    String URL_RECORD_LIST = "v1/pay/record/list";
    String URL_CHASE_LIST = "v1/charse/list";
    String URL_CHASE_PAGE = "v1/user/chase";
    String URL_BUY_PAGE = "v1/user/buy";
    String URL_COLLECT_PAGE = "v1/user/collect";
    String URL_ATTENTION_PAGE = "v1/user/attention";
    String URL_GIVING_RADIO = "v1/user/giving";
    String URL_LIKE = "v1/works/drama/love";
    String URL_EXCHANGE = "v1/user/exchange";
    String URL_SMS = "v1/common/verifyCode";
    String URL_LOGIN = "v1/user/loginV2";
    String URL_UPLOAD_CLIENT_ID = "v1/user/third/info";
    String URL_UPDATE_USER_INFO = "v1/user";
    String URL_FEEDBACK = "v1/feedback";
    String URL_ATTENTION = "v1/action/attention";
    String URL_COMMENT_PRAISE = "v1/comment/praise";
    String URL_COMMENT_LIST = "v1/comment/list";
    String URL_COMMENT_SUB_LIST = "v1/comment/sub/list";
    String URL_COMMENT = "v1/comment";
    String URL_CHASE_V2 = "v2/index/chase";
    String URL_SEARCH = "v1/works/search";
    String URL_DICT_LIST = "v1/dict/page";
    String URL_INDEX_CONDITION = "v1/dict/index/condition";
    String URL_RECHARGE_LIST = "v1/cotton/list";
    String URL_OSS = "v1/oss/ali/sts";
    String URL_REPORT = "v1/complaint";
    String URL_TODAY_LIST = "v1/rank/todays";
    String URL_FREE_LIST = "v1/rank/frees";
    String URL_REWARD_LIST = "v1/rank/user/reward";
    String URL_RANK_HOT = "v1/rank/drama";
    String URL_RANK_REWARD = "v1/rank/reward";


    String URL_ORDER_LIST_PAGE = "v1/order/list";
    /**
     * Takes two %s values in argument order: String.format(URL_CHANGE_ADDRESS, "A", "B") gives
     * "v1/order/update/address/A/B", and passing only one argument makes String.format throw
     * MissingFormatArgumentException.
     */
    String URL_CHANGE_ADDRESS = "v1/order/update/address/%s/%s";
    /**
     * URL_ORDER_BACK below has the identical template, so both format to the same path for the
     * same argument.
     */
    String URL_ORDER_DETAIL = "v1/order/%s";
    String URL_DELETE = "v1/order/delete/%s";
    String URL_COMPREHENSIVE_SEARCH = "v1/home/comprehensive/searching";
    String URL_DRAMA_SEARCH = "v1/home/drama/searching";
    String URL_CV_SEARCH = "v1/home/cv/searching";
    String URL_SEARCH_HOT_KEY = "v1/hotkey/search/hotkey";
    String URL_LATEST_VERSION = "v1/app/latest";
    String URL_ORDER_COMPLETE = "v1/order/complete/%s";
    String URL_DELETE_ACCOUNT = "v1/user/delAccount";


    String URL_RADIO_PAGE = "v2/works/detail";
    String URL_DRAMA_DETAIL = "v2/works/drama/detail";
    String URL_MSG_TYPE_LIST = "v1/msg/type/list";
    String URL_MSG_LIST = "v1/msg/list";
    String URL_MSG_READ = "v1/msg/read";
    /**
     * Unlike its neighbours, this path has no version segment.
     */
    String URL_GET_REWARD_IMAGES = "rewardImage/list";
    String URL_GET_PLAY_PATH = "v1/works/works/path";
    String URL_MSG_ALL_READ = "v1/msg/readAll";
    String URL_GET_UNREAD_TOTAL = "v1/msg/unReadTotal";
    /**
     * Same text as URL_DRAMA_SHARE further down.
     */
    String DRAMA_ShARE = "v1/works/drama/share";

    String ORDER_POST_LIST = "v1/order/post/list";

    String URL_ORDER_CONFIRM = "v1/order/confirm/%s";
    String URL_ORDER_BACK = "v1/order/%s";
    /**
     * Two %s placeholders, filled in argument order by String.format.
     */
    String URL_ORDER_EXPRESS = "v1/express/%s/%s";
    String URL_RADIO_ACTION = "v1/action/chase";

    String URL_PAY = "v1/pay";
    /**
     * Complete addresses with scheme and host, unlike the relative paths around them.
     */
    String URL_APP_DOWNLOAD = "http://www.dramaapp.example/download-app";
    String URL_COTTON_USER_AGREEMENT = "http://www.dramaapp.example/cotton_user";

    String URL_COLLECT = "v1/action/collect";
    /**
     * Ends with ?, so a query string such as a=1&b=2 can be appended to it directly.
     */
    String STATIC_URI_SHARE_EPISODE = "https://www.dramaapp.example/share/index.html?";
    String URL_COLLECT_WORKS = "v1/works/collect";
    String URL_DRAMA_SHARE = "v1/works/drama/share";
    String URL_PRIVACY_POLICY="http://www.dramaapp.example/privacy";
    String URL_USER_AGREEMENT="http://www.dramaapp.example/user_send";
    String URL_PAY_OLD = "v1/pay/acquireConfig";

    String URL_CHERISH_LIST = "v1/drama/favorite/list";
    String URL_CHERISH_INFO = "v1/drama/favorite";
    String URL_CHERISH_LIKE = "v1/action/like";
    String URL_CHERISH_RANK_LIST = "v1/drama/favorite/award/list";
    String URL_CHERISH_GIFT_LIST = "v1/drama/favorite/gift/list";
    String URL_CHERISH_COMMENT_LIST = "v1/drama/favorite/comment/list";

    String URL_CHERISH_COMMENT_ADD = "v1/drama/favorite/comment";

    /**
     * Each CHERISH_* constant repeats the value of its URL_CHERISH_* counterpart above, and
     * PLAY_TIMES_ADD_ONE and PLAY_HISTORY_ADD below repeat their URL_ twins.
     */
    String CHERISH_INFO = "v1/drama/favorite";
    String CHERISH_LIKE = "v1/action/like";
    String CHERISH_RANK_LIST = "v1/drama/favorite/award/list";
    String CHERISH_GIFT_LIST = "v1/drama/favorite/gift/list";
    String CHERISH_COMMENT_LIST = "v1/drama/favorite/comment/list";
    String CHERISH_COMMENT_ADD = "v1/drama/favorite/comment";

    String URL_PLAY_TIMES_ADD_ONE = "v1/works/radio/listen/addone";
    String PLAY_TIMES_ADD_ONE = "v1/works/radio/listen/addone";
    String URL_PLAY_HISTORY_LIST = "v1/watch/his/list";
    String URL_PLAY_HISTORY_ADD = "v1/watch/his/saveOrUpdate";
    String PLAY_HISTORY_ADD = "v1/watch/his/saveOrUpdate";
    String URL_PLAY_HISTORY_DELETE = "v1/watch/his";
    /**
     * Custom-scheme links, not server paths or web addresses.
     */
    String URL_HELP_SERVICE = "tingji://feedback";
    String URL_SHOPPING_SERVICE = "tingji://shopping_service";
    String URL_PLAY_REPORT = "";
}
