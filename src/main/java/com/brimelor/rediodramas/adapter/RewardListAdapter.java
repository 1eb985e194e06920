/*
 * Binds ranking rows for a reward list: rank number, circular avatar, nickname and a count label
 * prefixed by a configurable type word.
 */
package com.brimelor.rediodramas.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.bean.AwardBean;

import java.util.List;

public class RewardListAdapter extends ComAdapter<AwardBean> {

    /**
     * Prefix for the count label, defaulting to the reward word; setType only affects rows bound
     * after the change.
     */
    private String type = "打赏";

    public RewardListAdapter(Context mContext, int layoutId, List<AwardBean> mData) {
        super(mContext, layoutId, mData);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void convert(ComHolder holder, AwardBean bean) {
        // The rank is position plus one, so the first row shows 1.
        holder.setText(R.id.tv_index, String.valueOf(holder.getAbsoluteAdapterPosition() + 1));
        Glide.with(mContext).load(StringUtil.checkUrlProfix(bean.getHeadImg())).circleCrop()
                .placeholder(R.mipmap.ic_default_circle_head)
                .error(R.mipmap.ic_default_circle_head)
                .into((ImageView) holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_nick_name, bean.getNickName());
        // For a total of 12 with the default type this gives "打赏：12" with a full-width colon; %d
        // needs getTotal to return an integer type.
        holder.setText(R.id.tv_reward_count, String.format("%s：%d", type, bean.getTotal()));
    }
}
