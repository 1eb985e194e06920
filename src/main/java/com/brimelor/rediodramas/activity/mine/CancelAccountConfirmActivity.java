/*
 * Verifies the user with a code and then deletes the account. initData picks the account and its
 * type from the stored login type and the user info. getCode asks the server to send a code to
 * that account and, on success, starts the countdown task that locks the button. toCancel checks
 * the entered code and sends the delete request, logging out on success. The countdown task shares
 * count and mHandler with the button state.
 */
package com.brimelor.rediodramas.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodramas.DramaApplication;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.bean.UserInfoResult;
import com.brimelor.rediodramas.databinding.ActivityCancelAccountConfirmBinding;

import java.util.HashMap;
import java.util.Map;

public class CancelAccountConfirmActivity extends BaseActivity<ActivityCancelAccountConfirmBinding> {
    public static final int SMS_TIME_INTERVAL = 60;
    /**
     * Holds the seconds still to show; it runs down to 0 during a countdown and is reset to
     * SMS_TIME_INTERVAL when the countdown ends.
     */
    private int count = SMS_TIME_INTERVAL;
    private Handler mHandler = new Handler();
    private String account = "";
    private int loginType = 1;

    /**
     * Each run shows the current count, schedules itself one second later and then decrements.
     * Starting from 60, the button shows 60 down to 1, and the 61st run, about 60 seconds later,
     * re-enables it.
     */
    private Runnable smsSendTask = new Runnable() {
        @Override
        public void run() {
            if (count > 0) {
                // Disabling the button stops a second tap from requesting another code and posting
                // a second copy of this task while one is running.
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

    public static void actionStart(Activity activity) {
        activity.startActivity(new Intent(activity, CancelAccountConfirmActivity.class));
    }

    @Override
    protected ActivityCancelAccountConfirmBinding getViewBinding() {
        return ActivityCancelAccountConfirmBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("注销账号");
        binding.titleBar.setOnClick(id -> {
            if(id == R.id.iv_back) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        UserInfoResult.UserInfo userInfo = DramaApplication.getInstance().getUserInfo();
        // Types 1 and 2 take the mobile or the email directly. Any other stored value falls back
        // to the mobile, then the email, and sets loginType to match, which getCode later sends as
        // sendType. If both are empty, account stays empty and loginType keeps the stored value.
        loginType = MMKVUtil.getInt("login_type", 1);
        if (loginType == 1) {
            account = userInfo.getMobile();
        } else if (loginType == 2) {
            account = userInfo.getEmail();
        } else {
            if (!TextUtils.isEmpty(userInfo.getMobile())) {
                account = userInfo.getMobile();
                loginType = 1;
            } else if (!TextUtils.isEmpty(userInfo.getEmail())) {
                account = userInfo.getEmail();
                loginType = 2;
            }
        }
        binding.tvTip.setText(String.format("短信验证码已发送至绑定手机 %s，请输入验证码以验证您的身份。", account));
    }

    @Override
    public void initListener() {
        binding.tvGetCode.setOnClickListener(view -> {
            getCode();
        });

        binding.tvCancel.setOnClickListener(view -> {
            toCancel();
        });
    }

    private void getCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("messageType", 1);
        map.put("account", account);
        map.put("sendType", loginType);
        doPost("v1/common/verifyCode", map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                mHandler.post(smsSendTask);
            }
        });
    }

    private void toCancel() {
        String code = binding.etCode.getText().toString();
        // Only a non-empty code of exactly six characters reaches the server; e.g. "12345" is
        // rejected with the wrong-code toast.
        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.input_code));
            return;
        } else if (code.length() != 6) {
            showToast(getString(R.string.input_right_code));
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("verifyCode", code);

        doDelete("v1/user/delAccount", map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                showToast("您的账号已注销成功");
                // Logout is called only from the success callback, so a failed delete leaves the
                // user signed in on this screen.
                DramaApplication.getInstance().logout();
            }
        });
    }
}
