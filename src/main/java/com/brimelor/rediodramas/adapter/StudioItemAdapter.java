/*
 * Binds a studio card with a circular studio image, name and introduction, and with works and
 * follower counts in which only the number is coloured. Tapping the card opens the studio detail
 * screen with the studio id.
 */
package com.brimelor.rediodramas.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.mine.StudioDetailActivity;
import com.brimelor.rediodramas.bean.StudioBean;

import java.util.List;

public class StudioItemAdapter extends ComAdapter<StudioBean> {

    public StudioItemAdapter(Context mContext, int layoutId, List<StudioBean> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, StudioBean bean) {
        Glide.with(mContext).load(StringUtil.checkUrlProfix(bean.getStudioImg())).circleCrop()
                .placeholder(R.mipmap.ic_default_circle_head)
                .error(R.mipmap.ic_default_circle_head)
                .into((ImageView) holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_name, bean.getStudioName());
        TextView tvWorksCount = holder.getView(R.id.tv_works_count);
        // For 12 works the text is "12作品"; indexOf finds the suffix at index 2, so the span covers
        // indices 0 to 2, exactly the digits. %d needs getWorksCount to return an integer type.
        String worksCountStr = String.format("%d作品", bean.getWorksCount());
        SpannableString spannableString = new SpannableString(worksCountStr);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_fce237)),
                0, worksCountStr.indexOf("作"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvWorksCount.setText(spannableString);
        TextView tvAttentionCount = holder.getView(R.id.tv_attention_count);
        // Same pattern for followers: with 340 the text is "340粉丝" and the span covers indices 0
        // to 3, the digits only.
        String attentionCountStr = String.format("%d粉丝", bean.getAttentionCount());
        SpannableString attentionCountSpan = new SpannableString(attentionCountStr);
        attentionCountSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_fce237)),
                0, attentionCountStr.indexOf("粉"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAttentionCount.setText(attentionCountSpan);
        holder.setText(R.id.tv_intro, bean.getIntroduction());
        holder.setOnItemClickListener(view -> StudioDetailActivity.actionStart(mContext, bean.getId()));
    }
}
