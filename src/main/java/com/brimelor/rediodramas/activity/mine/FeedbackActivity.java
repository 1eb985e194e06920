/*
 * Lets the user type feedback of up to 200 characters, with a live counter, and post it to the
 * server, or open an online customer-service chat through the Unicorn SDK. Submitting an empty
 * text is blocked locally; a successful post shows a toast and closes the screen.
 */
package com.brimelor.rediodramas.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.databinding.ActivityFeedbackBinding;
import com.brimelor.rediodramas.utils.UnicornManager;
import com.qiyukf.unicorn.api.Unicorn;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 帮助与反馈
 */
public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    protected ActivityFeedbackBinding getViewBinding() {
        return ActivityFeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("帮助与反馈");
        binding.titleBar.setOnClick(viewId -> {
            if (viewId == R.id.iv_back) {
                finish();
            }
        });

        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is rebuilt from the full length after each edit, for example 37
                // characters shows "37/200".
                binding.tvLimit.setText(String.format("%d/200", s.length()));
                // The warning fires only when the length is exactly 200, so each edit that leaves
                // the text at 200 shows it again.
                if (s.length() == 200) {
                    showToast("最多只能反馈200个字哦");
                }
            }
        });

        // The SDK is initialised while the view is set up, before the customer-service button
        // wired in initListener can open a chat.
        Unicorn.initSdk();
    }

    @Override
    public void initListener() {
        binding.tvSubmit.setOnClickListener(view -> submitContent());
        binding.tvCustomer.setOnClickListener(view -> UnicornManager.openServiceActivity(FeedbackActivity.this, "tingji://feedback", "在线咨询"));
    }

    private void submitContent() {
        String content = binding.etContent.getText().toString();
        // Only an empty string is rejected; text of spaces alone is still posted.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入反馈内容");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        doPost("v1/feedback", map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                showToast("反馈成功");
                finish();
            }
        });
    }
}
