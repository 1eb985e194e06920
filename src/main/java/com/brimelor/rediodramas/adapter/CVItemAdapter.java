/*
 * Binds each CVBean into a list row: circular head image, nickname, works and fan counts,
 * signature, and a click that opens CVDetailActivity with the bean's id. Each count is formatted
 * as a number followed by a Chinese unit. Only the number is coloured, using a span that runs from
 * the start up to the first character of the unit.
 */
package com.brimelor.rediodramas.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.mine.CVDetailActivity;
import com.brimelor.rediodramas.bean.CVBean;

import java.util.List;

/**
 * @Description: 配音item
 */
public class CVItemAdapter extends ComAdapter<CVBean> {

    public CVItemAdapter(Context mContext, int layoutId, List<CVBean> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, CVBean bean) {
        // checkUrlProfix normalises the head image URL. Because the placeholder and error image
        // are the same default circle head, a failed load looks like a not-yet-loaded one.
        Glide.with(mContext)
                .load(StringUtil.checkUrlProfix(bean.getHeadImg()))
                .circleCrop()
                .placeholder(R.mipmap.ic_default_circle_head)
                .error(R.mipmap.ic_default_circle_head)
                .into((ImageView) holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_name,bean.getNickName());

        TextView tvWorksCount = holder.getView(R.id.tv_works_count);
        // For example, a count of 12 gives "12声音", where indexOf("声") is 2, so the span covers
        // [0,2), the digits "12".
        String worksStr = String.format("%d声音",bean.getWorksCount());
        SpannableString worksCount = new SpannableString(worksStr);
        worksCount.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_fce237)),0,worksStr.indexOf("声"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvWorksCount.setText(worksCount);

        TextView tvAttentionCount = holder.getView(R.id.tv_attention_count);
        // For example, 350 gives "350粉丝", where indexOf("粉") is 3, so the highlighted span is
        // "350".
        String attentionStr = String.format("%d粉丝",bean.getAttentionCount());
        SpannableString attentionCount = new SpannableString(attentionStr);
        attentionCount.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_fce237)),0,attentionStr.indexOf("粉"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAttentionCount.setText(attentionCount);

        holder.setText(R.id.tv_intro,bean.getSign());

        // Tapping anywhere on the row opens the detail screen for this CV.
        holder.setOnItemClickListener(v -> CVDetailActivity.actionStart(mContext,bean.getId()));
    }
}
