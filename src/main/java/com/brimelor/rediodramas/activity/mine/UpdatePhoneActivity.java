/*
 * Binds a mobile number to the account, or replaces the existing one, after an SMS verification
 * code. initData sets the mode from the cached user's mobile. A successful update either logs out
 * (change) or returns the number with a UserMsg event (first binding). A successful code request
 * starts a per-second countdown on the handler that disables the code button until it reaches
 * zero. Both the code request and the update first pass checkPhone, which stores the field text in
 * account.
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
import com.brimelor.rediodramas.databinding.ActivityUpdatePhoneBinding;
import com.brimelor.rediodramas.event.UserMsg;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定 更换手机号
 */
public class UpdatePhoneActivity extends BaseActivity<ActivityUpdatePhoneBinding> {
    private UserInfoResult.UserInfo userInfo;
    /**
     * False when the cached user already has a mobile number, so success forces a new login; true
     * for a first binding, so success returns a result instead.
     */
    private boolean isBinding;
    /**
     * Countdown seconds shared between smsSendTask runs; it goes back to SMS_TIME_INTERVAL once it
     * hits zero.
     */
    private int count = SMS_TIME_INTERVAL;
    private String account = "";
    private Handler mHandler = new Handler();
    public static final int SMS_TIME_INTERVAL = 60;

    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, UpdatePhoneActivity.class);
        // Started for a result with request code 1005.
        activity.startActivityForResult(intent, 1005);
    }

    @Override
    protected ActivityUpdatePhoneBinding getViewBinding() {
        return ActivityUpdatePhoneBinding.inflate(getLayoutInflater());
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
        if (!TextUtils.isEmpty(userInfo.getMobile())) {
            binding.titleBar.setTitle("更换手机号");
            binding.tvPhone.setVisibility(View.VISIBLE);
            binding.tvPhone.setText(String.format("你的手机号：%s", userInfo.getMobile()));
            isBinding = false;
        } else {
            binding.titleBar.setTitle("绑定手机号");
            binding.tvPhone.setVisibility(View.GONE);
            isBinding = true;
        }
    }

    @Override
    public void initListener() {
        binding.tvGetCode.setOnClickListener(v -> {
            getCode();
        });

        binding.tvUpdate.setOnClickListener(v -> {
            updatePhone();
        });
    }

    private void getCode() {
        if (!checkPhone()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("messageType", 1);
        map.put("account", account);
        // Same endpoint and messageType as the email screen, but with sendType 1 and the phone
        // number as account.
        map.put("sendType", 1);
        doPost("v1/common/verifyCode", map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                // Runs only on success, so a failed send does not lock the button.
                mHandler.post(smsSendTask);
            }
        });
    }

    private boolean checkPhone() {
        // Stores the field text in account even when validation then fails. A number passes when
        // it is non-empty and exactly 11 characters long; content is not checked, so "12345678901"
        // passes.
        account = binding.etPhone.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showToast(getString(R.string.input_phone_num));
            return false;
        }

        if (account.length() != 11) {
            showToast(getString(R.string.input_right_phone_num));
            return false;
        }
        return true;
    }

    private void updatePhone() {
        if (!checkPhone()) return;
        String code = binding.etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.input_code));
            return;
        }

        // Codes must be exactly 6 characters; a 5- or 7-character code is rejected before any
        // request is made.
        if (code.length() != 6) {
            showToast(getString(R.string.input_right_code));
            return;
        }

        Map<String, Object> map = new HashMap<>();
        // The profile PUT resends the cached nickname, signature and avatar together with the new
        // mobile and code.
        map.put("nickName", userInfo.getNickName());
        map.put("signWords", userInfo.getSignWords());
        map.put("headImg", userInfo.getHeadImg());
        map.put("mobile", account);
        map.put("verifyCode", code);
        doPut("v1/user", map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (!isBinding) {
                    //如果是换手机号，需要退出，重新登陆
                    showToast("操作成功, 请重新登录");
                    DramaApplication.getInstance().logout();
                } else {
                    showToast("操作成功");
                    Intent intent = getIntent();
                    intent.putExtra("account", account);
                    // The caller gets result code 1006 with the new number under "account", and
                    // UserMsg is posted on the default EventBus.
                    setResult(1006, intent);
                    EventBus.getDefault().post(new UserMsg());
                }
                finish();
            }
        });
    }

    private Runnable smsSendTask = new Runnable() {
        @Override
        public void run() {
            // Each run that sees a positive count shows it, schedules itself one second later and
            // then decrements; the run that sees 0 restores the button text and enabled state.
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
