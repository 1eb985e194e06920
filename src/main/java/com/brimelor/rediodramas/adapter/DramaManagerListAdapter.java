/*
 * Lists dramas on a works-management screen, where the constructor's worksType decides which row
 * controls appear. Types 1 and 2 enable gifting and hide the author strip, and only type 1 can
 * show the exchange button, and then only for items that allow exchange. A successful gift lowers
 * the item's remaining send count in place and re-binds the list. An exchange tap is passed out by
 * position to the listener set through setOnExChangeListener.
 */
package com.brimelor.rediodramas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.brimelor.rediodrama.lib.util.NumberUtils;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.home.DramaDetailActivity;
import com.brimelor.rediodramas.activity.mine.GiveDramaDialogFragment;
import com.brimelor.rediodramas.bean.DramaBean;

import java.util.List;

public class DramaManagerListAdapter extends ComAdapter<DramaBean> {

    private int worksType;
    private boolean isCanGive;

    public DramaManagerListAdapter(Context mContext, int layoutRes, List<DramaBean> mData, int worksType) {
        super(mContext, layoutRes, mData);
        this.worksType = worksType;
        // Any worksType other than 1 or 2, such as 0, turns gifting off and shows the bottom
        // author strip.
        isCanGive = worksType == 1 || worksType == 2;
    }

    @Override
    public void convert(ComHolder holder, DramaBean it) {
        Glide.with(mContext)
                .load(StringUtil.checkUrlProfix(it.getRadioImg()))
                .into((ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_radio_drama_name, it.getRadioDramaName());
        // Only object type 2 shows the second name; the GONE branch keeps recycled rows from
        // showing stale text.
        if (it.getObjectType() == 2) {
            holder.setVisible(R.id.tv_drama_name, View.VISIBLE);
            holder.setText(R.id.tv_drama_name, it.getDramaName());
        } else {
            holder.setVisible(R.id.tv_drama_name, View.GONE);
        }
        // Shown as one more than the stored remaining count: stored 0 displays 1份, stored 2
        // displays 3份.
        holder.setText(R.id.tv_left_send_num, String.format("%d份", it.getLeftSendNum() + 1));
        holder.setText(R.id.tv_content, it.getIntroduction());
        // The else branch clears the text so a recycled view does not keep the previous item's
        // update text when this item has no latest name.
        if (!TextUtils.isEmpty(it.getLatestName())) {
            holder.setText(R.id.tv_update, "更新至" + it.getLatestName());
        } else {
            holder.setText(R.id.tv_update, "");
        }
        holder.setText(R.id.tv_play_count, NumberUtils.longToStr(it.getListenedCount()));
        holder.setText(R.id.tv_love_count, NumberUtils.longToStr(it.getChaseCount()));
        if (worksType == 1 && it.isCanExchange()) {
            holder.setVisible(R.id.tv_exchange, View.VISIBLE);
        } else {
            holder.setVisible(R.id.tv_exchange, View.GONE);
        }
        // With the same plus-one count, the give button needs a stored remaining count of at least
        // 1; stored 0 shows 1份 but no button.
        if (isCanGive && it.getLeftSendNum() + 1 > 1) {
            holder.setVisible(R.id.tv_give, View.VISIBLE);
        } else {
            holder.setVisible(R.id.tv_give, View.GONE);
        }
        if (!isCanGive) {
            holder.setVisible(R.id.rl_bottom, View.VISIBLE);
            Glide.with(mContext).load(StringUtil.checkUrlProfix(it.getHeadImg()))
                    .circleCrop()
                    .placeholder(R.mipmap.ic_default_circle_head)
                    .error(R.mipmap.ic_default_circle_head)
                    .into((ImageView) holder.getView(R.id.iv_head));

            holder.setText(R.id.tv_nick_name, it.getNickName());
            holder.setText(R.id.tv_create_time, it.getCreateTime());
        } else {
            holder.setVisible(R.id.rl_bottom, View.GONE);
        }
        holder.setOnItemClickListener(view -> DramaDetailActivity.actionStart(mContext, it.getRadioId()));
        holder.setOnClickListener(R.id.tv_give, view -> {
            GiveDramaDialogFragment dialog = GiveDramaDialogFragment.newInstance(it);
            // Requires the adapter's context to be a FragmentActivity, or the cast throws
            // ClassCastException.
            dialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), GiveDramaDialogFragment.class.getSimpleName());
            dialog.setOnGiveSuccessListener(() -> {
                // Decrementing the bean and re-binding all rows updates the count and the button
                // together: stored 1 becomes 0, which shows 1份 and hides the button.
                it.setLeftSendNum(it.getLeftSendNum() - 1);
                notifyDataSetChanged();
            });
        });
        holder.setOnClickListener(R.id.tv_exchange, view -> {
            if (onExChangeListener != null) {
                // The position is read at tap time; with no listener set, the tap does nothing.
                onExChangeListener.onExchange(holder.getAbsoluteAdapterPosition());
            }
        });
    }

    private OnExChangeListener onExChangeListener;

    public void setOnExChangeListener(OnExChangeListener onExChangeListener) {
        this.onExChangeListener = onExChangeListener;
    }

    public interface OnExChangeListener {
        void onExchange(int position);
    }
}
