/*
 * Shows a drama's grid-style cover, name and introduction, and opens its detail on tap using an id
 * chosen by the source label set through setFrom.
 */
package com.brimelor.rediodramas.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.home.DramaDetailActivity;
import com.brimelor.rediodramas.bean.DramaBean;

import java.util.List;

public class HomeTypeThreeAdapter extends ComAdapter<DramaBean> {

    private String from;

    public HomeTypeThreeAdapter(Context mContext, int layoutRes, List<DramaBean> mData) {
        super(mContext, layoutRes, mData);
    }

    public void setFrom(String from) {
        this.from = from;
    }

    @Override
    public void convert(ComHolder holder, DramaBean it) {
        Glide.with(mContext)
                .load(StringUtil.checkUrlProfix(it.getRadioGridImg()))
                .into((ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_drama_name, it.getRadioDramaName());
        holder.setText(R.id.tv_introduction, it.getIntroduction());

        holder.setOnItemClickListener(view -> {
            // Only the "chase" source uses the item's id; any other label, or none set, uses
            // radioId, and the label is read at tap time, so a later setFrom still applies.
            if ("chase".equals(from)) {
                DramaDetailActivity.actionStart(mContext, it.getId());
            } else {
                DramaDetailActivity.actionStart(mContext, it.getRadioId());
            }
        });
    }
}
