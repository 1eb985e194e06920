/*
 * Shows either a phone or an email login field, chosen by the "type" argument, and prefills it
 * with the saved account when the saved login type matches. Every edit to the account or code
 * field is copied into the host LoginActivity's view model, which this fragment reaches by casting
 * getActivity(), so it only works inside LoginActivity. Tapping "get code" asks that activity to
 * validate the input and send the code request. Only a successful request starts a countdown on
 * the button, driven by mHandler and the count field.
 */
package com.brimelor.rediodramas.activity.user;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.base.BaseFragment;
import com.brimelor.rediodramas.databinding.FragmentLoginBinding;
import com.brimelor.rediodramas.utils.PopupWindowUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class LoginFragment extends BaseFragment<FragmentLoginBinding> {
    /**
     * count holds the seconds still to show on the button; smsSendTask lowers it once per tick and
     * sets it back to this value when it reaches 0.
     */
    public static final int SMS_TIME_INTERVAL = 60;// 短信发送时间间隔60秒
    private int count = SMS_TIME_INTERVAL;

    /**
     * 类型 1：手机登录  2：邮箱登录
     */
    private int mType = 1;

    /**
     * The popup lists these entries, and the index it returns is looked up in this same array.
     */
    String[] countryCodeList = new String[]{"+86", "852", "853","886"};
    String countryCode = "+86";
    /**
     * Runs the countdown ticks; onDestroyView removes any tick still pending.
     */
    private Handler mHandler = new Handler();

    /**
     * initView reads the type stored here, defaulting to 1 when it is absent. A value other than 1
     * or 2 leaves both account fields untouched, and only the code field gets a watcher.
     */
    public static LoginFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        LoginFragment fragment = new LoginFragment();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentLoginBinding getViewBinding() {
        return FragmentLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // getArguments() must be non-null, which holds when the fragment is built through
        // newInstance.
        mType = getArguments().getInt("type", 1);
        String account = MMKVUtil.getString("login_account");
        int loginType = MMKVUtil.getInt("login_type", 1);
        if (mType == 1) {
            binding.llPhone.setVisibility(View.VISIBLE);
            binding.etMail.setVisibility(View.GONE);
            binding.etPhone.addTextChangedListener(mTextWatcher);
            // Prefills only when the saved login type matches this tab, so a saved email never
            // lands in the phone field. setSelection puts the cursor after the text.
            if (!TextUtils.isEmpty(account) && loginType == 1) {
                binding.etPhone.setText(account);
                binding.etPhone.setSelection(account.length());
            }
        } else if (mType == 2) {
            binding.etMail.setVisibility(View.VISIBLE);
            binding.llPhone.setVisibility(View.GONE);
            binding.etMail.addTextChangedListener(mTextWatcher);
            if (!TextUtils.isEmpty(account) && loginType == 2) {
                binding.etMail.setText(account);
                binding.etMail.setSelection(account.length());
            }
        }
        // The code field shares the watcher, so a change in any field pushes the account and the
        // code together.
        binding.etCode.addTextChangedListener(mTextWatcher);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.tvGetCode.setOnClickListener(view -> {
            getCode();
        });
        binding.tvCountryCode.setOnClickListener(view -> {
            PopupWindowUtils utils = new PopupWindowUtils();
            utils.showRightTopFunctionMenuWithMaskList(view, requireActivity(), countryCodeList, true, new PopupWindowUtils.OnMenuItemClickListener() {
                @Override
                public void onMenuItemClick(int index) {
                    // Updates both the label and the view model so the activity sees the chosen
                    // prefix.
                    countryCode = countryCodeList[index];
                    binding.tvCountryCode.setText(countryCode);
                    ((LoginActivity) Objects.requireNonNull(getActivity())).viewModel.getCountryCode().setValue(countryCode);
                }
            });
        });
    }

    /**
     * checkInputInfo both validates and returns the account; an empty result means validation
     * failed, and no request is sent. The body carries messageType 1, the account and sendType
     * taken from mType.
     */
    private void getCode() {
        String account = ((LoginActivity) Objects.requireNonNull(getActivity())).checkInputInfo();
        if (TextUtils.isEmpty(account)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("messageType", 1);
        map.put("account", account);
        map.put("sendType", mType);// 1手机号｜2邮箱
        ((LoginActivity) Objects.requireNonNull(getActivity())).doPost("v1/common/verifyCode", map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                // Starts the countdown right away, on the handler's thread.
                mHandler.post(smsSendTask);
            }
        });
    }

    /**
     * Each run with count > 0 disables the button, shows count, reschedules itself one second
     * later, then decrements. Starting at 60, it shows 60 down to 1. The next run sees 0, resets
     * count to 60 and re-enables the button. The disabled button blocks a second request during
     * the countdown.
     */
    private Runnable smsSendTask = new Runnable() {

        public void run() {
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

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field chosen by mType, not the Editable s, so one watcher can serve every
            // field.
            if (mType == 1) {
                ((LoginActivity) Objects.requireNonNull(getActivity())).viewModel.getPhoneNumber().setValue(binding.etPhone.getText().toString());
            } else if (mType == 2) {
                ((LoginActivity) Objects.requireNonNull(getActivity())).viewModel.getMail().setValue(binding.etMail.getText().toString());
            }

            ((LoginActivity) Objects.requireNonNull(getActivity())).viewModel.getCode().setValue(binding.etCode.getText().toString());
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the pending tick so it can no longer touch the binding after the view is gone.
        mHandler.removeCallbacks(smsSendTask);
    }
}
