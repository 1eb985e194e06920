/*
 * Binds one package row per logistics entry, showing product image, name, a 1-based package
 * number, quantity, fee and a status label. The view-logistics button and its divider line are
 * hidden when the entry's post number equals "DEFAULT". Tapping the button forwards the row's
 * layout position to the inherited item listener.
 */
package com.brimelor.rediodramas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.bean.LogisticsResult;

import java.util.List;

public class LogisticsItemAdapter extends ComAdapter<LogisticsResult.LogisticsInfo> {

    private boolean isShowLastLine = true;

    public LogisticsItemAdapter(Context mContext, int layoutId, List<LogisticsResult.LogisticsInfo> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, LogisticsResult.LogisticsInfo bean) {
        Glide.with(mContext).load(StringUtil.checkUrlProfix(bean.getMainImg()))
                .into((ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_name, bean.getGoodsName());
        // Package numbering follows list position, so the first row reads as package 1 and the
        // second as package 2.
        holder.setText(R.id.packge_name, "包裹" + (holder.getLayoutPosition() + 1));
        holder.setText(R.id.tv_count, String.format("X %s", bean.getNum()));
        holder.setText(R.id.tv_price, "￥" + bean.getFee());
        holder.setText(R.id.packge_status, getOrderStatusStr(bean.getState()));
        // Only the literal "DEFAULT" hides the button, because TextUtils.equals returns false for
        // null or other text, so those still show it; GONE also removes the space it takes.
        holder.setVisible(R.id.tv_view_logistics, TextUtils.equals("DEFAULT", bean.getPostNo()) ? View.GONE : View.VISIBLE);
        holder.setVisible(R.id.view_line, TextUtils.equals("DEFAULT", bean.getPostNo()) ? View.GONE : View.VISIBLE);
        holder.setOnClickListener(R.id.tv_view_logistics, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Maps state codes 1 through 8 to order status labels, from awaiting payment at 1 to completed
     * at 8; any other value, including 0, yields an empty string and the status view shows blank.
     */
    private String getOrderStatusStr(int state) {
        if (state == 1) {
            return "待支付";
        } else if (state == 2) {
            return "待发货";
        } else if (state == 3) {
            return "待收货";
        } else if (state == 4) {
            return "退款中";
        } else if (state == 5) {
            return "驳回退款";
        } else if (state == 6) {
            return "已退款";
        } else if (state == 7) {
            return "待评价";
        } else if (state == 8) {
            return "已完成";
        }
        return "";
    }
}
