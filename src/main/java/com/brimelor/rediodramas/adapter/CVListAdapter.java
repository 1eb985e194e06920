/*
 * Binds CVBeans into rows that carry a follow toggle. An attention value of 2 shows the followed
 * label on a grey background; null or any other value shows "+ 关注" on a gradient. Tapping the
 * toggle posts to v1/action/attention through the hosting BaseActivity, so mContext must be one.
 * On success the bean's attention is flipped locally, only that row is rebound, and a UserMsg is
 * posted on EventBus. Tapping the row opens CVDetailActivity.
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
import com.brimelor.rediodramas.activity.mine.CVDetailActivity;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.bean.CVBean;
import com.brimelor.rediodramas.event.UserMsg;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 配音列表
 */
public class CVListAdapter extends ComAdapter<CVBean> {

    public CVListAdapter(Context mContext, int layoutId, List<CVBean> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, CVBean bean) {
        Glide.with(mContext)
                .load(StringUtil.checkUrlProfix(bean.getHeadImg()))
                .circleCrop()
                .placeholder(R.mipmap.ic_default_circle_head)
                .error(R.mipmap.ic_default_circle_head)
                .into((ImageView) holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_nick_name,bean.getNickName());

        TextView focus = holder.getView(R.id.tv_focus);
        // Checking for null first avoids unboxing a null Integer in the comparison.
        if(null!=bean.getAttention()&&bean.getAttention()==2){
            focus.setText("已关注");
            focus.setBackgroundResource(R.drawable.shape_rectangle_radius25_eeeeee);
        }else {
            focus.setText("+ 关注");
            focus.setBackgroundResource(R.drawable.shape_rectangle_gradient_radius25_fccf00);
        }
        // The text colour is the same in both states, so it is set once after the branch.
        focus.setTextColor(mContext.getResources().getColor(R.color.color_26292a));
        focus.setOnClickListener(v -> {
            Map<String, Object> param = new HashMap<>();
            // The action type comes from the current state: 2 sends 2, while null or any other
            // value sends 1.
            param.put("actionType", (null == bean.getAttention() || bean.getAttention() != 2) ? 1 : 2);
            param.put("objType", "cv");
            param.put("relativeId", bean.getId());
            ((BaseActivity) mContext).doPost("v1/action/attention", param,
                    false, new SimpleHttpListener<BaseResultBean>() {

                        @Override
                        public void onSucceed(BaseResultBean result) {
                            // Flips the state locally instead of reloading: null or 1 becomes 2,
                            // and any other value, including 2, becomes 1.
                            bean.setAttention((null == bean.getAttention() || bean.getAttention() == 1) ? 2 : 1);
                            // Rebinds only the row at the holder's position when the response
                            // arrives, not the whole list.
                            notifyItemChanged(holder.getAbsoluteAdapterPosition());

                            // Lets other screens that show user data refresh after a follow
                            // change.
                            EventBus.getDefault().post(new UserMsg());
                        }
                    });

        });

        holder.setOnItemClickListener(v -> CVDetailActivity.actionStart(mContext,bean.getId()));
    }
}
