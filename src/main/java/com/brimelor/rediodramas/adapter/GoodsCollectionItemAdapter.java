/*
 * Binds each shop goods item to a row showing its main image and name, and opens the goods detail
 * screen with the item's id when the row is tapped.
 */
package com.brimelor.rediodramas.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.shop.ShopGoodsDetailActivity;
import com.brimelor.rediodramas.bean.ShopGoods;

import java.util.List;

public class GoodsCollectionItemAdapter extends ComAdapter<ShopGoods> {

    public GoodsCollectionItemAdapter(Context mContext, int layoutRes, List<ShopGoods> mData) {
        super(mContext, layoutRes, mData);
    }

    @Override
    public void convert(ComHolder holder, ShopGoods it) {
        Glide.with(mContext)
                .load(StringUtil.checkUrlProfix(it.getMainImg()))
                .into((ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_name, it.getGoodsName());
        // The lambda captures this item, so each rebind replaces the handler with one for the
        // current goods.
        holder.setOnItemClickListener(view -> ShopGoodsDetailActivity.actionStart(mContext, it.getId()));
    }
}
