/*
 * Shows a dialog with a fixed prompt and three buttons: bind phone, bind email and cancel. Each
 * bind button starts its edit screen from the owning activity and then closes the dialog; cancel
 * only closes it.
 */
package com.brimelor.rediodramas.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.mine.UpdateMailActivity;
import com.brimelor.rediodramas.activity.mine.UpdatePhoneActivity;
import com.brimelor.rediodramas.databinding.ThreeLoginDialogBinding;

/**
 * Shown once after a third-party sign-in when the account has neither a phone number nor an email:
 * offers binding a phone number or an email.
 */
public class ThreeLoginAlertDialog extends Dialog {
    private final Activity mActivity;

    public ThreeLoginAlertDialog(Context context) {
        super(context, R.style.common_alert_dialog);
        // The context must be an Activity, because the bind screens are started from it; any other
        // context makes this cast throw ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated in onCreate, which runs on the first show, so the buttons exist
        // only from then on.
        ThreeLoginDialogBinding binding = ThreeLoginDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTitle.setText("为了您的账号安全，请绑定手机号或邮箱");
        binding.phoneButton.setOnClickListener(v -> {
            // The screen is started before the dialog is dismissed, so navigation is requested
            // while the dialog is still attached.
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
