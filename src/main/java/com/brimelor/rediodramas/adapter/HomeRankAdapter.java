/*
 * Shows ranked dramas with cover, title, introduction and latest-episode text, numbers each row in
 * a custom asset font, and opens the drama detail by the item's id on tap.
 */
package com.brimelor.rediodramas.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.home.DramaDetailActivity;
import com.brimelor.rediodramas.bean.DramaBean;

import java.util.List;

public class HomeRankAdapter extends ComAdapter<DramaBean> {

    private Typeface typeface;

    public HomeRankAdapter(Context mContext, int layoutRes, List<DramaBean> mData) {
        super(mContext, layoutRes, mData);
        // Loaded once per adapter from the app's assets and reused for every row's rank label,
        // instead of reading the font on each bind.
        typeface = Typeface.createFromAsset(mContext.getAssets(), "drama.otf");
    }

    @Override
    public void convert(ComHolder holder, DramaBean it) {
        Glide.with(mContext)
                .load(StringUtil.checkUrlProfix(it.getRadioImg()))
                .into((ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_title, it.getRadioDramaName());
        holder.setText(R.id.tv_content, it.getIntroduction());
        // An item without a latest name clears any update text left on a recycled row.
        if (!TextUtils.isEmpty(it.getLatestName())) {
            holder.setText(R.id.tv_update, "更新至" + it.getLatestName());
        } else {
            holder.setText(R.id.tv_update, "");
        }
        TextView tvRank = holder.getView(R.id.tv_rank);
        tvRank.setTypeface(typeface);
        // The rank number is the adapter position plus 4, so position 0 shows 4 and position 2
        // shows 6; it is read at bind time, so a row is renumbered only when it is re-bound.
        tvRank.setText(String.valueOf(holder.getAbsoluteAdapterPosition() + 4));
        holder.setOnItemClickListener(view -> DramaDetailActivity.actionStart(mContext, it.getId()));
    }
}
