/*
 * Loads, pages and shows the comment list for the item given by category, relativedId and
 * radioPartDramaId, and lets the user praise, reply to, report or open each comment.
 * getCommentList requests a page, and setCommentList either rebuilds the adapter over mDatas or
 * appends to it. Each row binds its own nested adapter for replies. A row click stores commentBean
 * and layoutPosition before the input dialog opens, and toSendComment relies on both when it posts
 * and patches that row. EventBus events either reload page one or insert a local reply into the
 * row recorded in layoutPosition.
 */
package com.brimelor.rediodramas.activity.player.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.brimelor.rediodrama.lib.http.HttpClient;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodrama.lib.view.inputDialog.InputTextMsgDialog;
import com.brimelor.rediodramas.DramaApplication;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.home.CommentDetailActivity;
import com.brimelor.rediodramas.activity.mine.msg.ComplainDialogFragment;
import com.brimelor.rediodramas.activity.player.view.ExpandTextView;
import com.brimelor.rediodramas.adapter.ComAdapter;
import com.brimelor.rediodramas.adapter.ComHolder;
import com.brimelor.rediodramas.base.LazyLoadFragment;
import com.brimelor.rediodramas.bean.CommentBean;
import com.brimelor.rediodramas.bean.CommentListResult;
import com.brimelor.rediodramas.databinding.FragmentDramaCommentBinding;
import com.brimelor.rediodramas.event.AddCommentSuccess;
import com.brimelor.rediodramas.event.AddNewCommentSuccess;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DramaCommentFragment extends LazyLoadFragment<FragmentDramaCommentBinding>
        implements OnRefreshLoadMoreListener {
    /**
     * Sort order sent to the server and used to pick row decorations: 3 is hot, 1 is newest.
     */
    private int state = 3;
    private long relativedId;
    private int radioPartDramaId;
    private String category;
    private List<CommentBean> mDatas = new ArrayList<>();
    private List<CommentBean> mSubDatas = new ArrayList<>();
    private ComAdapter<CommentBean> mAdapter;
    private ComAdapter<CommentBean> mSubAdapter;
    /**
     * Comment being replied to; null means the next send posts a top-level comment, and it is
     * cleared after a reply succeeds.
     */
    private CommentBean commentBean;
    InputTextMsgDialog inputMsgDialog;
    /**
     * Created on first use in showCommentInputSoft and reused for every later dialog.
     */
    public Timer timer;
    private Handler mHandler = new Handler();
    /**
     * Adapter position of the row the user last acted on, or -1 if none yet; toSendComment and the
     * AddNewCommentSuccess handler update that row.
     */
    private int layoutPosition = -1;
    private boolean scrollHasBeenChecked;

    /**
     * One static instance is shared by all callers. Once it is attached, the new ids go through
     * initData(long, int, String) so the list reloads in place; before that they are only stored
     * as arguments for initView to read.
     */
    public static DramaCommentFragment newInstance(long relativedId, int radioPartDramaId, String category) {
        Bundle bundle = new Bundle();
        if (fragment == null) {
            fragment = new DramaCommentFragment();

        }
        if (fragment.isAdded()) {
            fragment.initData(relativedId, radioPartDramaId, category);
            return fragment;
        }
        bundle.putLong("relativedId", relativedId);
        bundle.putInt("radioPartDramaId", radioPartDramaId);
        bundle.putString("category", category);
        fragment.setArguments(bundle);
        return fragment;
    }

    private static DramaCommentFragment fragment;

    @Override
    protected FragmentDramaCommentBinding getViewBinding() {
        return FragmentDramaCommentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // A missing id reads as -1, which sendComment treats as having no episode for a drama.
        relativedId = getArguments().getLong("relativedId", -1);
        radioPartDramaId = getArguments().getInt("radioPartDramaId", -1);
        category = getArguments().getString("category");
    }

    @Override
    public void initListener() {
        // Changing the sort resets to page one and reloads with the loading dialog shown.
        binding.rgGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.rb_hot) {
                state = 3;
            } else if (i == R.id.rb_date) {
                state = 1;
            }
            pageNum = 1;
            getCommentList(true);
        });
    }

    private ICallBack callBack;

    public void sendMessage(ICallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Left empty because initData turns pull-to-refresh off, so only load-more drives paging.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        onLoadMore();
    }

    /**
     * The page counter is moved forward before the request; getCommentList moves it back if the
     * request fails.
     */
    public void onLoadMore() {
        showLoadingDialog();
        pageNum++;
        getCommentList(false);
    }


    public void initData(long relativedId, int radioPartDramaId, String category) {
        // Calling again with the same ids and category does nothing, so the list is not reloaded
        // and the page is not reset.
        if (this.radioPartDramaId == radioPartDramaId && this.relativedId == relativedId
                && TextUtils.equals(this.category, category)) return;
        this.relativedId = relativedId;
        this.radioPartDramaId = radioPartDramaId;
        this.category = category;
        pageNum = 1;
        initData();
    }

    @Override
    public void initData() {
        // An empty category falls back to "drama", so the drama-only branches below and in the
        // adapter apply.
        if (TextUtils.isEmpty(category)) category = "drama";
        // The goods category hides rlTop, and getCommentList also leaves out the sort state for
        // it.
        if ("goods".equals(category)) {
            binding.rlTop.setVisibility(View.GONE);
        } else {
            binding.rlTop.setVisibility(View.VISIBLE);
        }
        binding.smartRefresh.setEnableRefresh(false);
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until setCommentList has seen a result and decides whether another
        // page may exist.
        binding.smartRefresh.setEnableLoadMore(false);
        // The @Subscribe handlers below only receive events while this object is registered with
        // EventBus.
        registerEventBus();
        getCommentList(false);
    }


    /**
     * displayLoading is not read here; only onLoadMore shows a loading dialog before the call.
     */
    private void getCommentList(boolean displayLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 40);
        map.put("category", category); //评论类型 drama 专辑 video  短视频(非必填)
        map.put("relativedId", relativedId);// 剧id(非必填) 商品Id(非必填） 短视频Id(非必填)
        map.put("relativedSecondId", radioPartDramaId); //集分Id
        if (!"goods".equals(category)) {
            map.put("state", state); //1 => 最新 3 => 热门
        }
        HttpClient.get("v1/comment/list", map, new SimpleHttpListener<CommentListResult>() {
            @Override
            public void onSucceed(CommentListResult s) {
                dismissLoadingDialog();
                setCommentList(s.getResult());
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(CommentListResult result) {
                super.onFailed(result);
                // Undoes the increment from onLoadMore so the same page is asked for again, for
                // example a failed page 3 returns the counter to 2 and the next load-more requests
                // page 3 again.
                if (pageNum > 1) {
                    pageNum--;
                }
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
                dismissLoadingDialog();
            }
        });
    }

    private void setCommentList(List<CommentBean> listData) {
        // Page one, or the first result, replaces the whole list and builds a new adapter and
        // layout manager over mDatas.
        if (mAdapter == null || pageNum == 1) {
            mDatas.clear();
            mDatas.addAll(listData);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            binding.rvList.setLayoutManager(manager);

            mAdapter = new ComAdapter<CommentBean>(mContext,
                    R.layout.adapter_comment_list_item, mDatas) {
                @Override
                public void convert(ComHolder holder, CommentBean bean) {
                    Glide.with(mContext).load(StringUtil.checkUrlProfix(bean.getHeadImg()))
                            .circleCrop()
                            .placeholder(R.mipmap.ic_default_circle_head)
                            .error(R.mipmap.ic_default_circle_head)
                            .into((ImageView) holder.getView(R.id.iv_head));
                    ExpandTextView tvContent = (ExpandTextView) holder.getView(R.id.tv_content);
                    tvContent.setText(bean.getContent(), bean.isExpanded(), new ExpandTextView.Callback() {
                        @Override
                        public void onExpand() {//展开
                            holder.getView(R.id.tv_content_extend).setVisibility(View.VISIBLE);
                            ((TextView) holder.getView(R.id.tv_content_extend)).setText("收起");
                        }

                        @Override
                        public void onCollapse() {
                            holder.getView(R.id.tv_content_extend).setVisibility(View.VISIBLE);
                            ((TextView) holder.getView(R.id.tv_content_extend)).setText("展开");
                        }

                        @Override
                        public void onLoss() {
                            holder.getView(R.id.tv_content_extend).setVisibility(View.GONE);
                        }
                    });
                    holder.setText(R.id.tv_nick_name, bean.getNickName());
                    holder.setText(R.id.tv_drama_name, bean.getDramaName());
                    // This is overwritten further down in convert by the category check, which
                    // decides the final iv_hot visibility.
                    holder.setVisible(R.id.iv_hot, state == 3 ? View.VISIBLE : View.GONE);
                    holder.setText(R.id.tv_create_time, bean.getCreateTime());
                    TextView tvPraise = holder.getView(R.id.tv_praise);
                    tvPraise.setText(String.valueOf(bean.getPraiseCount()));
                    // A hasPraise of 2 marks the comment as already praised by the user.
                    if (bean.getHasPraise() == 2) {
                        tvPraise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_praise_checked, 0, 0, 0);
                    } else {
                        tvPraise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_praise_default, 0, 0, 0);
                    }
                    // The badge shows only for a comment whose own category is drama while hot
                    // sort is selected.
                    if ("drama".equals(bean.getCategory()) && state == 3) {
                        holder.setVisible(R.id.iv_hot, View.VISIBLE);
                    } else {
                        holder.setVisible(R.id.iv_hot, View.GONE);
                    }

                    setSubCommentList(holder, bean.getSubComments(), bean.getCommentCount(), bean.getUserId(), bean);

                    // Recording the row position lets the AddNewCommentSuccess handler patch this
                    // row when a reply is made on the detail screen.
                    holder.setOnClickListener(R.id.ll_sub_content, v -> {
                        //查看全部，跳转至详情页
                        layoutPosition = holder.getLayoutPosition();
                        bean.setCategory(category);
                        CommentDetailActivity.actionStart(getActivity(), bean);
                    });
                    //点赞
                    holder.setOnClickListener(R.id.tv_praise, v -> commentPraise(bean));
                    //查看评论数
                    holder.setOnClickListener(R.id.tv_comment_count, v -> {
                        layoutPosition = holder.getLayoutPosition();
                        bean.setCategory(category);
                        CommentDetailActivity.actionStart(mContext, bean);
                    });
                    //投诉
                    holder.setOnClickListener(R.id.iv_more, v -> {
                        // The user id is compared as a string with the stored "userID": someone
                        // else's comment opens the two-argument dialog, the user's own comment
                        // opens the five-argument form.
                        if (!TextUtils.equals(String.valueOf(bean.getUserId()), MMKVUtil.getString("userID"))) { //投诉
                            ComplainDialogFragment.newInstance(7, bean.getId()).show(((FragmentActivity) mContext).getSupportFragmentManager(),
                                    ComplainDialogFragment.class.getSimpleName());
                        } else { //删除
                            ComplainDialogFragment.newInstance(7, bean.getId(), 1,
                                    bean.getCategory(), -1L).show(((FragmentActivity) mContext).getSupportFragmentManager(),
                                    ComplainDialogFragment.class.getSimpleName());
                        }
                    });
                    holder.setOnItemClickListener(v -> {

                    });
                    // 点击评论
                    holder.setOnClickListener(R.id.tv_content, v -> {
                        // Stored here because toSendComment reads both values after the dialog
                        // sends, to build the reply and to update this row.
                        commentBean = bean;
                        layoutPosition = holder.getLayoutPosition();
                        sendComment();
                    });
                    holder.setOnClickListener(R.id.tv_content_extend, v -> {
                        // The expanded flag lives on the bean, so a recycled row shows the same
                        // state when it is bound again.
                        bean.setExpanded(!bean.isExpanded());
                        ((ExpandTextView) holder.getView(R.id.tv_content)).setChanged(bean.isExpanded());
                    });
                    // Floor labels appear only under newest sort for drama, for example floor 12
                    // shows as "L12".
                    if ("drama".equals(category) && state == 1) {//最新评论显示楼层
                        holder.setText(R.id.tv_floor, "L" + bean.getCurrentFloor());
                        holder.setVisible(R.id.tv_floor, View.VISIBLE);
                    } else {
                        holder.setVisible(R.id.tv_floor, View.GONE);
                    }
                }
            };
            binding.rvList.setAdapter(mAdapter);
        } else {
            // Later pages are appended, for example 40 rows plus 40 new ones notify an insert
            // starting at 40 with count 40.
            mDatas.addAll(listData);
            mAdapter.notifyItemRangeInserted(mDatas.size() - listData.size(), listData.size());
        }
        if (mDatas.isEmpty()) {
            binding.rvList.setVisibility(View.GONE);
            binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
        } else {
            binding.includeNoData.rlNoData.setVisibility(View.GONE);
            binding.rvList.setVisibility(View.VISIBLE);
            // Load-more stays on only while the total count is a multiple of PAGE_SIZE, so a short
            // last page, which leaves a remainder, turns it off.
            binding.smartRefresh.setEnableLoadMore(mDatas.size() % PAGE_SIZE == 0);
        }
    }

    /**
     * 评论/取消点赞
     *
     * @param bean
     */
    private void commentPraise(CommentBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("commentId", bean.getId());
        // The current flag is sent as is: a comment with hasPraise 1 sends actionType 1, and on
        // success becomes 2 with its count raised, for example from 5 to 6.
        map.put("actionType", bean.getHasPraise()); //点赞动作类型 1:点赞    2:取消点赞
        map.put("userId", bean.getUserId());
        HttpClient.post("v1/comment/praise", map, false,
                new SimpleHttpListener<BaseResultBean>() {
                    @Override
                    public void onSucceed(BaseResultBean s) {
                        // Only the success path flips the flag and count, so a failed request
                        // leaves the row unchanged.
                        if (bean.getHasPraise() == 2) {
                            bean.setHasPraise(1);
                            bean.setPraiseCount(bean.getPraiseCount() - 1);
                        } else {
                            bean.setHasPraise(2);
                            bean.setPraiseCount(bean.getPraiseCount() + 1);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * userId is the parent comment's author, used below to decide whether a reply needs an "@"
     * target.
     */
    private void setSubCommentList(ComHolder parentHolder, List<CommentBean> subComments,
                                   long commentCount, long userId, CommentBean parentBean) {
        if (subComments == null || subComments.isEmpty()) {
            parentHolder.setVisible(R.id.ll_sub_content, View.GONE);
            return;
        } else {
            parentHolder.setVisible(R.id.ll_sub_content, View.VISIBLE);
        }
        // The count label appears only above two, for example 5 gives "共5条评论,点击查看".
        if (commentCount > 2) {
            parentHolder.setVisible(R.id.tv_comment_count, View.VISIBLE);
            parentHolder.setText(R.id.tv_comment_count, "共" + commentCount + "条评论,点击查看");
        } else {
            parentHolder.setVisible(R.id.tv_comment_count, View.GONE);
        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        RecyclerView rvSubList = parentHolder.getView(R.id.rv_sub_list);
        rvSubList.setLayoutManager(manager);

        // A new adapter is made for every bound row, so mSubAdapter always holds the one bound
        // last.
        mSubAdapter = new ComAdapter<CommentBean>(mContext,
                R.layout.adapter_sub_comment_list_item, subComments) {
            @Override
            public void convert(ComHolder holder, CommentBean bean) {
                TextView tvContent = holder.getView(R.id.tv_content);
                //文本颜色渲染
                SpannableString ss;
                //普通回复
                if (TextUtils.isEmpty(bean.getNickName())) {
                    // The placeholder is written back to the bean, so the nickname is non-empty
                    // for the span lengths below.
                    bean.setNickName("昵称为空");
                }
                // The short form is used for a top-level reply, a reply to oneself or a reply to
                // the parent's author.
                if (TextUtils.isEmpty(bean.getReplyUserNickName()) || //增加评论
                        bean.getUserId() == bean.getReplyUserId() ||  //回复自己
                        bean.getReplyUserId() == userId) { //回复楼主
                    String content = bean.getNickName() + "：" + bean.getContent();
                    ss = new SpannableString(content);
                    //设置文字颜色-用户名
                    ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ff9000)),
                            0, TextUtils.isEmpty(bean.getNickName()) ? 0 :
                                    bean.getNickName().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    String content = bean.getNickName() + "回复@" + bean.getReplyUserNickName() + "："
                            + bean.getContent();
                    // For nickname "Ann" and target "Bo" the text is "Ann回复@Bo：…", so the name
                    // span covers 0 to 3 and the target span 5 to 8, which is "@Bo".
                    ss = new SpannableString(content);
                    ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ff9000)),
                            0, bean.getNickName().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    // Colours the target name. It starts after the nickname plus the two
                    // characters "回复", so "@" is included, and it ends before the full-width
                    // colon that follows the target name.
                    ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ff9000)),
                            bean.getNickName().length() + 2,
                            bean.getNickName().length() + 3 + bean.getReplyUserNickName().length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                tvContent.setText(ss);
                holder.setOnItemClickListener(v -> {
                    // Tapping a reply opens the parent comment's detail and records the parent
                    // row, not the reply.
                    layoutPosition = parentHolder.getLayoutPosition();
                    parentBean.setCategory(category);
                    CommentDetailActivity.actionStart(getActivity(), parentBean);
                });
            }
        };
        rvSubList.setAdapter(mSubAdapter);
    }

    //评论
    private void sendComment() {
        // A drama comment cannot be sent without an episode id, which defaults to -1 in initView.
        if (radioPartDramaId == -1 && "drama".equals(category)) return;
        showCommentInputSoft("回复" + commentBean.getNickName());
    }

    //评论
    public void showCommentInputSoft(String hit) {
        try {
            inputMsgDialog = new InputTextMsgDialog(getContext(), R.style.dialog_center);
            // Draft text saved under "comment_content" is restored first; the hint shows only when
            // there is no draft.
            String content = MMKVUtil.getString("comment_content");
            if (!TextUtils.isEmpty(content)) {
                inputMsgDialog.setText(content);
            } else {
                inputMsgDialog.setHint(hit);
            }
            if (timer == null) {
                timer = new Timer();
            }
            // Timer tasks run off the main thread, so the keyboard is raised through the UI thread
            // 100 ms after the dialog is shown.
            timer.schedule(new TimerTask() {
                public void run() {
                    PictureThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            inputMsgDialog.showKeyboard();
                        }
                    });
                }
            }, 100);
            inputMsgDialog.show();
            inputMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {

                @Override
                public void onInputTextString(String strContent) {
                    // Every change is saved as a draft, so text survives closing the dialog
                    // without sending.
                    MMKVUtil.putString("comment_content", strContent);
                }

                @Override
                public void onClickSend(String string) {
                    // Every ASCII space is removed, not only the outer ones, so "a b" is sent as
                    // "ab" and input made only of spaces is refused.
                    string = string.replace(" ", "");
                    if (!TextUtils.isEmpty(string)) {
                        toSendComment(string);
                        MMKVUtil.putString("comment_content", "");
                    } else {
                        showToast("请输入内容");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送评论请求
     */
    private void toSendComment(String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("category", category);
        map.put("content", content);
        map.put("relativedIds", relativedId);// 剧ID 短视频Id 商品Id
        if ("drama".equals(category)) {
            map.put("relativedSecondId", radioPartDramaId);//集Id
        }
        if (commentBean != null) {
            // A comment that already has a parent keeps that parent id, so replies stay under one
            // top-level thread; a top-level comment uses its own id.
            if (commentBean.getParentId() != null) {
                map.put("parentId", commentBean.getParentId()); //父ID
            } else {
                map.put("parentId", commentBean.getId()); //父ID
            }
            map.put("replyCommentId", commentBean.getId());//回复评论ID
            map.put("replyContent", commentBean.getContent());//回复评论内容
            map.put("replyUserId", commentBean.getUserId());//回复的用户ID
        }
        HttpClient.post("v1/comment", map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean s) {
                // Checking the date button fires the sort listener, which switches to newest and
                // reloads page one.
                if (commentBean == null && state == 3) { //当前为热门评论
                    binding.rbDate.setChecked(true);
                }

                if (commentBean == null) { //评论视频或者专辑
                    // This fragment handles the event as well, in onEventMsg, which reloads page
                    // one.
                    EventBus.getDefault().post(new AddCommentSuccess());
                } else {
                    MMKVUtil.putString("comment_content", "");
                    commentBean.setCommentCount(commentBean.getCommentCount() + 1);
                    List<CommentBean> subs = commentBean.getSubComments();
                    if (subs == null) subs = new ArrayList<>();
                    // The reply is built locally from the current user's stored id and nickname
                    // and put first in the row, instead of reloading the list.
                    CommentBean bean = new CommentBean();
                    bean.setContent(content);
                    bean.setReplyUserId(commentBean.getUserId());
                    bean.setUserId(Long.valueOf(MMKVUtil.getString("userID")));
                    bean.setReplyUserNickName(commentBean.getNickName());
                    bean.setNickName(DramaApplication.getInstance().getUserInfo().getNickName());
                    subs.add(0, bean);
                    commentBean.setSubComments(subs);

                    mDatas.set(layoutPosition, commentBean); //更新主评论
                    mAdapter.setData(mDatas);
                    mAdapter.notifyItemChanged(layoutPosition);
                    // Clearing this makes the next send a top-level comment unless another row is
                    // clicked.
                    commentBean = null;

                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(AddCommentSuccess msg) {
        if (msg != null) {
            pageNum = 1;
            getCommentList(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(AddNewCommentSuccess msg) {
        // Acts only after a row click has set layoutPosition, since the event carries no row
        // index.
        if (msg != null && layoutPosition != -1) {
            CommentBean commentParent = mAdapter.getData().get(layoutPosition);
            CommentBean tempCommentBean = msg.getTempCommentBean();
            commentParent.setCommentCount(commentParent.getCommentCount() + 1);
            List<CommentBean> subs = commentParent.getSubComments();
            if (subs == null) subs = new ArrayList<>();
            CommentBean bean = new CommentBean();
            bean.setContent(tempCommentBean.getContent());
            bean.setReplyUserId(tempCommentBean.getReplyUserId());
            bean.setUserId(Long.valueOf(MMKVUtil.getString("userID")));
            // The reply target's nickname is taken from the event bean's nickname, not from a
            // reply-nickname field.
            bean.setReplyUserNickName(tempCommentBean.getNickName());
            bean.setNickName(DramaApplication.getInstance().getUserInfo().getNickName());
            subs.add(0, bean);
            commentParent.setSubComments(subs);

            mAdapter.getData().set(layoutPosition, commentParent); //更新主评论
            mAdapter.setData(mAdapter.getData());
            mAdapter.notifyItemChanged(layoutPosition);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The only method takes a boolean flag.
     */
    public interface ICallBack {
        public void getKeyResult(boolean isOK);
    }
}
