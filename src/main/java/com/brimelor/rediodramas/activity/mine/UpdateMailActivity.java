/*
 * Binds an email address to the account, or replaces the existing one, after a verification code
 * is sent to that address. initData sets the mode from the cached user's email, and the mode
 * decides what a successful update does: a change logs the user out, while a first binding returns
 * the address to the caller and posts a UserMsg event. A successful code request starts a
 * countdown on the handler that keeps the code button disabled until it runs out.
 */
package com.brimelor.rediodramas.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodramas.DramaApplication;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.bean.UserInfoResult;
import com.brimelor.rediodramas.databinding.ActivityUpdateMailBinding;
import com.brimelor.rediodramas.event.UserMsg;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定邮箱
 */
public class UpdateMailActivity extends BaseActivity<ActivityUpdateMailBinding> {
    private UserInfoResult.UserInfo userInfo;
    /**
     * True when the cached user has no email yet, false when one is being replaced; set in
     * initData and read only in the update callback.
     */
    private boolean isBinding;
    /**
     * Seconds left in the countdown; smsSendTask decrements it once per second and resets it to
     * SMS_TIME_INTERVAL on reaching zero.
     */
    private int count = SMS_TIME_INTERVAL;
    /**
     * Holds the last text that checkMail read from the email field; getCode and updateMail send
     * this value.
     */
    private String account = "";
    private Handler mHandler = new Handler();
    public static final int SMS_TIME_INTERVAL = 60;

    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, UpdateMailActivity.class);
        // Started for a result with request code 1006; after a first binding, the new address
        // comes back in the "account" extra.
        activity.startActivityForResult(intent, 1006);
    }

    @Override
    protected ActivityUpdateMailBinding getViewBinding() {
        return ActivityUpdateMailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setOnClick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        userInfo = DramaApplication.getInstance().getUserInfo();
        if (!TextUtils.isEmpty(userInfo.getEmail())) {
            binding.titleBar.setTitle("更换邮箱");
            binding.tvMail.setVisibility(View.VISIBLE);
            binding.tvMail.setText(String.format("你的邮箱：%s", userInfo.getEmail()));
            isBinding = false;
        } else {
            binding.titleBar.setTitle("绑定邮箱");
            binding.tvMail.setVisibility(View.GONE);
            isBinding = true;
        }
    }

    @Override
    public void initListener() {
        binding.tvGetCode.setOnClickListener(v -> {
            getCode();
        });

        binding.tvUpdate.setOnClickListener(v -> {
            updateMail();
        });
    }

    private void getCode() {
        if (!checkMail()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("messageType", 1);
        map.put("account", account);
        map.put("sendType", 2);
        doPost("v1/common/verifyCode", map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                // The countdown starts only after the server accepts the request, so a failed
                // request leaves the button enabled.
                mHandler.post(smsSendTask);
            }
        });
    }

    private boolean checkMail() {
        // Refreshes account with the current field text as a side effect. Only emptiness is
        // checked, not the address format.
        account = binding.etMail.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showToast(getString(R.string.input_mail));
            return false;
        }
        return true;
    }

    private void updateMail() {
        if (!checkMail()) return;
        String code = binding.etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.input_code));
            return;
        }

        if (code.length() != 6) {
            showToast(getString(R.string.input_right_code));
            return;
        }

        Map<String, Object> map = new HashMap<>();
        // The PUT to v1/user resends the cached nickname, signature and avatar along with the new
        // email and code.
        map.put("nickName", userInfo.getNickName());
        map.put("signWords", userInfo.getSignWords());
        map.put("headImg", userInfo.getHeadImg());
        map.put("email", account);
        map.put("verifyCode", code);
        doPut("v1/user", map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (!isBinding) {
                    //如果是换邮箱，需要退出，重新登陆
                    showToast("操作成功, 请重新登录");
                    DramaApplication.getInstance().logout();
                } else {
                    showToast("操作成功");
                    Intent intent = getIntent();
                    intent.putExtra("account", account);
                    setResult(1006, intent);
                    EventBus.getDefault().post(new UserMsg());
                }
                // Runs in both modes, after logout or after the result and event have been posted.
                finish();
            }
        });
    }

    private Runnable smsSendTask = new Runnable() {
        @Override
        public void run() {
            // Counting from 60, runs one second apart show 60 down to 1. The next run sees 0,
            // resets count and re-enables the button, about 60 seconds after the first run.
            if (count > 0) {
                binding.tvGetCode.setEnabled(false);
                binding.tvGetCode.setText(getString(R.string.login_get_passcode_countdown, count));
                mHandler.postDelayed(this, 1000);
                count--;
            } else {
                count = SMS_TIME_INTERVAL;
                binding.tvGetCode.setEnabled(true);
                binding.tvGetCode.setText(getString(R.string.get_code_text));
            }
        }
    };
}
