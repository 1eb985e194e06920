/*
 * Shows one received comment message above the replies under it, and lets the user reply. initData
 * reads the Message from the intent and copies its fields into tempCommentBean, the reply target.
 * It then loads the first page of replies and fills the header. Paging uses the inherited pageNum:
 * onRefresh sets it to 1, onLoadMore raises it, a failed load lowers it again, and setData
 * replaces the list on page 1 and appends on later pages. Both reply dialogs feed sendComment,
 * which posts to v1/comment, reloads page 1 and posts MessageEvent; an AddCommentSuccess event
 * also reloads.
 */
package com.brimelor.rediodramas.activity.mine.msg;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodrama.lib.util.SoftKeyboardStateHelper;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.ComAdapter;
import com.brimelor.rediodramas.adapter.ComHolder;
import com.brimelor.rediodramas.adapter.CommentMsgDetailAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.bean.CommentBean;
import com.brimelor.rediodramas.bean.CommentDetailResult;
import com.brimelor.rediodramas.bean.MsgListResult;
import com.brimelor.rediodramas.databinding.ActivityCommmentMsgDetailBinding;
import com.brimelor.rediodramas.event.AddCommentSuccess;
import com.brimelor.rediodramas.event.MessageEvent;
import com.brimelor.rediodramas.view.CommonCommentDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentMsgDetailActivity extends BaseActivity<ActivityCommmentMsgDetailBinding> implements OnRefreshLoadMoreListener {

    private List<CommentBean> mDatas = new ArrayList<>();
    private CommentMsgDetailAdapter mAdapter;
    private CommonCommentDialog commentDialog;
    /**
     * Target of the next reply. It starts as a copy of the opened message's comment and is
     * replaced by whichever reply row the user taps; sendComment builds all its parent and reply
     * fields from it.
     */
    private CommentBean tempCommentBean;
    /**
     * Set from the intent in initData; the header, the request parameters and the report button
     * all read it.
     */
    private MsgListResult.Message message;

    /**
     * Passes the message as a Serializable extra under the key "message", which initData reads
     * back.
     */
    public static void actionStart(Activity mActivity, MsgListResult.Message message) {
        Intent intent = new Intent(mActivity, CommentMsgDetailActivity.class);
        intent.putExtra("message", message);
        mActivity.startActivity(intent);
    }

    @Override
    protected ActivityCommmentMsgDetailBinding getViewBinding() {
        return ActivityCommmentMsgDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("评论详情");
        binding.titleBar.setOnClick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        // Load-more starts off; setData turns it on only when the loaded count is a whole number
        // of pages.
        binding.smartRefresh.setEnableLoadMore(false);
        // Registered here so that AddCommentSuccess events reach onEventMsg.
        registerEventBus();
    }

    @Override
    public void initListener() {
        binding.llComment.setOnClickListener(view -> showCommentDialog());
        binding.ivMore.setOnClickListener(view -> {
            // Compares the message author's id, as text, with the stored "userID". Another user's
            // comment opens the report dialog with 7 and the comment id; the user's own comment
            // opens the longer form with 1, the category and -1L.
            if (!TextUtils.equals(String.valueOf(message.getUserId()), MMKVUtil.getString("userID"))) {
                ComplainDialogFragment.newInstance(7,message.getCommentId()).show(getSupportFragmentManager(), ComplainDialogFragment.class.getSimpleName());
            } else {
                ComplainDialogFragment.newInstance(7,message.getCommentId(),1,message.getCategory(),-1L).show(getSupportFragmentManager(), ComplainDialogFragment.class.getSimpleName());
            }
        });
        binding.lySend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentDialogNew();
            }
        });
        // Watches the soft keyboard on llRoot and dismisses the current reply dialog whenever the
        // keyboard closes.
        new SoftKeyboardStateHelper(binding.llRoot, this).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            }

            @Override
            public void onSoftKeyboardClosed() {
                if (commentDialog != null) {
                    commentDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void initData() {
        message = (MsgListResult.Message) getIntent().getSerializableExtra("message");
        // Without a message there is nothing to query or reply to, so the method stops before
        // tempCommentBean is created; both dialog methods then return early on the null target.
        if (message == null) {
            showToast("消息不能为空");
            return;
        }
        // The opened message becomes the first reply target. Its comment id becomes the bean id,
        // and getContent is kept as the text quoted in a reply.
        tempCommentBean = new CommentBean();
        tempCommentBean.setCategory(message.getCategory());
        tempCommentBean.setRelativedId(message.getRelativedId());
        tempCommentBean.setRelativedSecondId(message.getRelativedSecondId());
        tempCommentBean.setParentId(message.getParentId());
        tempCommentBean.setId(message.getCommentId());
        tempCommentBean.setUserId(message.getUserId());
        tempCommentBean.setContent(message.getContent());
        tempCommentBean.setNickName(message.getNickName());
        getData(true);
        setCommentContent();
    }

    //设置评论内容
    private void setCommentContent() {
        binding.tvNickName.setText(message.getNickName());
        binding.tvCreateTime.setText(message.getCreateTime());
        // The header body shows the replied content, while getContent only travels inside
        // tempCommentBean.
        binding.tvContent.setText(message.getRepliedContent());
        Glide.with(this).load(StringUtil.checkUrlProfix(message.getHeadImg())).circleCrop().placeholder(R.mipmap.ic_default_circle_head).error(R.mipmap.ic_default_circle_head).into(binding.ivHead);
        String contentImg = message.getContentImg();
        if (!TextUtils.isEmpty(contentImg)) {
            binding.rvImgList.setVisibility(View.VISIBLE);
            List<String> strings = new ArrayList<>();
            // Image URLs arrive comma-separated: "a.jpg,b.jpg" gives two thumbnails, and a single
            // URL with no comma gives a one-item list.
            if (contentImg.contains(",")) {
                strings.addAll(Arrays.asList(contentImg.split(",")));
            } else {
                strings.add(contentImg);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            binding.rvImgList.setLayoutManager(layoutManager);
            binding.rvImgList.setAdapter(new ComAdapter<String>(this, R.layout.adapter_comment_image_item, strings) {
                @Override
                public void convert(ComHolder holder, String bean) {
                    Glide.with(CommentMsgDetailActivity.this).load(StringUtil.checkUrlProfix(bean)).placeholder(R.mipmap.ic_default_head).error(R.mipmap.ic_default_head).into((ImageView) holder.getView(R.id.iv_img));
                }
            });
        } else {
            binding.rvImgList.setVisibility(View.GONE);
        }
    }

    /**
     * Requests one page of replies from v1/comment/sub/list, keyed by category and relativedId,
     * plus parentId when present, with orderType 1; isShowLoading only decides whether the loading
     * indicator appears.
     */
    private void getData(boolean isShowLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", PAGE_SIZE);
        if (message.getParentId() != null) {
            map.put("parentId", message.getParentId());
        }
        map.put("category", message.getCategory());
        map.put("relativedId", message.getRelativedId());
        map.put("orderType", 1);
        doGet("v1/comment/sub/list", map, isShowLoading, new SimpleHttpListener<CommentDetailResult>() {

            @Override
            public void onSucceed(CommentDetailResult data) {
                // Both finish calls run because the callback cannot tell whether a refresh or a
                // load-more started the request.
                CommentMsgDetailActivity.this.setData(data.getResult());
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(CommentDetailResult data) {
                super.onFailed(data);
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                }
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }
        });
    }

    /**
     * An empty or null page hides the list only when nothing is loaded yet, so an empty later page
     * keeps the earlier rows.
     */
    private void setData(List<CommentBean> listData) {
        if (listData == null || listData.isEmpty()) {
            if (mDatas.isEmpty()) {
                binding.rvList.setVisibility(View.GONE);
            }
            return;
        }
        binding.rvList.setVisibility(View.VISIBLE);
        // Page 1, or the first result ever, rebuilds the list and a fresh adapter; later pages
        // append to mDatas and redraw.
        if (mAdapter == null || pageNum == 1) {
            mDatas.clear();
            mDatas.addAll(listData);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            binding.rvList.setLayoutManager(layoutManager);
            mAdapter = new CommentMsgDetailAdapter(this, R.layout.adapter_comment_msg_detail_item, mDatas, tempCommentBean);
            binding.rvList.setAdapter(mAdapter);
            // Tapping a reply makes it the new reply target and opens the dialog titled with its
            // nickname.
            mAdapter.setOnItemClickListener(position -> {
                tempCommentBean = mDatas.get(position);
                showCommentDialog();
            });
        } else {
            mDatas.addAll(listData);
            mAdapter.notifyDataSetChanged();
        }
        // Load-more stays on only while the count is an exact multiple of PAGE_SIZE, because a
        // short page means no more rows. With a page size of 10, 20 rows keep it on and 23 turn it
        // off.
        binding.smartRefresh.setEnableLoadMore(mDatas.size() % PAGE_SIZE == 0);
        // The counter shows the rows loaded so far, not a server total.
        binding.tvCommentCount.setText(String.valueOf(mDatas.size()));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        getData(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        getData(false);
    }

    private void showCommentDialog() {
        if (tempCommentBean == null) {
            return;
        }
        // The title puts the target's nickname after the reply prefix and falls back to a fixed
        // placeholder when the nickname is empty; the entered text goes to sendComment.
        commentDialog = new CommonCommentDialog("回复" + (TextUtils.isEmpty(tempCommentBean.getNickName()) ? "昵称为空" : tempCommentBean.getNickName()), content -> {
            sendComment(content);
        });
        commentDialog.show(getSupportFragmentManager(), CommonCommentDialog.class.getSimpleName());
    }

    private void showCommentDialogNew() {
        if (tempCommentBean == null) {
            return;
        }
        // Same flow as showCommentDialog with a generic prompt; the reply still goes to the
        // current tempCommentBean.
        commentDialog = new CommonCommentDialog("评论一句试试吧", content -> {
            sendComment(content);
        });
        commentDialog.show(getSupportFragmentManager(), CommonCommentDialog.class.getSimpleName());
    }

    private void sendComment(String content) {
        // Empty text only shows a toast and sends nothing.
        if (TextUtils.isEmpty(content)) {
            showToast("请填写内容");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("category", tempCommentBean.getCategory());
        map.put("content", content);
        map.put("relativedIds", tempCommentBean.getRelativedId());
        // Only the "drama" category sends relativedSecondId.
        if ("drama".equals(tempCommentBean.getCategory())) {
            map.put("relativedSecondId", tempCommentBean.getRelativedSecondId());
        }
        if (tempCommentBean != null) {
            // A target that already has a parent joins that same parent, while a top-level target
            // becomes the parent itself. Target id 5 with parentId 2 sends parentId 2 and
            // replyCommentId 5; target id 5 with no parent sends 5 for both.
            if (tempCommentBean.getParentId() != null) {
                map.put("parentId", tempCommentBean.getParentId());
            } else {
                map.put("parentId", tempCommentBean.getId());
            }
            map.put("replyCommentId", tempCommentBean.getId());
            map.put("replyContent", tempCommentBean.getContent());
            map.put("replyUserId", tempCommentBean.getUserId());
        }
        doPost("v1/comment", map, new SimpleHttpListener<BaseResultBean>() {

            @Override
            public void onSucceed(BaseResultBean data) {
                showToast("评论成功");
                // Reloads from page 1 so the new reply appears, and the MessageEvent makes
                // subscribers such as the message list reload.
                onRefresh(null);
                EventBus.getDefault().post(new MessageEvent());
            }
        });
    }

    /**
     * Delivered on the main thread, so the reload may touch views; any non-null event restarts at
     * page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(AddCommentSuccess msg) {
        if (msg != null) {
            onRefresh(null);
        }
    }
}
