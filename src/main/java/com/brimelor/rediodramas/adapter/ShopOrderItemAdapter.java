/*
 * Binds goods rows inside an order with image, name, formatted price and quantity. A divider
 * line's visibility depends on the row's position and the isShowLastLine flag.
 */
package com.brimelor.rediodramas.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brimelor.rediodrama.lib.util.NumberUtils;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.bean.ShopGoods;

import java.util.List;

public class ShopOrderItemAdapter extends ComAdapter<ShopGoods> {

    /**
     * True by default; when false, the row at the last index of mData has its divider hidden.
     */
    private boolean isShowLastLine = true;

    public ShopOrderItemAdapter(Context mContext, int layoutId, List<ShopGoods> mData) {
        super(mContext, layoutId, mData);
    }

    public void setShowLastLine(boolean showLastLine) {
        isShowLastLine = showLastLine;
    }

    @Override
    public void convert(ComHolder holder, ShopGoods bean) {
        Glide.with(mContext).load(StringUtil.checkUrlProfix(bean.getMainImg()))
                .into((ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_name, bean.getGoodsName());
        holder.setText(R.id.tv_price, "￥" + NumberUtils.decimalFormat(bean.getFee()));
        holder.setText(R.id.tv_count, String.format("X %d", bean.getNum()));
        // Both branches set visibility explicitly so a recycled row that was once last gets its
        // divider back. With three goods and the flag off, positions 0 and 1 show the line and
        // position 2 hides it.
        if (!isShowLastLine && mData.size() - 1 == holder.getAbsoluteAdapterPosition()) {
            holder.setVisible(R.id.view_line, View.GONE);
        } else {
            holder.setVisible(R.id.view_line, View.VISIBLE);
        }
    }
}
