/*
 * Bottom-sheet dialog that lets the user buy a drama, either the whole set or a single part, with
 * the 金萝卜 balance. newInstance packs a DramaPayParam into the arguments, and initData unpacks it,
 * fills the labels and starts a profile fetch that refreshes the cached balance kept in
 * DramaApplication. The quantity stepper keeps objCount and the shown total in step. callPay
 * checks that total against the cached balance and asks for confirmation, and toPay then posts the
 * order. On success the dialog posts a UserMsg event, calls the optional success listener and
 * closes itself.
 */
package com.brimelor.rediodramas.activity.home;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodrama.lib.util.NumberUtils;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodrama.lib.view.DialogUtils;
import com.brimelor.rediodramas.DramaApplication;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.mine.ReChangeActivity;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.base.BaseDialogFragment;
import com.brimelor.rediodramas.bean.DramaPayParam;
import com.brimelor.rediodramas.bean.UserInfoResult;
import com.brimelor.rediodramas.databinding.DialogFragmentBuyDramaBinding;
import com.brimelor.rediodramas.event.UserMsg;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 购买预售弹窗
 */
public class BuyDramaDialogFragment extends BaseDialogFragment<DialogFragmentBuyDramaBinding> {

    /**
     * Anchors the dialog window to the bottom of the screen, to go with the slide-up animation
     * chosen in setWindowAnimations.
     */
    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * These values are compared against DramaPayParam.getObjType(): 1 buys the full set and 2 a
     * single part. callPay tests the literal 2 for the same single-part case.
     */
    public static final int BUY_ALL = 1;
    public static final int BUY_SINGLE = 2;
    private DramaPayParam payParam;
    /**
     * Number of units chosen on the stepper. It starts at 1, is sent as objectCount, and
     * multiplies the unit fee in both the shown total and the balance check.
     */
    private long objCount = 1;

    public static BuyDramaDialogFragment newInstance(DramaPayParam payParam) {
        BuyDramaDialogFragment fragment = new BuyDramaDialogFragment();
        Bundle bundle = new Bundle();
        // The param is stored as a Serializable under this key, and initData reads it back with
        // the same key.
        bundle.putSerializable("dramaPayParam", payParam);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected DialogFragmentBuyDramaBinding getViewBinding() {
        return DialogFragmentBuyDramaBinding.inflate(getLayoutInflater());
    }

    @Override
    public int setWindowAnimations() {
        return R.style.pop_anim_style2;//底部弹窗样式
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The profile request is asynchronous, so its callback fills the balance label after the
        // rest of this method has set up the other labels.
        getUserInfo();
        payParam = (DramaPayParam) getArguments().getSerializable("dramaPayParam");
        if (payParam.getObjType() == BuyDramaDialogFragment.BUY_ALL) {
            //全集预售
            binding.tvObjectName.setText("全集预售");
            binding.tvBuySingleTip.setVisibility(View.GONE);
        } else {
            //单集购买
            binding.tvBuySingleTip.setVisibility(View.VISIBLE);
            binding.tvObjectName.setText("单集购买");
        }
        Glide.with(mContext).load(StringUtil.checkUrlProfix(payParam.getDramaImage())).into(binding.ivImg);
        binding.tvDramaName.setText(payParam.getDramaName());
        // The part-name row shows only when the param carries a non-empty part name.
        if (!TextUtils.isEmpty(payParam.getDramaPartName())) {
            binding.tvPartName.setVisibility(View.VISIBLE);
            binding.tvPartName.setText(payParam.getDramaPartName());
        } else {
            binding.tvPartName.setVisibility(View.GONE);
        }
        setFee(payParam.getFee());
        // A struck-through original price is shown only when the original fee is positive; zero or
        // a negative value hides the row.
        if (payParam.getOriFee() > 0.00) {
            binding.tvOriFee.setVisibility(View.VISIBLE);
            //中划线
            binding.tvOriFee.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            binding.tvOriFee.setText(String.format("原价：%s个金萝卜", NumberUtils.decimalFormat(payParam.getOriFee(), "0.0")));
        } else {
            binding.tvOriFee.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the price label with the number and the '个  ' unit coloured and set to 12dp, leaving
     * '金萝卜' in the view's own style. The spans end at the first '金', so if the formatted number is
     * '3.0', the text is '3.0个  金萝卜' and the spans cover indices 0 to 5.
     */
    private void setFee(double fee) {
        String feeStr = String.format("%s个  金萝卜", NumberUtils.decimalFormat(fee, "0.0"));
        SpannableString spannableString = new SpannableString(feeStr);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff426e)), 0, feeStr.indexOf("金"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, feeStr.indexOf("金"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvFee.setText(spannableString);
    }

    private void getUserInfo() {
        ((BaseActivity) requireActivity()).doGet("v1/user/myInfo", null, false, new SimpleHttpListener<UserInfoResult>() {
            @Override
            public void onSucceed(UserInfoResult result) {
                // The fresh profile replaces the application-wide user info, which callPay later
                // reads for the balance check.
                DramaApplication.getInstance().setUserInfo(result.getResult());
                binding.tvCandyCount.setText(String.format("剩余金萝卜：%s", DramaApplication.getInstance().getUserInfo().getCandyNum()));
            }
        });
    }

    @Override
    public void initListener() {
        binding.tvPayNow.setOnClickListener(v -> callPay());
        binding.tvChange.setOnClickListener(v -> {
            // Opens the recharge screen and closes this dialog so it does not stay open behind it.
            ReChangeActivity.actionStart(mContext);
            dismiss();
        });
        binding.addSub.setOnNumberChangeListener((number) -> {
            // Each stepper change updates the count and redraws the total: for example, a unit fee
            // of 2.5 with 3 units shows 7.5.
            objCount = number;
            setFee(number * payParam.getFee());
        });
        binding.tvPayExplain.setOnClickListener(v -> PayExplainActivity.actionStart(mContext));
    }

    private void callPay() {
        // The total cost is the unit fee times the count, the same product the label shows. A
        // total exactly equal to the balance passes the check.
        double totalCandy = payParam.getFee() * objCount;
        if (totalCandy > DramaApplication.getInstance().getUserInfo().getCandyNum()) {
            DialogUtils.getInstance().showDialog(mContext, "抱歉！您当前余额不足，请先点击充值再进行购买哦", null);
        } else {
            // For a single part, the part name is appended to the drama name in the confirmation
            // text. The order is sent only on confirm, and cancel does nothing.
            DialogUtils.getInstance().showDialog(mContext, String.format("本次您将花%s个金萝卜购买%s", totalCandy, payParam.getDramaName() + (payParam.getObjType() == 2 ? payParam.getDramaPartName() : "")), new DialogUtils.OnDialogClickListener() {
                @Override
                public void onConfirmClick() {
                    toPay();
                }

                @Override
                public void onCancelClick() {

                }
            });
        }
    }

    private void toPay() {
        Map<String, Object> params = new HashMap<>();
        // payType and bizType are fixed codes. The order sends the per-unit fee as cottonCandy
        // together with objectCount.
        params.put("payType", 4);
        params.put("bizType", 3);
        params.put("objectType", payParam.getObjType());
        params.put("cottonCandy", payParam.getFee());
        params.put("objectCount", objCount);
        params.put("objectId", payParam.getDramaId());
        ((BaseActivity) requireActivity()).doPost("v1/pay", params, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                showToast("支付成功");
                // Posts a UserMsg on the default EventBus so subscribers can react to the
                // purchase, then notifies the optional listener before closing.
                EventBus.getDefault().post(new UserMsg());
                if (onPaySuccessClickListener != null) {
                    onPaySuccessClickListener.onPaySuccessClick();
                }
                dismiss();
            }
        });
    }

    public interface OnPaySuccessClickListener {
        void onPaySuccessClick();
    }

    /**
     * Optional callback set by the caller. When it is null, only the toast and the event mark a
     * successful payment.
     */
    private OnPaySuccessClickListener onPaySuccessClickListener;

    public void setOnPaySuccessClickListener(OnPaySuccessClickListener onPaySuccessClickListener) {
        this.onPaySuccessClickListener = onPaySuccessClickListener;
    }
}
