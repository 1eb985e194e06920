/*
 * Binds a goods tile with image, name and formatted price, and opens the goods detail screen with
 * the bound goods id when tapped.
 */
package com.brimelor.rediodramas.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brimelor.rediodrama.lib.util.NumberUtils;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.shop.ShopGoodsDetailActivity;
import com.brimelor.rediodramas.bean.ShopGoods;

import java.util.List;

public class ShopGoodsItemAdapter extends ComAdapter<ShopGoods> {

    public ShopGoodsItemAdapter(Context mContext, int layoutId, List<ShopGoods> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, ShopGoods bean) {
        Glide.with(mContext).load(StringUtil.checkUrlProfix(bean.getMainImg()))
                .into((ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_name, bean.getGoodsName());
        holder.setText(R.id.tv_price, "￥" + NumberUtils.decimalFormat(bean.getFee()));
        holder.itemView.setOnClickListener(view -> ShopGoodsDetailActivity.actionStart(mContext, bean.getId()));
    }
}
