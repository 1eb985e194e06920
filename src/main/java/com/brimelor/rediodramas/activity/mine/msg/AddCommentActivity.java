/*
 * Screen for writing a comment in reply to a message, which actionStart passes in as a
 * Serializable extra. initData reads the message. submitComment checks the text and the message,
 * builds the request from the message's fields and posts it. On success it broadcasts a
 * MessageEvent on the default EventBus and closes.
 */
package com.brimelor.rediodramas.activity.mine.msg;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.bean.MsgListResult;
import com.brimelor.rediodramas.databinding.ActivityAddCommentBinding;
import com.brimelor.rediodramas.event.MessageEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddCommentActivity extends BaseActivity<ActivityAddCommentBinding> {
    // 消息数据
    private MsgListResult.Message message;

    /**
     * 启动添加评论页面
     * @param context 上下文
     * @param message 消息数据
     */
    public static void actionStart(Context context, MsgListResult.Message message) {
        Intent intent = new Intent(context, AddCommentActivity.class);
        intent.putExtra("message", message);
        context.startActivity(intent);
    }

    @Override
    protected ActivityAddCommentBinding getViewBinding() {
        return ActivityAddCommentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("添加评论");
        binding.titleBar.setOnClick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // 获取传递的消息数据
        message = (MsgListResult.Message) getIntent().getSerializableExtra("message");
        // A missing message only shows a toast: the screen stays open and submitComment refuses to
        // send.
        if (message == null) {
            showToast("消息不能为空");
        }
    }

    @Override
    public void initListener() {
        binding.tvSubmit.setOnClickListener(v -> {
            submitComment();
        });
    }

    /**
     * 提交评论
     */
    private void submitComment() {
        String content = binding.etContent.getText().toString();
        // Only empty text is rejected, so input made only of whitespace passes through.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入内容");
            return;
        }

        if (message == null) {
            showToast("消息不能为空");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("category", message.getCategory());
        map.put("content", content);
        // The related id is sent under both keys, and below, the parent id also fills the reply
        // comment id.
        map.put("relativedIds", message.getRelativedId());
        map.put("relativedId", message.getRelativedId());

        // Optional fields are added only when set, so a message without them sends none of these
        // keys.
        if (message.getParentId() != null) {
            map.put("parentId", message.getParentId());
        }
        if (message.getParentId() != null) {
            map.put("replyCommentId", message.getParentId());
        }
        if (message.getUserId() != null) {
            map.put("replyUserId", message.getUserId());
        }
        if (message.getRelativedSecondId() != null) {
            map.put("relativedSecondId", message.getRelativedSecondId());
        }

        doPost("v1/comment", map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                // Lets MessageEvent subscribers reload after the comment is saved; on failure this
                // listener does not call finish, so the screen stays open.
                EventBus.getDefault().post(new MessageEvent());
                finish();
            }
        });

    }
}
