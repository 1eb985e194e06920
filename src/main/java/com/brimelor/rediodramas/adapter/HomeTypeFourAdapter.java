/*
 * Shows voice actors with avatar, nickname and a follow toggle, and opens the actor detail screen
 * by cvId when the row is tapped. Tapping the toggle posts a follow or unfollow request through
 * the hosting MainActivity. On success the item's attention flag is flipped, only that row is
 * re-bound, and a UserMsg event is posted on the default EventBus.
 */
package com.brimelor.rediodramas.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.MainActivity;
import com.brimelor.rediodramas.activity.mine.CVDetailActivity;
import com.brimelor.rediodramas.bean.DramaBean;
import com.brimelor.rediodramas.event.UserMsg;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class HomeTypeFourAdapter extends ComAdapter<DramaBean> {

    public HomeTypeFourAdapter(Context mContext, int layoutRes, List<DramaBean> mData) {
        super(mContext, layoutRes, mData);
    }

    @Override
    public void convert(ComHolder holder, DramaBean it) {
        // The circular default head shows while the avatar loads and when the load fails.
        Glide.with(mContext).load(StringUtil.checkUrlProfix(it.getHeadImg()))
                .circleCrop()
                .placeholder(R.mipmap.ic_default_circle_head)
                .error(R.mipmap.ic_default_circle_head)
                .into((ImageView) holder.getView(R.id.iv_head));

        holder.setText(R.id.tv_nick_name, it.getNickName());
        TextView tvFocus = holder.getView(R.id.tv_focus);
        // A null attention value is shown as not followed, matching the click handler's null
        // checks.
        if (it.getAttention() != null && it.getAttention() == 2) {
            tvFocus.setText("已关注");
            tvFocus.setBackgroundResource(R.drawable.shape_rectangle_radius25_eeeeee);
        } else {
            tvFocus.setText("+ 关注");
            tvFocus.setBackgroundResource(R.drawable.shape_rectangle_gradient_radius25_fccf00);
        }
        tvFocus.setTextColor(mContext.getResources().getColor(R.color.color_26292a));
        tvFocus.setOnClickListener(view -> {
            Map<String, Object> params = new HashMap<>();
            // Action type 2 is sent when the item is currently followed (attention 2), and 1
            // otherwise, including when attention is null.
            params.put("actionType", it.getAttention() != null && it.getAttention() == 2 ? 2 : 1);
            params.put("objType", "cv");
            params.put("relativeId", it.getCvId());
            ((MainActivity) Objects.requireNonNull(mContext)).doPost("v1/action/attention", params, false, new SimpleHttpListener<BaseResultBean>() {
                @Override
                public void onSucceed(BaseResultBean result) {
                    // The local flag flips only after the server reports success: null or 1
                    // becomes 2, and any other value becomes 1, which also switches the label and
                    // background on re-bind.
                    it.setAttention(it.getAttention() == null || it.getAttention() == 1 ? 2 : 1);
                    // The position is taken when the response arrives, so the refresh targets the
                    // row's place in the list at that moment.
                    HomeTypeFourAdapter.this.notifyItemChanged(holder.getAbsoluteAdapterPosition());
                    EventBus.getDefault().post(new UserMsg());
                }
            });
        });
        holder.setOnItemClickListener(view -> CVDetailActivity.actionStart(mContext, it.getCvId()));
    }
}
