/*
 * Renders one payment record per row: an icon picked by pay type, a label picked by business type
 * (and, for type 2, by object type), the remark and time, and a count and/or money amount whose
 * last unit character is styled smaller and grey. Which amount views show depends on business
 * type, and clicks pass the row's position to the adapter's item click listener when one is set.
 */
package com.brimelor.rediodramas.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.brimelor.rediodrama.lib.util.NumberUtils;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.bean.TradeListResult;

import java.util.List;

public class TradeListAdapter extends ComAdapter<TradeListResult.TradeList.PayRecord> {

    public TradeListAdapter(Context mContext, int layoutId, List<TradeListResult.TradeList.PayRecord> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, TradeListResult.TradeList.PayRecord bean) {
        holder.setImageView(R.id.iv_icon,getPayTypeImage(bean.getPayType()));
        holder.setText(R.id.tv_biz_type,getBizTypeDesc(bean.getBizType(),bean.getObjectType()));
        holder.setText(R.id.tv_remark,bean.getRemark());
        holder.setText(R.id.tv_create_time,bean.getCreateTime());
        TextView tvCount = holder.getView(R.id.tv_count);
        TextView tvTotal = holder.getView(R.id.tv_total);
        String countTxt = "";
        String totalTxt = "";
        tvCount.setVisibility(View.VISIBLE);
        tvTotal.setVisibility(View.VISIBLE);
        // Types 2 and 3 show only the count, type 4 shows only the money total, and any other type
        // shows both. A type-4 record, for example, fills only totalTxt and hides tvCount, and the
        // empty countTxt makes the count block below skip.
        if(bean.getBizType() == 2|| bean.getBizType() == 3){
            countTxt = bean.getCottonTotal()+"个";
            // Both views are made visible above, so a recycled row only hides what this record
            // needs hidden.
            tvTotal.setVisibility(View.GONE);
        }else if(bean.getBizType() == 4){
            totalTxt = NumberUtils.decimalFormat(bean.getTotal())+"元";
            tvCount.setVisibility(View.GONE);
        }else {
            countTxt = bean.getCottonTotal()+"个";
            totalTxt = NumberUtils.decimalFormat(bean.getTotal())+"元";
        }

        if(!TextUtils.isEmpty(countTxt)){
            SpannableString ss = new SpannableString(countTxt);
            // The span covers only the final character, the unit suffix. For "15个" it runs from
            // index 2 to 3, turning that character grey and 12dp (the dip flag is true) while the
            // digits keep the view's own style.
            ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_666666)),
                    countTxt.length()-1,countTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(12, true),
                    countTxt.length()-1,countTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCount.setText(ss);
        }
        if(!TextUtils.isEmpty(totalTxt)){
            SpannableString ss = new SpannableString(totalTxt);
            ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_666666)),
                    totalTxt.length()-1,totalTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(12, true),
                    totalTxt.length()-1,totalTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTotal.setText(ss);
        }


        // The position is read when the click happens, not at bind time, so it stays correct after
        // rows shift. Nothing is sent when no listener has been set.
        holder.setOnItemClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(holder.getAbsoluteAdapterPosition());
            }
        });
    }

    /**
     * Pay type codes 1, 2 and 3 each get their own icon. Any other code, including 0, falls back
     * to the default trade icon.
     */
    private int getPayTypeImage(int payType){
        if(payType == 1){// 1微信支付；
            return R.mipmap.ic_wechat;
        }else if(payType == 2){// 2苹果充值；
            return R.mipmap.ic_apple;
        }else if(payType == 3){// 3支付宝支付；
            return R.mipmap.ic_alipay;
        }else {
            return R.mipmap.ic_candy_trade;
        }
    }

    /**
     * Type 2 splits on object type: 6 gives one label and any other value gives the other. Types 3
     * and 4 share a label, and unknown types get a catch-all label.
     */
    private String getBizTypeDesc(int bizType,int objectType){
        if(bizType == 1){// bizType= 1充值；
            return "充值";
        }else if(bizType == 2){
            if(objectType == 6){
                return "投喂";
            }else {
                return "打赏";
            }
        }else if(bizType == 3){
            return "购买";
        }else if(bizType == 4){
            return "购买";
        }else {
            return "其他";
        }
    }
}
