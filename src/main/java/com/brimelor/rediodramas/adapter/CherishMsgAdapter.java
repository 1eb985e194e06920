/*
 * Binds each liked-comment entry as its comment text plus a circular head image, falling back to a
 * default avatar.
 */
package com.brimelor.rediodramas.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.bean.CherishCommentResult;

import java.util.List;

/**
 * @Description: 被点赞消息
 */
public class CherishMsgAdapter extends ComAdapter<CherishCommentResult.CherishCommentInfo> {

    public CherishMsgAdapter(Context mContext, int layoutId, List<CherishCommentResult.CherishCommentInfo> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, CherishCommentResult.CherishCommentInfo bean) {

        // Reads the public fields of CherishCommentInfo directly rather than through getters.
        holder.setText(R.id.tv_comment, bean.comment);

        Glide.with(mContext)
                .load(StringUtil.checkUrlProfix(bean.headImg))
                .circleCrop()
                .placeholder(R.mipmap.ic_default_circle_head)
                .error(R.mipmap.ic_default_circle_head)
                .into((ImageView) holder.getView(R.id.cv_head_img));

    }
}
