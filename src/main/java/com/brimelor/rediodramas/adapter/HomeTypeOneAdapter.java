/*
 * Shows dramas with cover, title, introduction, latest-episode text, and play and follow counts,
 * adjusting the layout and the tap target by the source label set through setFrom.
 */
package com.brimelor.rediodramas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brimelor.rediodrama.lib.util.NumberUtils;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.home.DramaDetailActivity;
import com.brimelor.rediodramas.bean.DramaBean;

import java.util.List;

public class HomeTypeOneAdapter extends ComAdapter<DramaBean> {

    /**
     * Read at bind time for the counts row and at tap time for navigation, so setting it after
     * binding affects only taps until rows are re-bound.
     */
    private String from;

    public HomeTypeOneAdapter(Context mContext, int layoutRes, List<DramaBean> mData) {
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
        // The "index" source hides the counts row, and any other label, including null, shows it;
        // both branches run so recycled rows never keep the other state.
        if ("index".equals(from)) {
            holder.setVisible(R.id.rl_count, View.GONE);
        } else {
            holder.setVisible(R.id.rl_count, View.VISIBLE);
        }
        holder.setText(R.id.tv_title, it.getRadioDramaName());
        holder.setText(R.id.tv_content, it.getIntroduction());
        // An item without a latest name clears any update text left on a recycled row.
        if (!TextUtils.isEmpty(it.getLatestName())) {
            holder.setText(R.id.tv_update, "更新至" + it.getLatestName());
        } else {
            holder.setText(R.id.tv_update, "");
        }
        holder.setText(R.id.tv_play_count, NumberUtils.longToStr(it.getListenedCount()));
        holder.setText(R.id.tv_love_count, NumberUtils.longToStr(it.getChaseCount()));
        holder.setOnItemClickListener(view -> {
            // The "studio" and "index" sources open the detail by the item's id; every other
            // source, null included, opens it by radioId.
            if ("studio".equals(from) || "index".equals(from)) {
                DramaDetailActivity.actionStart(mContext, it.getId());
            } else {
                DramaDetailActivity.actionStart(mContext, it.getRadioId());
            }
        });
    }
}
