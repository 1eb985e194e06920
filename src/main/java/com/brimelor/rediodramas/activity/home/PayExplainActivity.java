/*
 * Shows the purchase explanation screen: actionStart launches it from any Context, and initView
 * gives the title bar a fixed title and closes the screen when the back icon is tapped.
 */
package com.brimelor.rediodramas.activity.home;

import android.content.Context;
import android.content.Intent;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.databinding.ActivityPayExplainBinding;

public class PayExplainActivity extends BaseActivity<ActivityPayExplainBinding> {
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, PayExplainActivity.class));
    }

    @Override
    protected ActivityPayExplainBinding getViewBinding() {
        return ActivityPayExplainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("购买说明");
        // Taps on any other title bar id are ignored.
        binding.titleBar.setOnClick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });

    }
}
