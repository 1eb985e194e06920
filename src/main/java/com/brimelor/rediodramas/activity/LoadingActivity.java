/*
 * Shows a splash screen built in code and decides where the app goes next. On first launch an
 * agreement dialog appears; refusing kills the process and accepting stores a flag and moves on.
 * Later launches with a stored token and user ID fetch ad images, show the first one with a
 * countdown and a skip button, and add a "listen" bar when the ad names a category and radio ID.
 * Every failure, skip or timeout ends in toStart, which opens the main screen or, after a delay,
 * the login screen. Each navigation goes through the overridden startActivity, which also finishes
 * this activity.
 */
package com.brimelor.rediodramas.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.viewbinding.ViewBinding;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.brimelor.rediodrama.lib.config.ServerConfig;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodrama.lib.util.DensityUtil;
import com.brimelor.rediodrama.lib.util.LogUtil;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodrama.lib.util.TextViewLinkUtil;
import com.brimelor.rediodrama.lib.view.SweetAlertDialog;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.home.DramaDetailActivity;
import com.brimelor.rediodramas.activity.user.LoginActivity;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.bean.ADImageResult;
import com.brimelor.rediodramas.h5.DramaH5Activity;
import com.brimelor.rediodramas.utils.ActivityStack;

import java.util.List;

/**
 * 启动屏
 */
public class LoadingActivity extends BaseActivity {

    /**
     * Runs the delayed navigation posts; it is created with the activity, so the posts run on that
     * thread.
     */
    private Handler handler = new Handler();
    private RelativeLayout rl_root;
    /**
     * Null until the ad request succeeds; only the first element is ever shown or used for
     * navigation.
     */
    private List<ADImageResult.ADImage> adImages;
    private CountDownTimer mCountDownTimer;
    private TextView tv_skip;
    private RelativeLayout rl_detail; // 广告跳转只能跳转到剧集详情
    /**
     * Remaining countdown in milliseconds, overwritten on each tick so a recreated timer resumes
     * instead of restarting. If the last tick reported 2600 ms, the next setCountDownTimer runs
     * for 2600 ms.
     */
    private long millisInFuture = 5000;
    /**
     * Set once the user has jumped to a drama detail; onResume uses it to restart the countdown on
     * return.
     */
    private boolean isSkip;

    @Override
    protected boolean useSwipeLayout() {
        return false;
    }


    /**
     * The parent-relative rules below pass the view's own ID as the subject; RelativeLayout only
     * checks that value for non-zero, so it acts as TRUE.
     */
    @Override
    public void initView() {
        rl_root = new RelativeLayout(this);
        ImageView iv_center = new ImageView(this);
        iv_center.setId(2147482646);
        iv_center.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv_center.setImageResource(R.mipmap.ic_start_center_img);
        RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        centerParams.addRule(RelativeLayout.CENTER_IN_PARENT, iv_center.getId());
        rl_root.addView(iv_center, 0, centerParams);

        ImageView iv_top = new ImageView(this);
        iv_top.setId(2147482645);
        iv_top.setBackgroundResource(R.mipmap.ic_right_top_pop);
        RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Negative margins push this decoration partly past the top-right edge.
        topParams.rightMargin = DensityUtil.dp2px(-60);
        topParams.topMargin = DensityUtil.dp2px(-40);
        topParams.addRule(RelativeLayout.ALIGN_PARENT_END, iv_top.getId());
        rl_root.addView(iv_top, 1, topParams);

        ImageView iv_bottom = new ImageView(this);
        iv_bottom.setId(2147482644);
        iv_bottom.setBackgroundResource(R.mipmap.ic_left_bottom_pop);
        RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomParams.leftMargin = DensityUtil.dp2px(-20);
        bottomParams.bottomMargin = DensityUtil.dp2px(-80);
        bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, iv_bottom.getId());
        // Inserting at index 0 pushes the earlier views up, so the draw order becomes bottom,
        // center, top, with the bottom image drawn first (behind).
        rl_root.addView(iv_bottom, 0, bottomParams);
        setContentView(rl_root);
        setStatusBarPlaceVisible(false);
        // Stays false until the confirm button of the agreement dialog stores true.
        boolean isShowPrivacyPolicy = MMKVUtil.getBoolean("is_show_privacy_policy", false);
        if (isShowPrivacyPolicy) {
            // "Logged in" means both token and userID are non-empty; skipDetail and toStart repeat
            // the same test.
            boolean isLogin = !TextUtils.isEmpty(MMKVUtil.getString("token")) && !TextUtils.isEmpty(MMKVUtil.getString("userID"));
            if (isLogin) {
                getAdImage();
            } else {
                toStart();
            }
        } else {
            showProtocolDialog();
        }

    }

    //获取广告图片
    private void getAdImage() {
        // Success hands the list to setAdImage; a failed request skips the ad and routes onward.
        doGet("v1/screen", null, false, new SimpleHttpListener<ADImageResult>() {
            @Override
            public void onSucceed(ADImageResult result) {
                adImages = result.getResult();
                setAdImage();
            }

            @Override
            public void onFailed(ADImageResult result) {
                toStart();
            }
        });
    }

    //有广告 设置广告样式
    private void setAdImage() {

        // An empty or missing list skips the ad instead of reaching adImages.get(0).
        if (adImages == null || adImages.isEmpty()) {
            toStart();
            return;
        }
        setAdImageView();
    }

    private void setAdImageView() {
        ImageView iv = new ImageView(this);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ADImageResult.ADImage adImage = adImages.get(0);
        // Memory and disk caching are off, so the image is fetched on every launch. The skip
        // button, optional detail bar and countdown are added only once the image is ready, so a
        // slow load never starts the timer. Returning false from both callbacks lets Glide go on
        // with its normal handling.
        Glide.with(this).load(StringUtil.checkUrlProfix(adImage.getImgPath())).fitCenter()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        toStart();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        addTextSkip();
                        if (!TextUtils.isEmpty(adImage.getCategory()) && adImage.getRadioId() != null) {
                            addTextDetailSkip();
                        }
                        setCountDownTimer();
                        return false;
                    }
                })
                .into(iv);
        // The ad is added after the decorations so it covers them; the skip and detail views come
        // later and sit above it.
        rl_root.addView(iv);
        // A tap anywhere routes onward at once. skipDetail then posts the detail screen 200 ms
        // later, after toStart's own post (0 or 16 ms) has run.
        rl_root.setOnClickListener(
                view -> {
                    toStart();
                    skipDetail();
                }
        );
    }

    /**
     * Builds a fresh timer from the current millisInFuture, ticking every second; the first tick
     * arrives right after start.
     */
    private void setCountDownTimer() {
        mCountDownTimer =  new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long l) {
                millisInFuture = l;
                if (tv_skip != null) {
                    // Rounds up so partial seconds still count. For example, l = 4987 gives 4.987,
                    // which shows "跳过 5".
                    tv_skip.setText(String.format("跳过 %d", (int) Math.ceil(l / 1000.0)));
                }
            }

            @Override
            public void onFinish() {
                mCountDownTimer.cancel();
                toStart();
            }
        };

        mCountDownTimer.start();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resumes the countdown after returning from the drama detail, starting from the remaining
        // time.
        if (isSkip) {
            setCountDownTimer();
        }
    }

    /**
     * Only the "drama" category leads anywhere. It cancels the running timer so it can't fire
     * toStart while the detail screen is open, and it marks isSkip for onResume.
     */
    private void skipDetail() {
        boolean isLogin = !TextUtils.isEmpty(MMKVUtil.getString("token")) && !TextUtils.isEmpty(MMKVUtil.getString("userID"));
        if (isLogin) {
            ADImageResult.ADImage adImage = adImages.get(0);
            if ("drama".equals(adImage.getCategory())) {
                // Launches from ActivityStack.getFirstActivity() rather than this activity, which
                // is being finished by toStart.
                handler.postDelayed(() -> DramaDetailActivity.actionStart(ActivityStack.getFirstActivity(), adImage.getRadioId()), 200);
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
                isSkip = true;
            }
        }
    }

    //添加 跳过文本
    private void addTextSkip() {
        tv_skip = new TextView(this);
        // Integer division on the initial 5000 ms gives 5; later updates come from onTick.
        tv_skip.setText(String.format("跳过 %d", millisInFuture / 1000));
        tv_skip.setTextSize(12);
        tv_skip.setTextColor(getResources().getColor(R.color.white));
        tv_skip.setBackgroundResource(R.drawable.shape_rectangle_radius15_55000000);
        tv_skip.setPadding(DensityUtil.dp2px(12),
                DensityUtil.dp2px(4),
                DensityUtil.dp2px(12),
                DensityUtil.dp2px(5));
        RelativeLayout.LayoutParams skipParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        skipParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        skipParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        skipParams.topMargin = DensityUtil.dp2px(25);
        skipParams.rightMargin = DensityUtil.dp2px(20);
        rl_root.addView(tv_skip, skipParams);
        // Skipping routes onward at once without waiting for the countdown.
        tv_skip.setOnClickListener(view -> toStart());

    }

    //添加跳转详情控件
    private void addTextDetailSkip() {
        // A 60 dp translucent bar placed 120 dp above the bottom, with text on the left and an
        // arrow on the right. A tap behaves like a tap on the ad.
        rl_detail = new RelativeLayout(this);
        rl_detail.setBackgroundColor(getResources().getColor(R.color.color_66000000));
        TextView tv_detail = new TextView(this);
        tv_detail.setText("点此收听剧集");
        tv_detail.setTextSize(18);
        tv_detail.setTextColor(getResources().getColor(R.color.white));
        RelativeLayout.LayoutParams tvDetailParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvDetailParams.addRule(RelativeLayout.CENTER_VERTICAL);
        tvDetailParams.leftMargin = DensityUtil.dp2px(15);
        rl_detail.addView(tv_detail, tvDetailParams);
        ImageView iv_arrow = new ImageView(this);
        iv_arrow.setImageResource(R.mipmap.icon_arrow_white_right);
        RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        arrowParams.addRule(RelativeLayout.CENTER_VERTICAL);
        arrowParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        arrowParams.rightMargin = DensityUtil.dp2px(15);
        rl_detail.addView(iv_arrow, arrowParams);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.height = DensityUtil.dp2px(60);
        layoutParams.bottomMargin = DensityUtil.dp2px(120);
        rl_root.addView(rl_detail, layoutParams);
        rl_detail.setOnClickListener(
                view -> {
                    toStart();
                    skipDetail();
                }
        );
    }

    /**
     * Logged-in users get the verification SDK started and go to MainActivity. Everyone else goes
     * to LoginActivity after 500 ms.
     */
    private void toStart() {
        String token = MMKVUtil.getString("token");
        String userId = MMKVUtil.getString("userID");
        if (!TextUtils.isEmpty(MMKVUtil.getString("token")) && !TextUtils.isEmpty(MMKVUtil.getString("userID"))) {
            initJverify();
            startActivity(MainActivity.class);
        } else {
            handler.postDelayed(() -> startActivity(LoginActivity.class), 500);
        }
    }

    // init jverify
    private void initJverify() {
        // Returns early when a previous launch already initialized the SDK. Initialization is
        // asynchronous, and its result code and message are only logged on the UI thread.
        if (JVerificationInterface.isInitSuccess()) {
            return;
        }
        // SDK初始化，异步调用
        JVerificationInterface.init(this, 10000, (code, msg) -> runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.e("极光认证初始化：" + code + "::" + msg);
            }
        }));
        // 设置调试模式
        JVerificationInterface.setDebugMode(ServerConfig.isDebug);
    }

    /**
     * Every navigation from this screen comes here: start the target with fade animations, then
     * finish so the splash leaves the back stack. Below API 23 the post is delayed 16 ms;
     * otherwise it runs on the next loop pass.
     */
    @Override
    public void startActivity(Class aClass) {
        long delay = 0;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            delay = 16;
        }
        handler.postDelayed(() -> {
            startActivity(new Intent(this, aClass), ActivityOptionsCompat.makeCustomAnimation(this,
                    R.anim.act_fade_in, R.anim.act_fade_out).toBundle());
            finish();
        }, delay);
    }

    @Override
    public void setViewColorStatusBar(boolean b, int statusBarBgColor) {
    }

    @Override
    protected void finishAnim() {

    }

    /**
     * The layout is built in code and set in initView, so there is no binding to supply.
     */
    @Override
    protected ViewBinding getViewBinding() {
        return null;
    }


    // 协议
    private void showProtocolDialog() {
        // Not cancelable, so the user must choose: refusing dismisses and kills the process, and
        // agreeing stores the flag. Each link opens an H5 page for the user agreement or the
        // privacy policy.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, true);
        sweetAlertDialog.setTitleText("用户协议和隐私政策");
        sweetAlertDialog.setLinkContentText("请您务必审慎阅读，'用户协议'和'隐私政策'各种条款，为了更好的为您提供服务，我们需要收集设备信息，操作日志等个人信息，您可以在设置中修改、查看个人信息，并且提供了账号注销的渠道，详细条款可阅读《用户协议》和《隐私政策》了解，如果您同意，请点击同意开始接受我们的服务");
        sweetAlertDialog.setOnLinkClickListener(textView -> TextViewLinkUtil.getInstance().setTextviewTwoLink(
                LoadingActivity.this,
                textView,
                "请您务必审慎阅读，'用户协议'和'隐私政策'各种条款，为了更好的为您提供服务，我们需要收集设备信息，操作日志等个人信息，您可以在设置中修改、查看个人信息，并且提供了账号注销的渠道，详细条款可阅读《用户协议》和《隐私政策》了解，如果您同意，请点击同意开始接受我们的服务",
                97,
                103,
                104,
                110,
                new TextViewLinkUtil.LinkCallback() {
                    @Override
                    public void onFirstLinkCallback() {
                        DramaH5Activity.actionStart(LoadingActivity.this, "http://www.dramaapp.example/user_send", "用户协议");
                    }

                    @Override
                    public void onSecondLinkCallback() {
                        DramaH5Activity.actionStart(LoadingActivity.this, "http://www.dramaapp.example/privacy", "隐私政策");
                    }
                }
        ));
        sweetAlertDialog.setCancelText("不同意");
        sweetAlertDialog.setCancelTextColor(getResources().getColor(R.color.color_222222));
        sweetAlertDialog.setCancelClickListener(sweetAlertDialog1 -> {
            sweetAlertDialog1.dismiss();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        });
        sweetAlertDialog.setConfirmText("同意");
        sweetAlertDialog.setConfirmTextColor(getResources().getColor(R.color.color_fce237));
        sweetAlertDialog.setConfirmClickListener(sweetAlertDialog12 -> {
            // Stored before moving on so later launches skip the dialog. This path goes straight
            // to toStart and never shows an ad.
            MMKVUtil.putBoolean("is_show_privacy_policy", true);
            toStart();
            sweetAlertDialog12.dismiss();
        });
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending countdown so its onFinish cannot call toStart after the activity is
        // gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
