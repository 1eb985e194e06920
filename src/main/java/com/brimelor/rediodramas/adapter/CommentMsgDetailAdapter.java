/*
 * Binds the replies in one comment thread; commentBea is the thread's original comment. A reply
 * shows the "回复@name" line only when it names a reply target other than the original author, with
 * the "@name" part coloured. The more button opens ComplainDialogFragment. Other users' comments
 * use the two-argument form, and the current user's own comments use a form that also passes
 * category and parent id. Tapping a row forwards its current position to mOnItemClickListener.
 */
package com.brimelor.rediodramas.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.mine.msg.ComplainDialogFragment;
import com.brimelor.rediodramas.bean.CommentBean;

import java.util.List;

/**
 * @Description: 未处理的评论消息详情
 */
public class CommentMsgDetailAdapter extends ComAdapter<CommentBean> {
    /**
     * The original comment of the thread; its user id decides whether a reply target is shown.
     */
    CommentBean commentBea;

    public CommentMsgDetailAdapter(Context mContext, int layoutId, List<CommentBean> mData, CommentBean commentBean) {
        super(mContext, layoutId, mData);
        this.commentBea = commentBean;
    }

    @Override
    public void convert(ComHolder holder, CommentBean bean) {
        holder.setText(R.id.tv_nick_name, bean.getNickName());

        //有被回复人且不是原评论作者时，显示被回复人
        TextView replyNickName = holder.getView(R.id.tv_reply_nick_name);
        // Replies aimed at the original author skip the label, because the thread already shows
        // that comment.
        if (!TextUtils.isEmpty(bean.getReplyUserNickName()) && commentBea.getUserId() != bean.getReplyUserId()) {
            replyNickName.setVisibility(View.VISIBLE);
            String rCommens = "回复@" + bean.getReplyUserNickName();//要展示的完整消息
            //使用富文本
            SpannableString spannableString = new SpannableString(rCommens);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ff9000));
            //追加显示颜色，不包含“回复”两个字
            spannableString.setSpan(foregroundColorSpan, "回复".length(), rCommens.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            replyNickName.setText(spannableString);
        } else {
            replyNickName.setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_create_time, bean.getCreateTime());
        holder.setText(R.id.tv_content, bean.getContent());

        Glide.with(mContext)
                .load(StringUtil.checkUrlProfix(bean.getHeadImg()))
                .circleCrop()
                .placeholder(R.mipmap.ic_default_circle_head)
                .error(R.mipmap.ic_default_circle_head)
                .into((ImageView) holder.getView(R.id.iv_head));


        holder.setOnClickListener(R.id.iv_more, v -> {
            // The numeric user id is turned into a string to compare with the stored "userID". If
            // no id is stored, equals is false and the first branch runs.
            if (!TextUtils.equals(String.valueOf(bean.getUserId()), MMKVUtil.getString("userID"))) {
                ComplainDialogFragment complainDialogFragment = ComplainDialogFragment.newInstance(7, bean.getId());
                complainDialogFragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), ComplainDialogFragment.class.getSimpleName());

            } else {
                // The current user's own comment needs getParentId to be non-null, since longValue
                // is called on it.
                ComplainDialogFragment complainDialogFragment = ComplainDialogFragment.newInstance(7, bean.getId(), 1, bean.getCategory(), bean.getParentId().longValue());
                complainDialogFragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), ComplainDialogFragment.class.getSimpleName());
            }
        });

        // The position is read at click time, so it reflects any reordering made after binding.
        holder.setOnItemClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(holder.getAbsoluteAdapterPosition());
            }
        });
    }
}
