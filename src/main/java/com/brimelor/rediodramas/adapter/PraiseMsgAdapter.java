/*
 * Binds like-notification rows showing the liker's nickname followed by a fixed "liked you"
 * phrase, the time, content, drama name and a circular avatar. Row taps forward the adapter
 * position to the inherited item listener.
 */
package com.brimelor.rediodramas.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.bean.MsgListResult;

import java.util.List;

public class PraiseMsgAdapter extends ComAdapter<MsgListResult.Message> {

    public PraiseMsgAdapter(Context mContext, int layoutId, List<MsgListResult.Message> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, MsgListResult.Message bean) {
        holder.setText(R.id.tv_nick_name,
                StringUtil.getNullStr(bean.getNickName()) + " 赞了你");
        holder.setText(R.id.tv_create_time, bean.getCreateTime());
        holder.setText(R.id.tv_content, bean.getContent());
        holder.setText(R.id.tv_drama_name, bean.getDramaName());
        // The avatar is circle-cropped, and the default head image shows both while loading and
        // when the load fails.
        Glide.with(mContext).load(StringUtil.checkUrlProfix(bean.getHeadImg())).circleCrop()
                .placeholder(R.mipmap.ic_default_circle_head)
                .error(R.mipmap.ic_default_circle_head)
                .into((ImageView) holder.getView(R.id.iv_head));
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(holder.getAbsoluteAdapterPosition());
            }
        });
    }
}
