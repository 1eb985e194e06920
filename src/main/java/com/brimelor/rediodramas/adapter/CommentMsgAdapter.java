/*
 * Binds reply-message rows: the replier's name, time and text, the replied-to text and its time,
 * the drama name and a head image. The getState value picks between two backgrounds. The reply
 * icon opens a CommonCommentDialog, and the submitted text goes to sendComment, which posts to
 * v1/comment with ids copied from the message. On success it shows a toast, posts a MessageEvent
 * and rebinds all rows. mContext must be a CommentMsgListActivity, since it is cast both to
 * FragmentActivity and to that class.
 */
package com.brimelor.rediodramas.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.mine.msg.CommentMsgListActivity;
import com.brimelor.rediodramas.bean.MsgListResult;
import com.brimelor.rediodramas.event.MessageEvent;
import com.brimelor.rediodramas.view.CommonCommentDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 评论回复消息
 */
public class CommentMsgAdapter extends ComAdapter<MsgListResult.Message> {

    public CommentMsgAdapter(Context mContext, int layoutId, List<MsgListResult.Message> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, MsgListResult.Message bean) {
        holder.setText(R.id.tv_cnick_name, bean.getCnickName());
        holder.setText(R.id.tv_create_time, bean.getCreateTime());
        holder.setText(R.id.tv_content, bean.getContent());
        holder.setText(R.id.tv_nick_name, bean.getNickName());
        holder.setText(R.id.tv_replied_content_time, bean.getRepliedContentTime());
        holder.setText(R.id.tv_replied_content, bean.getRepliedContent());
        holder.setText(R.id.tv_drama_name, bean.getDramaName());

        Glide.with(mContext)
                .load(StringUtil.checkUrlProfix(bean.getcHeadImg()))
                .circleCrop()
                .placeholder(R.mipmap.ic_default_circle_head)
                .error(R.mipmap.ic_default_circle_head)
                .into((ImageView) holder.getView(R.id.iv_chead));
        // A state of exactly 2 gets the tinted background, and every other value gets the grey
        // one.
        if (bean.getState() == 2) {
            holder.setBackground(R.id.ll_root, R.drawable.shape_rectangle_radius6_ffeff3);
        } else {
            holder.setBackground(R.id.ll_root, R.drawable.shape_rectangle_radius6_f6f6f6);
        }

        holder.setOnClickListener(R.id.iv_comment, v -> {
            // The dialog is shown through the activity's fragment manager, tagged with its class's
            // simple name.
            new CommonCommentDialog("回复：", content -> sendComment(content, bean)).show(((FragmentActivity) mContext).getSupportFragmentManager(), CommonCommentDialog.class.getSimpleName());
        });
        holder.itemView.setOnClickListener(view -> {
            // The position is read at click time, so it reflects any moves made after binding.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(holder.getAbsoluteAdapterPosition());
        });

    }

    /**
     * Builds the reply from fields of the message being answered, so the new comment attaches to
     * the same object and thread.
     */
    private void sendComment(String comment, MsgListResult.Message info) {
        Map<String, Object> map = new HashMap<>();
        map.put("category", info.getCategory());
        map.put("content", comment);
        map.put("parentId", info.getParentId());//评论的广播剧id或片段id
        map.put("relativedSecondId", info.getRelativedSecondId());
        map.put("relativedIds", info.getRelativedId());
        map.put("replyCommentId", info.getCommentId());//被回复的评论id
        map.put("replyUserId", info.getUserId());//被评论的用户id
        //发送评论
        ((CommentMsgListActivity) mContext).doPost("v1/comment", map,
                true, new SimpleHttpListener<BaseResultBean>() {
                    // Runs only when the post succeeds; a failed post leaves the list untouched.
                    @Override
                    public void onSucceed(@Nullable BaseResultBean result) {
                        ((CommentMsgListActivity) mContext).showToast("回复成功");
                        //发送事件，通知刷新页面
                        EventBus.getDefault().post(new MessageEvent());
                        // The local data is not changed, so this only rebinds the current rows.
                        notifyDataSetChanged();
                    }
                });
    }

}
