/*
 * Binds each drama entry to a list row: it loads the cover with Glide from the address returned by
 * StringUtil.checkUrlProfix, fills in the title, the introduction and the latest-episode line, and
 * opens that drama's detail screen on tap.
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

public class TimeTableAdapter extends ComAdapter<DramaBean> {

    public TimeTableAdapter(Context mContext, int layoutId, List<DramaBean> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, DramaBean bean) {
        Glide.with(mContext)
                .load(StringUtil.checkUrlProfix(bean.getRadioImg()))
                .into((ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_title,bean.getRadioDramaName());
        holder.setText(R.id.tv_content,bean.getIntroduction());
        holder.setText(R.id.tv_update,"更新至"+bean.getLatestName());
        // The listener is set again on each bind with this row's bean captured, so the drama
        // opened is the one last bound to the row.
        holder.setOnItemClickListener(view -> {
            DramaDetailActivity.actionStart(mContext,bean.getRadioId());
        });
    }
}
