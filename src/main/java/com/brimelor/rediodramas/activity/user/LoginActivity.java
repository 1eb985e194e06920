/*
 * Signs the user in through phone or email verification codes, a carrier one-tap login via
 * JVerification, QQ, WeChat or Weibo. Every path first requires the agreement checkbox, then sets
 * loginType and hands an account and a token or code to toLogin, which posts them to
 * v1/user/loginV2. On success toLogin saves the session values in MMKV and opens MainActivity. The
 * phone, email, code and country code come from LoginViewModel LiveData observed in initData. The
 * radio group and the two-page ViewPager keep each other in step through onCheckedChanged and
 * onPageSelected. initView must run before initData, because initData observes the view model that
 * initView creates.
 */
package com.brimelor.rediodramas.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PrivacyBean;

import com.brimelor.rediodrama.lib.config.ServerConfig;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodrama.lib.util.DelayedClickUtil;
import com.brimelor.rediodrama.lib.util.DensityUtil;
import com.brimelor.rediodrama.lib.util.LogUtil;
import com.brimelor.rediodrama.lib.util.TextViewLinkUtil;
import com.brimelor.rediodramas.DramaApplication;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.MainActivity;
import com.brimelor.rediodramas.activity.user.login.TencentLogin;
import com.brimelor.rediodramas.activity.user.login.TencentUIListener;
import com.brimelor.rediodramas.adapter.CommonFragmentPagerAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.base.statusbar.OsUtil;
import com.brimelor.rediodramas.bean.LoginResult;
import com.brimelor.rediodramas.databinding.ActivityLoginBinding;
import com.brimelor.rediodramas.h5.DramaH5Activity;
import com.brimelor.rediodramas.viewmodel.LoginViewModel;
import com.brimelor.rediodramas.wxapi.WXLoginCode;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.SdkListener;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户登录页面
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements RadioGroup.OnCheckedChangeListener {

    /**
     * 登录类型：1手机验证码，2邮箱验证码，3QQ，4微信，5微博，8一键登录
     */
    private int loginType = 1;
    /**
     * Remembers the tab choice (1 or 2) separately, because the QQ, WeChat, Weibo and one-tap
     * flows overwrite loginType with 3, 4, 5 or 8. Example: the email tab is selected, then a QQ
     * attempt sets loginType to 3; the login button copies 2 back so checkInputInfo reads the
     * email instead of returning "".
     */
    private int tempLoginType = 1;

    /**
     * Starts false and is written only by the checkbox listener; every login entry point and
     * initJverify return early while it is false.
     */
    private boolean isAgreePrivate;//是否同意协议

    /**
     * Created in initView; initData dereferences it, so it is null until initView has run.
     */
    public LoginViewModel viewModel;

    /**
     * 国家码 手机号 验证码 邮箱号
     */
    private String countryCode = "+86";
    /**
     * These three hold the latest LiveData values and stay null until the view model emits; checks
     * use TextUtils.isEmpty, so null and "" are treated alike.
     */
    private String phone;
    private String code;
    private String mail;

    private List<Fragment> mFragments;

    /**
     * Assigned only in loginByWeiBo. onActivityResult uses it only when loginType is 5, which
     * authorizeWeibo sets after this instance exists.
     */
    private IWBAPI mWBApi;

    @Override
    protected ActivityLoginBinding getViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The status bar placeholder is hidden, so the close button is pushed down by the status
        // bar height plus 15dp to keep it out from under the bar.
        setStatusBarPlaceVisible(false);

        int statusHeight = OsUtil.getStatusBarHeight(this);
        RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) binding.ivClose.getLayoutParams();
        closeParams.topMargin = statusHeight + DensityUtil.dp2px(15);

        // Calling the factory directly builds a new instance instead of fetching one from a
        // ViewModelStore.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(LoginViewModel.class);

        mFragments = new ArrayList<>();
        // Page 0 is the phone form (type 1) and page 1 the email form (type 2); onPageSelected and
        // onCheckedChanged rely on these indices.
        mFragments.add(LoginFragment.newInstance(1));
        mFragments.add(LoginFragment.newInstance(2));
        // Starts on the phone tab, which matches page 0 and the default loginType of 1.
        binding.rgGroup.check(R.id.rb_phone);
        // With the limit equal to the page count (2), neither form fragment is destroyed when the
        // user switches tabs.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        binding.viewPager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), mFragments));
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe checks the matching radio button, and onCheckedChanged then calls
                // setCurrentItem on the page that is already shown. The loop stops because
                // RadioGroup ignores a check of the id that is already checked.
                switch (position) {
                    case 0:
                        binding.rgGroup.check(R.id.rb_phone);
                        break;
                    case 1:
                        binding.rgGroup.check(R.id.rb_mail);
                        break;
                }
            }
        });
        // The radio button has no height until layout, so the sizing waits for the first global
        // layout.
        binding.rbPhone.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) binding.viewBg1.getLayoutParams();
                // Each tab highlight is 60% of the radio button height, for example 100px gives
                // 60px. The listener then removes itself, so the sizing happens only once.
                layoutParams1.height = (int) (binding.rbPhone.getHeight() * 0.6);
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) binding.viewBg2.getLayoutParams();
                layoutParams2.height = (int) (binding.rbPhone.getHeight() * 0.6);
                binding.rbPhone.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        //设置隐私政策协议
        String allText = binding.cbPrivate.getText().toString();
        // The numbers are character index ranges into the checkbox text for the two links, 10–16
        // and 17–23. If the string resource changes, these offsets must change with it.
        TextViewLinkUtil.getInstance().setTextviewTwoLink(this, binding.cbPrivate,
                allText, 10, 16, 17, 23,
                new TextViewLinkUtil.LinkCallback() {
                    @Override
                    public void onFirstLinkCallback() {
                        DramaH5Activity.actionStart(LoginActivity.this, "http://www.drama.example/user_send", "用户协议");
                    }

                    @Override
                    public void onSecondLinkCallback() {
                        DramaH5Activity.actionStart(LoginActivity.this, "http://www.drama.example/privacy", "隐私政策");
                    }
                });
    }

    @Override
    public void initListener() {
        // This listener is the only writer of isAgreePrivate.
        binding.cbPrivate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isAgreePrivate = isChecked;
        });

        binding.ivClose.setOnClickListener(v -> {
            finish();
        });
        binding.rgGroup.setOnCheckedChangeListener(this);
        binding.rlPhone.setOnClickListener(v -> {
            binding.rgGroup.check(R.id.rb_phone);
        });
        binding.rlMail.setOnClickListener(v -> {
            binding.rgGroup.check(R.id.rb_mail);
        });
        //登录
        binding.tvLogin.setOnClickListener(v -> {
            // The same agreement check guards each login entry below; without it the SDK flows
            // would start before consent.
            if (!isAgreePrivate) {
                showToast(getResources().getString(R.string.please_agree_private));
                return;
            }
            // Restores the tab's type, because a third-party attempt may have left loginType at 3,
            // 4, 5 or 8.
            loginType = tempLoginType;
            accountLogin();
        });
        //一键登录
        binding.tvOneKeyLogin.setOnClickListener(v -> {
            if (!isAgreePrivate) {
                showToast(getResources().getString(R.string.please_agree_private));
                return;
            }
            // initJverify repeats the agreement check, so calling it from initData at startup does
            // nothing until the box is ticked.
            initJverify();
        });

        binding.ivWeibo.setOnClickListener(v -> {
            if (!isAgreePrivate) {
                showToast(getResources().getString(R.string.please_agree_private));
                return;
            }
            loginByWeiBo();
        });
        binding.ivWeixin.setOnClickListener(v -> {
            if (!isAgreePrivate) {
                showToast(getResources().getString(R.string.please_agree_private));
                return;
            }
            loginByWechat();
        });
        binding.ivQq.setOnClickListener(v -> {
            if (!isAgreePrivate) {
                showToast(getResources().getString(R.string.please_agree_private));
                return;
            }
            //QQ登录
            TencentLogin.getInstance().createTencent(LoginActivity.this)
                    .loginByQQ((openId, token, expiresInAt) -> {
                        loginType = 3;
                        toLogin(openId, token);
                    });
        });
    }

    /**
     * Jverify一键登录-获取登录的token
     */
    private void loginByJverify() {
        // If the network cannot use carrier verification, this only logs, so a tap gives no
        // visible feedback.
        boolean verifyEnable = JVerificationInterface.checkVerifyEnable(LoginActivity.this);
        if (!verifyEnable) {
            LogUtil.d("当前网络环境不支持认证");
            return;
        }
        // The loading dialog stays up through pre-login. It is closed either in the failure branch
        // below or by toLoginByJverify.
        showLoadingDialog();
        //调用JVerificationInterface清除预登陆缓存接口
        JVerificationInterface.clearPreLoginCache();
        //调用loginAuth前需要调用预取号接口
        JVerificationInterface.preLogin(this, 15000, (code, message) -> {
            //成功码为7000，其他为失败
            if (code == 7000) {
                //调用一键登录接口
                toLoginByJverify();
            } else {
                dismissLoadingDialog();
            }
            LogUtil.e("[" + code + "]message=" + message);
        });
    }

    /**
     * Applies the custom UI before loginAuth so the authorization page uses it. On code 6000 the
     * content carries the token; loginType 8 makes toLogin send only accessToken, and
     * login_account is then saved as "".
     */
    private void toLoginByJverify() {
        //设置自定义UI配置
        JVerificationInterface.setCustomUIWithConfig(setUIConfig());

        dismissLoadingDialog();
        LoginSettings loginSettings = new LoginSettings();
        // 设置true -> 使用授权页效果, false -> 使用dialog效果
        loginSettings.setAutoFinish(true);

        //设置授权超时时间, 单位ms
        loginSettings.setTimeout(15000);

        //设置登录激活的监听
        JVerificationInterface.loginAuth(this, loginSettings, (code, content, operator) -> {
            if (code == 6000) {
                //认证成功
                loginType = 8;
                LogUtil.e("code=" + code + " ,operator=" + operator);
                toLogin("", content);
            } else {
                LogUtil.e("code=" + code + ", message=" + content);
            }
        });
    }

    /**
     * 自定义授权界面
     */
    private JVerifyUIConfig setUIConfig() {
        // Builds the look of the SDK authorization page: the number, slogan, login button and
        // privacy row, plus two added views, a close icon and an "other login methods" button.
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        ImageView mLoadingView = new ImageView(getApplicationContext());
        mLoadingView.setImageResource(R.drawable.umcsdk_load_dot_white);
        RelativeLayout.LayoutParams layoutParamsLoading = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsLoading.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        mLoadingView.setLayoutParams(layoutParamsLoading);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.umcsdk_anim_loading);

        //隐私政务的列表
        List<PrivacyBean> privacyList = new ArrayList<>();
        // Each entry gives the link text, its page, and the separator placed before it in the
        // privacy sentence.
        privacyList.add(new PrivacyBean("《听姬用户协议》", "http://www.drama.example/user_send", "和"));
        privacyList.add(new PrivacyBean("《听姬隐私政策》", "http://www.drama.example/privacy", "、"));

        //添加自定义返回按钮
        ImageView mCloseView = new ImageView(this);
        mCloseView.setImageResource(R.mipmap.ic_black_cha_close);
        mCloseView.setPadding(DensityUtil.dp2px(5), DensityUtil.dp2px(5), DensityUtil.dp2px(5), DensityUtil.dp2px(5));
        RelativeLayout.LayoutParams layoutParamsClose = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsClose.topMargin = DensityUtil.dp2px(10);
        layoutParamsClose.rightMargin = DensityUtil.dp2px(10);
        layoutParamsClose.addRule(RelativeLayout.ALIGN_PARENT_END);
        mCloseView.setLayoutParams(layoutParamsClose);

        //其它登录方式
        TextView mLoginByOtherView = new TextView(this);
        mLoginByOtherView.setText("其它登录方式");
        mLoginByOtherView.setTextSize(18);
        mLoginByOtherView.setTextColor(getResources().getColor(R.color.color_fce237));
        mLoginByOtherView.setGravity(Gravity.CENTER);
        mLoginByOtherView.setBackgroundResource(R.drawable.shape_rectangle_stroke1_radius25_ffffff);
        RelativeLayout.LayoutParams layoutParamsLoginByOther = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsLoginByOther.width = DensityUtil.dp2px(230);
        layoutParamsLoginByOther.height = DensityUtil.dp2px(44);
        layoutParamsLoginByOther.topMargin = DensityUtil.dp2px(200);
        layoutParamsLoginByOther.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mLoginByOtherView.setLayoutParams(layoutParamsLoginByOther);

        // Image paths are given as resource names, such as a drawable shape and checkbox icons.
        // The privacy box starts unchecked, and the hint toast appears if the user presses login
        // without ticking it.
        builder.setLogoHidden(true)
                .setNumberColor(getResources().getColor(R.color.color_333333))
                .setNumFieldOffsetY(50)
                .setNumberSize(20)
                .setSloganTextColor(getResources().getColor(R.color.color_999999))
                .setSloganOffsetY(80)
                .setSloganTextSize(12)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnWidth(230)
                .setLogBtnHeight(44)
                .setLogBtnTextSize(18)
                .setLogBtnTextColor(getResources().getColor(R.color.white))
                .setLogBtnImgPath("shape_rectangle_gradient_radius25_fccf00")
                .setLogBtnOffsetY(140)
                .setUncheckedImgPath("ic_selected_n")
                .setCheckedImgPath("ic_selected_h")
                .setPrivacyCheckboxSize(20)
                .setPrivacyText("登录即同意", "")
                .setPrivacyNameAndUrlBeanList(privacyList)
                .setAppPrivacyColor(getResources().getColor(R.color.color_333333), getResources().getColor(R.color.color_fce237))
                .setPrivacyTextSize(12)
                .setPrivacyTextCenterGravity(true)
                .setPrivacyState(false)
                .setPrivacyOffsetY(30)
                .setPrivacyOffsetX(30)
                .setPrivacyWithBookTitleMark(true)
                .setPrivacyCheckboxInCenter(true)
                .setPrivacyNavReturnBtnPath("ic_close")
                .setPrivacyNavColor(getResources().getColor(R.color.color_fce237))
                .setPrivacyNavTitleTextColor(getResources().getColor(R.color.white))
                .setPrivacyNavTitleTextSize(18)
                .setNeedStartAnim(true)//设置是否需要弹出动画
                .setNeedCloseAnim(true)//设置是否需要关闭动画
                .enableHintToast(true, Toast.makeText(getApplicationContext(), "请点击同意协议", Toast.LENGTH_SHORT))
                .setDialogTheme(320, 370, 0, 0, false)
                .addCustomView(mLoginByOtherView, true, (context, view) -> {
                })
                .addCustomView(mCloseView, true, (context, view) -> {
                });
        return builder.build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //QQ授权登录的回调
        if (requestCode == 11101) {
            // The QQ SDK needs the result forwarded so that the listener in TencentLogin receives
            // the authorization.
            Tencent.onActivityResultData(requestCode, resultCode, data, new TencentUIListener());
        }

        //这个回调是微博的授权的回调
        if (loginType == 5) {
            // Forwarded only while loginType is 5, since authorizeWeibo sets it just before
            // authorizing.
            mWBApi.authorizeCallback(this, requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Registers the app with WeChat and sends an auth request with scope snsapi_userinfo. No
     * result comes back here: the code arrives later as a WXLoginCode event on EventBus, handled
     * by onWXLoginEvent.
     */
    private void loginByWechat() {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        if (!iwxapi.isWXAppInstalled()) {
            showToast("请先安装微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_radio_drama_app";
        iwxapi.sendReq(req);
    }

    /**
     * 微信登录的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXLoginEvent(WXLoginCode event) {
        // Runs on the main thread and needs registerEventBus from initData. The WeChat auth code
        // becomes the account, and type 4 makes toLogin send only the account.
        if (event == null) {
            return;
        }
        loginType = 4;
        toLogin(event.getCode(), "");
    }

    /**
     * Builds a new Weibo API on every tap. Authorization starts only from onInitSuccess, so it
     * never runs against an uninitialised SDK.
     */
    private void loginByWeiBo() {
        // 创建微博实例
        AuthInfo authInfo = new AuthInfo(this,
                "YOUR_WEIBO_APP_KEY", "http://open.weibo.com/apps/YOUR_WEIBO_APP_KEY/privilege/oauth",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        mWBApi = WBAPIFactory.createWBAPI(this);
        mWBApi.registerApp(this, authInfo, new SdkListener() {
            @Override
            public void onInitSuccess() {
                authorizeWeibo();
            }

            @Override
            public void onInitFailure(Exception e) {
                showToast("糟糕，微博SDK初始化失败了，换其他方式登录吧");
            }
        });
    }

    private void authorizeWeibo() {
        // The installed check runs after SDK init, so a missing app is reported only once init has
        // succeeded.
        if (!mWBApi.isWBAppInstalled()) {
            showToast("请先安装新浪微博");
            return;
        }
        loginType = 5;
        mWBApi.authorize(this, new WbAuthListener() {
            @Override
            public void onComplete(final Oauth2AccessToken oauth2AccessToken) {
                // The Weibo uid becomes the account and the access token the accessToken, the same
                // pair used for QQ.
                toLogin(oauth2AccessToken.getUid(), oauth2AccessToken.getAccessToken());
            }

            @Override
            public void onError(final UiError error) {
                showToast("授权失败");
            }

            @Override
            public void onCancel() {
                showToast("取消授权");
            }
        });
    }

    /**
     * 手机号，邮箱 验证码登录
     */
    private void accountLogin() {
        // checkInputInfo shows its own toast and returns "" when the field is missing, so this
        // returns without a second message. The verification code is then checked and passed as
        // the second argument, which toLogin sends as verifyCode.
        String info = checkInputInfo();
        if (TextUtils.isEmpty(info)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.input_code));
            return;
        }
        toLogin(info, code);
    }

    /**
     * 登录类型：1手机验证码，2邮箱验证码，3QQ，4微信，5微博，8一键登录
     */
    private void toLogin(String account, String accessToken) {
        // Request fields depend on loginType: 1 and 2 send account plus verifyCode; 3 and 5 send
        // account plus accessToken; 8 sends only accessToken; 4 and any other value send only
        // account. Example: one-tap login gives {loginType:8, accessToken:token}.
        Map<String, Object> params = new HashMap<>();
        params.put("loginType", loginType);

        switch (loginType) {
            case 1:
            case 2:
                params.put("account", account);
                params.put("verifyCode", accessToken);
                break;
            case 3:
            case 5:
                params.put("account", account);
                params.put("accessToken", accessToken);
                break;
            case 8:
                params.put("accessToken", accessToken);
                break;
            case 4:
            default:
                params.put("account", account);
                break;
        }
        doPost("v1/user/loginV2", params, new SimpleHttpListener<LoginResult>() {

            @Override
            public void onSucceed(LoginResult loginResult) {
                // Keeps the server token, user id and the TING_JI_ID value, the account used, and
                // the login type. country_code is saved only for phone login, where it applies.
                MMKVUtil.putString("token", loginResult.getResult().getToken());
                MMKVUtil.putString("userID", loginResult.getResult().getUserId());
                MMKVUtil.putString("TING_JI_ID", loginResult.getResult().getTjId());
                MMKVUtil.putString("login_account", account);
                if (loginType == 1) {
                    MMKVUtil.putString("country_code", countryCode);
                }
                MMKVUtil.putInt("login_type", loginType);
                // finish() removes the login screen from the back stack, so Back from MainActivity
                // does not return here.
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }
        });
    }

    /**
     * 检查输入的邮箱或手机号码是否为空
     */
    public String checkInputInfo() {
        // Returns the phone for type 1 or the email for type 2, or "" after a toast when that
        // field is empty. Any other type returns "" with no toast.
        String info = "";
        if (loginType == 1) {
            if (TextUtils.isEmpty(phone)) {
                showToast(getString(R.string.input_phone_num));
            } else {
                info = phone;
            }
        } else if (loginType == 2) {
            if (TextUtils.isEmpty(mail)) {
                showToast(getString(R.string.input_mail));
            } else {
                info = mail;
            }
        }

        return info;
    }

    @Override
    public void initData() {
        // Copies each LiveData value into its field for as long as this activity's lifecycle is
        // active; later reads use these copies.
        viewModel.getCountryCode().observe(this, countryCode -> this.countryCode = countryCode);
        viewModel.getPhoneNumber().observe(this, phoneNumber -> this.phone = phoneNumber);
        viewModel.getMail().observe(this, mail -> this.mail = mail);
        viewModel.getCode().observe(this, code -> this.code = code);
        // Tries one-tap login at startup, which returns at once unless agreement is already true.
        // registerEventBus is needed for the WeChat result.
        initJverify();
        registerEventBus();
    }

    private void initJverify() {
        // If the SDK is not yet initialised, init is started with a 10 s timeout. Its callback
        // goes on to loginByJverify whatever the result code, and the network check there decides
        // the next step.
        boolean isInitSuccess = JVerificationInterface.isInitSuccess();
        if (!isAgreePrivate) {
            return;
        }
        if (isInitSuccess) {
            loginByJverify();
        } else {
            JVerificationInterface.init(DramaApplication.getInstance(), 10000, (code, message) -> {
                LogUtil.e("极光认证初始化：" + code + "::" + message);
                loginByJverify();
            });
            JVerificationInterface.setDebugMode(ServerConfig.isDebug);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Sets both loginType and tempLoginType so the two stay equal after a tab change. One-tap
        // login only applies to phone numbers; INVISIBLE hides its button while keeping its layout
        // space.
        if (checkedId == R.id.rb_phone) {
            binding.viewPager.setCurrentItem(0, true);
            binding.viewBg1.setVisibility(View.VISIBLE);
            binding.viewBg2.setVisibility(View.GONE);
            binding.tvOneKeyLogin.setVisibility(View.VISIBLE);
            loginType = 1;
            tempLoginType = 1;
        } else if (checkedId == R.id.rb_mail) {
            binding.viewPager.setCurrentItem(1, true);
            binding.viewBg1.setVisibility(View.GONE);
            binding.viewBg2.setVisibility(View.VISIBLE);
            binding.tvOneKeyLogin.setVisibility(View.INVISIBLE);
            loginType = 2;
            tempLoginType = 2;
        }
    }

    /**
     * Overridden with an empty body, so whatever the base class does here is not run for this
     * screen.
     */
    @Override
    protected void finishAnim() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When DelayedClickUtil.isFastClick() returns true, the back key shows the exit toast and
        // is consumed. Otherwise the activity finishes and the event also goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (DelayedClickUtil.isFastClick()) {
                showToast(R.string.exit_app);
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
