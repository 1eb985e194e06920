package com.brimelor.rediodramas.activity;

import android.content.Intent;

import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.databinding.ActivityNotificationEntranceBinding;
import com.brimelor.rediodramas.utils.UnicornManager;

/**
 * 通知跳转页面
 */

public class NotificationEntranceActivity extends BaseActivity<ActivityNotificationEntranceBinding> {
    @Override
    protected ActivityNotificationEntranceBinding getViewBinding() {
        return ActivityNotificationEntranceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        UnicornManager.openServiceActivity(this, "tingji://feedback", "在线咨询");
        // Replacing the intent drops the extras the activity was started with before it finishes.
        setIntent(new Intent());
        finish();
    }
}
