/*
 * Binds logistics message rows with creation time, plus the title and image of the first goods
 * entry when the message carries any. The background is chosen by message state, and tapping a row
 * passes its adapter position to the inherited item listener.
 */
package com.brimelor.rediodramas.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.bean.MsgListResult;
import com.brimelor.rediodramas.bean.ShopGoods;

import java.util.List;

public class LogisticsMsgAdapter extends ComAdapter<MsgListResult.Message> {

    public LogisticsMsgAdapter(Context mContext, int layoutId, List<MsgListResult.Message> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, MsgListResult.Message bean) {
        holder.setText(R.id.tv_create_time, bean.getCreateTime());
        List<ShopGoods> goodsList = bean.getDetails();
        // With a null or empty details list the title and image views are not set at all for that
        // row; only the first goods entry is ever shown.
        if (goodsList != null && !goodsList.isEmpty()) {
            holder.setText(R.id.tv_goods_title, goodsList.get(0).getGoodsName());
            Glide.with(mContext).load(StringUtil.checkUrlProfix(goodsList.get(0).getMainImg()))
                    .into((ImageView) holder.getView(R.id.iv_img));
        }
        // State 2 selects one background and every other state the other, the same rule the
        // official message rows use.
        if (bean.getState() == 2) {
            holder.setBackground(R.id.ll_root, R.drawable.shape_rectangle_radius6_ffeff3);
        } else {
            holder.setBackground(R.id.ll_root, R.drawable.shape_rectangle_radius6_f6f6f6);
        }
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(holder.getAbsoluteAdapterPosition());
            }
        });
    }
}
