/*
 * Follows the same flow as the sign-in prompt but with its own layout binding and a top-up
 * message. Binding a phone or an email opens the matching edit screen from the activity and
 * dismisses the dialog; cancel dismisses without navigating. Nothing here checks whether the
 * account already has either, so the caller decides when to show it.
 */
package com.brimelor.rediodramas.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.mine.UpdateMailActivity;
import com.brimelor.rediodramas.activity.mine.UpdatePhoneActivity;
import com.brimelor.rediodramas.databinding.ThreeLoginDialogNewBinding;

/**
 * Shown before a top-up when the account has neither a phone number nor an email: paying needs
 * one of them, so it offers binding a phone number or an email.
 */
public class ThreeLoginAlertNewDialog extends Dialog {
    private final Activity mActivity;

    public ThreeLoginAlertNewDialog(Context context) {
        super(context, R.style.common_alert_dialog);
        // Only an Activity works here; any other context fails this cast.
        mActivity = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThreeLoginDialogNewBinding binding = ThreeLoginDialogNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The title set in code replaces whatever text the layout holds.
        binding.tvTitle.setText("充值前请先绑定手机号或邮箱");
        binding.phoneButton.setOnClickListener(v -> {
            UpdatePhoneActivity.actionStart(mActivity);
            dismiss();
        });
        binding.emailButton.setOnClickListener(v -> {
            UpdateMailActivity.actionStart(mActivity);
            dismiss();
        });
        binding.cancelButton.setOnClickListener(v -> dismiss());
    }
}
