/*
 * Binds one order card: order number, creation time, a status label, a coloured subtotal line and
 * a nested list of the order's goods. Long-pressing the order number copies it to the clipboard,
 * and tapping the card opens the order detail screen with the order id. The nested list is rebuilt
 * on each bind with a ShopOrderItemAdapter that hides the divider under its last goods row.
 */
package com.brimelor.rediodramas.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelor.rediodrama.lib.util.NumberUtils;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.shop.OrderDetailActivity;
import com.brimelor.rediodramas.bean.OrderListResult;

import java.util.List;

public class OrderAdapter extends ComAdapter<OrderListResult.Order> {

    public OrderAdapter(Context mContext, int layoutId, List<OrderListResult.Order> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, OrderListResult.Order bean) {
        holder.setText(R.id.tv_order_no, String.format("订单编号：%s", bean.getOrderNo()));
        holder.setText(R.id.tv_create_time, bean.getCreateTime());
        holder.setText(R.id.tv_status, getOrderStatusStr(bean.getState()));
        holder.setOnLongClickListener(R.id.tv_order_no, v -> {
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // A null or empty order number is copied as an empty string instead.
            cm.setText(TextUtils.isEmpty(bean.getOrderNo()) ? "": bean.getOrderNo());
            Toast.makeText(mContext, "订单编号复制成功", Toast.LENGTH_SHORT).show();
            // Returning false leaves the long press unconsumed, so other long-click handling on
            // the view can still run after the copy.
            return false;
        });
        TextView tvSubtotal = holder.getView(R.id.tv_subtotal);
        // For 3 items the text starts "共 3 件" followed by the subtotal label, the currency sign
        // and the total as NumberUtils formats it; %d needs getNum to return an integer type.
        String subtotalStr = String.format("共 %d 件   商品小计：￥%s",
                bean.getNum(), NumberUtils.decimalFormat(bean.getTotal()));
        SpannableString subtotalSpan = new SpannableString(subtotalStr);
        // The first span runs from index 1 up to the index of "件", so for "共 3 件" it covers
        // indices 1 to 4, the count and its surrounding spaces. The second span colours from the
        // currency sign to the end, covering the price.
        subtotalSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ff426e)),
                1, subtotalStr.indexOf("件"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        subtotalSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ff426e)),
                subtotalStr.indexOf("￥"), subtotalStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSubtotal.setText(subtotalSpan);
        RecyclerView rvList = holder.getView(R.id.rv_list_item);
        // pass touches on the inner list through to the item so the item click still fires
        rvList.setOnTouchListener((v, event) -> holder.itemView.onTouchEvent(event));
        // A new layout manager and nested adapter are attached on every bind, so a recycled card's
        // inner list always shows the goods of the order now bound.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        rvList.setLayoutManager(mLinearLayoutManager);
        ShopOrderItemAdapter goodsItemAdapter = new ShopOrderItemAdapter(mContext, R.layout.adapter_order_item,
                bean.getDetails());
        // Suppresses the divider below the last goods row inside the card; other rows keep theirs.
        goodsItemAdapter.setShowLastLine(false);
        rvList.setAdapter(goodsItemAdapter);
        holder.itemView.setOnClickListener(view -> OrderDetailActivity.actionStart(mContext, bean.getId()));
    }

    /**
     * Same mapping as the logistics rows: state codes 1 to 8 give status labels, and anything else
     * gives an empty string.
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
