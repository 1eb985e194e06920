/*
 * Shows drama or music entries as a cover and title, and routes each tap by the item's category
 * and by the source label set through setFrom.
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

public class HomeTypeFiveAdapter extends ComAdapter<DramaBean> {

    /**
     * Set by the host after construction and read only when a row is tapped; a null value behaves
     * like any label other than "studio".
     */
    private String from;

    public HomeTypeFiveAdapter(Context mContext, int layoutRes, List<DramaBean> mData) {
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
            // Categories are compared ignoring case, so "Drama" and "MUSIC" match; any other
            // category leaves the tap without effect.
            if ("drama".equalsIgnoreCase(it.getCategory())) {
                if ("studio".equals(from)) {
                    DramaDetailActivity.actionStart(mContext, it.getId());
                } else {
                    DramaDetailActivity.actionStart(mContext, it.getRadioId());
                }
            } else if ("music".equalsIgnoreCase(it.getCategory())) {
                DramaPlayerActivity.actionStart(mContext, it, 0, 0);
            }
        });
    }
}
