/*
 * Binds official notice rows with content text, creation time and a state-dependent background,
 * and forwards row taps as adapter positions to the inherited item listener.
 */
package com.brimelor.rediodramas.adapter;

import android.content.Context;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.bean.MsgListResult;

import java.util.List;

public class OfficialMsgAdapter extends ComAdapter<MsgListResult.Message> {

    public OfficialMsgAdapter(Context mContext, int layoutId, List<MsgListResult.Message> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, MsgListResult.Message bean) {
        holder.setText(R.id.tv_msg_content, bean.getContent());
        holder.setText(R.id.tv_create_time, bean.getCreateTime());
        // State 2 selects the first background and every other state the second, matching the rule
        // used for logistics message rows.
        if (bean.getState() == 2) {
            holder.setBackground(R.id.ll_root, R.drawable.shape_rectangle_radius6_ffeff3);
        } else {
            holder.setBackground(R.id.ll_root, R.drawable.shape_rectangle_radius6_f6f6f6);
        }
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(holder.getAbsoluteAdapterPosition());
            }
        });
    }
}
