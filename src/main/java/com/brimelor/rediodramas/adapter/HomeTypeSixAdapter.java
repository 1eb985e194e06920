/*
 * Shows a cover and title per drama item, and on tap either plays the item in the player screen or
 * opens the drama detail, depending on the source label set through setFrom.
 */
package com.brimelor.rediodramas.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.home.DramaDetailActivity;
import com.brimelor.rediodramas.activity.player.activity.DramaPlayerActivity;
import com.brimelor.rediodramas.bean.DramaBean;

import java.util.List;

public class HomeTypeSixAdapter extends ComAdapter<DramaBean> {

    private String from;

    public HomeTypeSixAdapter(Context mContext, int layoutRes, List<DramaBean> mData) {
        super(mContext, layoutRes, mData);
    }

    public void setFrom(String from) {
        this.from = from;
    }

    @Override
    public void convert(ComHolder holder, DramaBean it) {
        Glide.with(mContext)
                .load(StringUtil.checkUrlProfix(it.getRadioImg()))
                .into((ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_title, it.getRadioDramaName());
        holder.setOnItemClickListener(view -> {
            if ("music".equals(from)) {
                // For the "music" source the item's id is copied into radioId on the bean itself
                // before it is handed to the player, so the change stays in the list data.
                it.setRadioId(it.getId());
                DramaPlayerActivity.actionStart(mContext, it, 0, 0);
            } else {
                DramaDetailActivity.actionStart(mContext, it.getRadioId());
            }
        });
    }
}
