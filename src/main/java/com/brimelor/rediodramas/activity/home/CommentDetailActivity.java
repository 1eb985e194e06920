/*
 * Shows one comment with its paged list of replies and lets the user report the comment or reply
 * to it or to any reply. actionStart passes the comment through the intent, and initData reads it,
 * fills the header and fetches page 1 of replies. Pull-to-refresh and load-more change the
 * inherited pageNum before calling getData, whose result feeds setData. Tapping the send bar, the
 * comment area or a reply sets tempCommentBean first and then opens a CommonCommentDialog. The
 * dialog's text goes to sendComment, which posts the reply, reloads page 1 and broadcasts the new
 * reply over EventBus.
 */
package com.brimelor.rediodramas.activity.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodrama.lib.util.SoftKeyboardStateHelper;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.DramaApplication;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.mine.msg.ComplainDialogFragment;
import com.brimelor.rediodramas.adapter.ComAdapter;
import com.brimelor.rediodramas.adapter.ComHolder;
import com.brimelor.rediodramas.adapter.CommentMsgDetailAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.bean.CommentBean;
import com.brimelor.rediodramas.bean.CommentDetailResult;
import com.brimelor.rediodramas.databinding.ActivityCommentDetailBinding;
import com.brimelor.rediodramas.event.AddCommentSuccess;
import com.brimelor.rediodramas.event.AddNewCommentSuccess;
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

/**
 * 评论回复列表
 */
public class CommentDetailActivity extends BaseActivity<ActivityCommentDetailBinding> implements OnRefreshLoadMoreListener {
//评论回复列表
    private List<CommentBean> mDatas = new ArrayList<>();
    /**
     * Created on the first non-empty page and rebuilt on each later page-1 load; it shares mDatas,
     * so appending to that list and notifying is enough for further pages.
     */
    private CommentMsgDetailAdapter mAdapter;
    /**
     * Set only in initData from the intent; every request and the header view read from it.
     */
    private CommentBean commentBean;//提前的两级回复父级
    private CommonCommentDialog commentDialog;

    /**
     * The comment the next reply targets, set just before a dialog opens; sendComment reads it for
     * category, ids and reply fields.
     */
    private CommentBean tempCommentBean;//当前正在回复的评论
    /**
     * The bean must be Serializable because initData reads it back with getSerializableExtra, and
     * the "commentBean" key must match that call.
     */
    public static void actionStart(Context context, CommentBean bean) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("commentBean", bean);
        context.startActivity(intent);
    }

    @Override
    protected ActivityCommentDetailBinding getViewBinding() {
        return ActivityCommentDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("评论详情");
        // The right icon of the title bar is made visible, but the click handler below reacts only
        // to the back icon.
        binding.titleBar.setVisible(R.id.iv_right);
        binding.titleBar.setOnClick(viewId -> {
            if (viewId == R.id.iv_back) {
                finish();
            }
        });

        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        binding.smartRefresh.setEnableLoadMore(false);

        registerEventBus();
    }

    @Override
    public void initListener() {
        binding.ivMore.setOnClickListener(v -> {
            //举报
            if (!TextUtils.equals(String.valueOf(commentBean.getUserId()), MMKVUtil.getString("userID"))) {
                ComplainDialogFragment.newInstance(7, commentBean.getId()).show(getSupportFragmentManager(), ComplainDialogFragment.class.getSimpleName());
            } else {
                ComplainDialogFragment.newInstance(7, commentBean.getId(), 1, commentBean.getCategory(), -1L).show(getSupportFragmentManager(), ComplainDialogFragment.class.getSimpleName());
            }
        });

        binding.lySend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Points the reply at the top comment itself, so sendComment later uses its id as
                // parentId when it has none.
                tempCommentBean = commentBean;
                showCommentDialogNew();
            }
        });

        binding.llComment.setOnClickListener(v -> {
            tempCommentBean=commentBean;
            showCommentDialog();
        });

        // 监听键盘的状态
        new SoftKeyboardStateHelper(binding.llRoot, this).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            }
            @Override
            public void onSoftKeyboardClosed() {
                //关闭弹窗
                if (commentDialog != null) {
                    // Closing the soft keyboard also closes an open reply dialog, so the dialog
                    // never stays on screen without its keyboard.
                    commentDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void initData() {
        commentBean = (CommentBean) getIntent().getSerializableExtra("commentBean");
        // Without the bean nothing is requested and the header stays empty, because getData and
        // setCommentContent both dereference it.
        if (commentBean == null) {
            showToast("评论不能为空");
            return;
        }
        getData(true);
        setCommentContent();
    }

    private void setCommentContent() {
        //填充评论数据
        binding.tvNickName.setText(commentBean.getNickName());
        binding.tvCreateTime.setText(commentBean.getCreateTime());
        binding.tvCommentCount.setText(String.valueOf(commentBean.getCommentCount()));
        binding.tvContent.setText(commentBean.getContent());
        Glide.with(this).load(StringUtil.checkUrlProfix(commentBean.getHeadImg())).circleCrop().placeholder(R.mipmap.ic_default_circle_head).error(R.mipmap.ic_default_circle_head).into(binding.ivHead);

        String imgs = commentBean.getContentImg();
        if (!TextUtils.isEmpty(imgs)) {
            binding.rvImgList.setVisibility(View.VISIBLE);
            List<String> imgList = new ArrayList<>();

            // A comma-separated value becomes one image per part, so "a.jpg,b.jpg" gives two
            // items. A value with no comma is kept whole as a single image.
            if (imgs.contains(",")){
                imgList.addAll(Arrays.asList(imgs.split(",")));
            }else{
                imgList.add(imgs);
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            binding.rvImgList.setLayoutManager(layoutManager);
            // Horizontal strip of the comment's images, rebuilt each time this method runs.
            binding.rvImgList.setAdapter(new ComAdapter<String>(this, R.layout.adapter_comment_image_item, imgList) {
                @Override
                public void convert(ComHolder holder, String content) {
                    Glide.with(CommentDetailActivity.this).load(StringUtil.checkUrlProfix(content)).placeholder(R.mipmap.ic_default_head).error(R.mipmap.ic_default_head).into((ImageView) holder.getView(R.id.iv_img));
                }
            });
        } else {
            binding.rvImgList.setVisibility(View.GONE);
        }
    }

    private void getData(boolean isShowLoading) {
        Map<String, Object> map = new HashMap<>();
        // pageNum and PAGE_SIZE are inherited and shared with onRefresh and onLoadMore, which set
        // pageNum before this request is sent.
        map.put("pageNum", pageNum);
        map.put("pageSize", PAGE_SIZE);
        map.put("parentId", commentBean.getId());
        map.put("category", commentBean.getCategory());
        map.put("relativedId", commentBean.getRelativedId());
        map.put("orderType", 1);
        doGet("v1/comment/sub/list", map, isShowLoading, new SimpleHttpListener<CommentDetailResult>() {
            @Override
            public void onSucceed(CommentDetailResult value) {
                setData(value.getResult());
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(CommentDetailResult value) {
                super.onFailed(value);
                // Undoes the increment made in onLoadMore, so the next load-more asks for the same
                // page again. A failed refresh keeps pageNum at 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                // Both finish calls run on success and on failure so the refresh header or footer
                // never stays spinning, whichever action started the request.
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }
        });
    }

    private void setData(List<CommentBean> listData) {
        // An empty or null page hides the list only when nothing is shown yet. After an empty
        // load-more the earlier rows stay, and pageNum keeps its increment.
        if (listData == null || listData.isEmpty()) {
            //未获取到想要的数据
            if (mDatas.isEmpty()) {
                binding.rvList.setVisibility(View.GONE);
            }
        } else {
            binding.rvList.setVisibility(View.VISIBLE);
            // Pages after the first are appended. Page 1, or the first data ever, clears the list
            // and builds a new adapter and layout manager, so a refresh replaces every row.
            if (mAdapter != null && pageNum != 1) {
                mDatas.addAll(listData);
                mAdapter.notifyDataSetChanged();
            } else {
                mDatas.clear();
                mDatas.addAll(listData);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                binding.rvList.setLayoutManager(layoutManager);
                mAdapter = new CommentMsgDetailAdapter(this, R.layout.adapter_comment_msg_detail_item, mDatas, commentBean);
                binding.rvList.setAdapter(mAdapter);

                mAdapter.setOnItemClickListener(position -> {
                    // A tap on a reply makes that reply the target, so the dialog title shows its
                    // author's nickname.
                    tempCommentBean = mDatas.get(position);
                    showCommentDialog();
                });
            }
            // Load-more stays on only while the total is an exact multiple of the page size. With
            // a page size of 10, 20 rows keep it on, while 23 rows mean the last page was short
            // and turn it off.
            binding.smartRefresh.setEnableLoadMore(mDatas.size() % PAGE_SIZE == 0);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes setData rebuild the list instead of appending. The RefreshLayout
        // argument is not used, which lets other code call this with null.
        pageNum = 1;
        getData(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is incremented before the request and is rolled back if it fails.
        pageNum += 1;
        getData(false);
    }


    private void showCommentDialog() {
        if (tempCommentBean == null) {
            return;
        }
        // Titles the dialog with the target's nickname, or with a fixed text when the nickname is
        // empty.
        commentDialog = new CommonCommentDialog("回复" + (TextUtils.isEmpty(tempCommentBean.getNickName()) ? "昵称为空" : tempCommentBean.getNickName()), content -> sendComment(content));
        commentDialog.show(getSupportFragmentManager(), CommonCommentDialog.class.getSimpleName());
    }

    private void showCommentDialogNew() {
        if (tempCommentBean == null) {
            return;
        }
        // Uses a generic prompt instead of a nickname. It is opened only from the send bar, where
        // the target is always the top comment.
        commentDialog = new CommonCommentDialog("评论一句试试吧", content -> sendComment(content));
        commentDialog.show(getSupportFragmentManager(), CommonCommentDialog.class.getSimpleName());
    }

    private void sendComment(String content) {
        if (TextUtils.isEmpty(content)) {
            showToast("请填写内容");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("category", tempCommentBean.getCategory());
        map.put("content", content);//评论的内容
        map.put("relativedIds", tempCommentBean.getRelativedId());
        // Only "drama" comments also send relativedSecondId.
        if ("drama".equals(tempCommentBean.getCategory())) {
            map.put("relativedSecondId", tempCommentBean.getRelativedSecondId());
        }
        if (tempCommentBean != null) {//评论评论
            // A reply to a reply reuses that reply's parentId, while a reply to the top comment
            // uses the comment's own id. Either way new replies land under the same top comment,
            // and replyCommentId still records the exact comment answered.
            if (tempCommentBean.getParentId() != null) {
                map.put("parentId", tempCommentBean.getParentId());//父类评论的id
            } else {
                map.put("parentId", tempCommentBean.getId());
            }
            map.put("replyCommentId", tempCommentBean.getId());
            map.put("replyContent", tempCommentBean.getContent());//父类评论的内容
            map.put("replyUserId", tempCommentBean.getUserId());//父类评论的用户id
        }

        doPost("v1/comment", map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean bean) {
                showToast("回复成功");
                // The shown count is the intent bean's count plus one; commentBean itself is not
                // updated.
                binding.tvCommentCount.setText(String.valueOf(commentBean.getCommentCount() + 1L));//刷新回复数量

                // Reloads page 1 so the new reply appears in the list from the server.
                onRefresh(null);

                // A local bean describing the new reply, filled from the target, the stored user
                // id and the current user's nickname, for other screens listening for
                // AddNewCommentSuccess.
                CommentBean temp = new CommentBean();
                temp.setContent(content);
                temp.setReplyUserId(tempCommentBean.getUserId());
                temp.setUserId(Long.valueOf(MMKVUtil.getString("userID")));
                temp.setReplyUserNickName(tempCommentBean.getNickName());//被回复者的昵称
                temp.setNickName(DramaApplication.getInstance().getUserInfo().getNickName());
                //评论成功
                EventBus.getDefault().post(new AddNewCommentSuccess(temp));
            }
        });
    }

    /**
     * Delivered on the main thread, so the refresh can touch views. The subscription comes from
     * registerEventBus in initView, and this handles AddCommentSuccess, not the
     * AddNewCommentSuccess event posted by sendComment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(AddCommentSuccess msg) {
//刷新列表
        if (msg != null) {
            onRefresh(null);
        }
    }
}
