/*
 * Holds application-wide state. On start it publishes itself through getInstance and to the
 * library layer, sets the default header and footer for every SmartRefreshLayout, and creates the
 * PlayerClient bound to MyPlayerService. The player client and the video view are shared through
 * public fields with lazy getters. The user info is cached in memory and mirrored as JSON in MMKV,
 * so setUserInfo, getUserInfo and logout always agree. intOther is kept apart from onCreate and
 * starts the push, customer-service, WeChat and QQ SDKs only when it is called.
 */
package com.brimelor.rediodramas;

import android.content.Intent;
import android.text.TextUtils;

import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodrama.lib.util.GsonUtil;
import com.brimelor.rediodrama.lib.view.MyAppLication;
import com.brimelor.rediodramas.activity.player.service.MyPlayerService;
import com.brimelor.rediodramas.activity.player.view.MyPlayerView;
import com.brimelor.rediodramas.activity.user.LoginActivity;
import com.brimelor.rediodramas.bean.UserInfoResult;
import com.brimelor.rediodramas.constant.MMKVConstant;
import com.brimelor.rediodramas.utils.ActivityStack;
import com.qiyukf.unicorn.api.Unicorn;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import cn.jpush.android.api.JPushInterface;
import snow.player.PlayerClient;
import snow.player.exo.ExoMusicPlayer;

/**
 * The application: holds the shared player client, the shared video view and the logged-in
 * user's info, and hands itself to the library layer so library code finds a context.
 */
public class DramaApplication extends MyAppLication {

    /**
     * MMKV key of the user info, saved as JSON so it survives restarts.
     */
    private static final String USER_INFO = "user_info";
    /**
     * Used both to create the WeChat API and to register it in intOther.
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Assigned in onCreate; getInstance returns null before that.
     */
    private static DramaApplication instance;

    /**
     * The player screens may replace it with the client of their view model.
     */
    public PlayerClient mPlayerClient;
    /**
     * Set by MyPlayerService each time it creates a player for a new item.
     */
    public ExoMusicPlayer musicPlayer;
    /**
     * One video view shared by the player screens, which move it between their containers.
     */
    public MyPlayerView playerView;

    private UserInfoResult.UserInfo mUserInfo;

    public static DramaApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that the later steps in this method, and any code they trigger, can already
        // reach getInstance.
        instance = this;
        putApplication(this);
        // every SmartRefreshLayout's header and footer, which finish its refresh and load-more
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        // Created eagerly here. getPlayClient creates another one only if the public field has
        // since been set to null.
        mPlayerClient = PlayerClient.newInstance(this, MyPlayerService.class);
    }

    public PlayerClient getPlayClient() {
        if (mPlayerClient == null) {
            mPlayerClient = PlayerClient.newInstance(this, MyPlayerService.class);
        }
        return mPlayerClient;
    }

    /**
     * Created on first use; the controls come from the player screens, not from the view.
     */
    public MyPlayerView getPlayerView() {
        if (playerView == null) {
            playerView = new MyPlayerView(this);
            playerView.setUseController(false);
        }
        return playerView;
    }

    /**
     * Never null: before the first fetch (or after logout) an empty UserInfo is returned, so
     * callers can read its fields directly.
     */
    public UserInfoResult.UserInfo getUserInfo() {
        if (mUserInfo == null) {
            String json = MMKVUtil.getString(USER_INFO);
            // An empty string counts as no user, and it is also what setUserInfo(null) stores.
            if (!TextUtils.isEmpty(json)) {
                mUserInfo = GsonUtil.jsonToObj(json, UserInfoResult.UserInfo.class);
            }
            // Covers both a missing key and JSON that parses to null.
            if (mUserInfo == null) {
                mUserInfo = new UserInfoResult.UserInfo();
            }
        }
        return mUserInfo;
    }

    public void setUserInfo(UserInfoResult.UserInfo userInfo) {
        mUserInfo = userInfo;
        // Memory and MMKV are updated together, so a restart reads back the same user.
        MMKVUtil.putString(USER_INFO, userInfo == null ? "" : GsonUtil.objToString(userInfo));
    }

    /**
     * Clears the login, closes every screen and opens the login screen in a new task.
     */
    public void logout() {
        MMKVUtil.remove(MMKVConstant.TOKEN);
        MMKVUtil.remove(MMKVConstant.USER_ID);
        MMKVUtil.remove(USER_INFO);
        // Cleared so that the next getUserInfo rereads MMKV, finds the key removed and returns an
        // empty UserInfo.
        mUserInfo = null;
        ActivityStack.finishAll();
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK is needed because an Application context starts this screen, not an activity.
        // CLEAR_TASK drops anything left in the old task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * SDKs that may only start once the user has accepted the privacy policy; MainActivity calls
     * this on every start.
     */
    public void intOther() {
        // 极光推送
        JPushInterface.init(this);
        // 七鱼客服
        Unicorn.initSdk();
        // 微信：注册appId
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
        // QQ：用户已同意隐私政策
        Tencent.setIsPermissionGranted(true);
    }
}
