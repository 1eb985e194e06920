/*
 * Shows the first account-cancellation screen, whose back button finishes it and whose next button
 * opens CancelAccountConfirmActivity, where the code check and deletion take place.
 */
package com.brimelor.rediodramas.activity.mine;

import android.app.Activity;
import android.content.Intent;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.databinding.ActivityCancelAccountBinding;

public class CancelAccountActivity extends BaseActivity<ActivityCancelAccountBinding> {
    public static void actionStart(Activity activity) {
        activity.startActivity(new Intent(activity, CancelAccountActivity.class));
    }

    @Override
    protected ActivityCancelAccountBinding getViewBinding() {
        return ActivityCancelAccountBinding.inflate(getLayoutInflater());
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
    public void initListener() {
        // This screen is not finished here, so it stays on the back stack under the confirmation
        // screen and backing out of that screen returns here.
        binding.tvNext.setOnClickListener(view -> {
            CancelAccountConfirmActivity.actionStart(CancelAccountActivity.this);
        });
    }
}
