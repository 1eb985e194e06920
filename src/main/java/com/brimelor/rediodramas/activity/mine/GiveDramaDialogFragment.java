/*
 * Dialog that gives one of the user's dramas to another account, named by phone number or email.
 * The drama comes in through the arguments and is read in initData. On confirm the input is
 * checked locally, posted through the host DramaManagerActivity, and on success the optional
 * listener is told before the dialog closes.
 */
package com.brimelor.rediodramas.activity.mine;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodramas.DramaApplication;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.base.BaseDialogFragment;
import com.brimelor.rediodramas.bean.DramaBean;
import com.brimelor.rediodramas.databinding.DialogFragmentGiveDramaBinding;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * @Description 转赠剧目
 */
public class GiveDramaDialogFragment extends BaseDialogFragment<DialogFragmentGiveDramaBinding> {
    private DramaBean bean;

    /**
     * Optional callback; it may stay null, and the success path checks for that.
     */
    private OnGiveSuccessListener onGiveSuccessListener;

    public interface OnGiveSuccessListener {
        void onGiveSuccess();
    }

    public static GiveDramaDialogFragment newInstance(DramaBean bean) {
        Bundle bundle = new Bundle();
        GiveDramaDialogFragment fragment = new GiveDramaDialogFragment();
        bundle.putSerializable("dramaBean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected DialogFragmentGiveDramaBinding getViewBinding() {
        return DialogFragmentGiveDramaBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        String tip = binding.tvTip.getText().toString();
        SpannableString spannableString = new SpannableString(tip);
        // Colours the first three characters of the layout's tip text red, so that text must be at
        // least three characters long or setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ff0000)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTip.setText(spannableString);
    }

    @Override
    public void initData() {
        // bean stays null until this runs, and handleGiving reads it without a check, so the
        // confirm button relies on initData having run.
        bean = (DramaBean) getArguments().getSerializable("dramaBean");
    }

    @Override
    public void initListener() {
        binding.ivClose.setOnClickListener(view -> dismiss());
        binding.tvCancel.setOnClickListener(view -> dismiss());
        binding.tvSure.setOnClickListener(view -> handleGiving());
    }

    private void handleGiving() {
        String account = binding.etAccount.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showToast("请输入手机号或邮箱");
            return;
        }

        // The account is compared exactly, with no trimming or case folding, so the same account
        // typed with extra spaces is not caught here.
        if (account.equals(DramaApplication.getInstance().getUserInfo().getAccount())) {
            showToast("不能赠送给自己");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("account", account);
        map.put("objectType", bean.getObjectType());
        map.put("worksId", bean.getWorksId());

        // Fails fast with a NullPointerException when the dialog is not attached; the cast after
        // it also needs the host to be DramaManagerActivity.
        Objects.requireNonNull(mContext);
        ((DramaManagerActivity) mContext).doPost("v1/user/giving", map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                showToast("赠送成功");
                // The listener is called before dismiss, so the host can refresh its list while
                // the dialog is still attached.
                if (onGiveSuccessListener != null) {
                    onGiveSuccessListener.onGiveSuccess();
                }
                dismiss();
            }
        });
    }

    public void setOnGiveSuccessListener(OnGiveSuccessListener onGiveSuccessListener) {
        this.onGiveSuccessListener = onGiveSuccessListener;
    }
}
