/*
 * Shows a paginated comment list for one item, identified by relativedId and category, with a hot
 * or by-time sort switch, a praise toggle, a preview of each comment's replies and an input box
 * for new comments and replies. initData reads the launch extras and starts loading;
 * getCommentList sends the query and setCommentList either rebuilds the adapter (page 1) or
 * appends rows. onRefresh, onLoadMore and the scroll listener move pageNum, and in time order also
 * the currentFloor and maxCid cursor. The fields commentBean and layoutPosition carry the reply
 * target and its row between tap handlers, the keyboard-closed callback, toSendComment and the
 * EventBus subscribers.
 */
package com.brimelor.rediodramas.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodrama.lib.util.AndroidBug5497Workaround;
import com.brimelor.rediodrama.lib.util.SoftKeyboardStateHelper;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.DramaApplication;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.mine.msg.ComplainDialogFragment;
import com.brimelor.rediodramas.activity.player.view.ExpandTextView;
import com.brimelor.rediodramas.adapter.ComAdapter;
import com.brimelor.rediodramas.adapter.ComHolder;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.bean.CommentBean;
import com.brimelor.rediodramas.bean.CommentListResult;
import com.brimelor.rediodramas.databinding.ActivityCommentListBinding;
import com.brimelor.rediodramas.event.AddCommentSuccess;
import com.brimelor.rediodramas.event.AddNewCommentSuccess;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述:评论列表
 */
public class CommentListActivity extends BaseActivity<ActivityCommentListBinding> implements OnRefreshLoadMoreListener {

    /**
     * Id of the commented item; the list query sends it as relativedId and the post sends it as
     * relativedIds. It is -1 when the extra is missing.
     */
    private long relativedId;
    /**
     * "drama" and "goods" change behaviour: goods hides the top bar and input and omits state,
     * while drama depends on radioPartDramaId.
     */
    private String category;//分类
    /**
     * -1 means no episode. With category "drama", -1 makes the screen read-only; any other value
     * is sent as relativedSecondId and enables floor labels in time order.
     */
    private int radioPartDramaId;
    /**
     * Sort order sent to the server: 3 comes from the hot tab and allows the hot icon, 1 from the
     * date tab and enables the cursor params and floor labels.
     */
    private int state = 3;

    /**
     * Backing list shared with mAdapter; page 1 clears and refills it, and later pages append to
     * it.
     */
    private List<CommentBean> mDatas = new ArrayList<>();
    private ComAdapter<CommentBean> mAdapter;
    /**
     * Current reply target. A tap on a row's content sets it, and it is cleared 200 ms after the
     * keyboard closes; null means the next send is a top-level comment.
     */
    private CommentBean commentBean;
    /**
     * Created with the activity, so it posts to that thread's looper; used only to delay the
     * keyboard-closed reset.
     */
    private Handler mHandler = new Handler();
    private List<CommentBean> mSubDatas = new ArrayList<>();
    private ComAdapter<CommentBean> mSubAdapter;
    private int loadNum = 2;

    /**
     * Cursor for time-order paging. onLoadMore fills it from the loaded rows and onRefresh clears
     * it; getCommentList sends each value only when it is non-null.
     */
    private Integer currentFloor = null;
    private Integer maxCid = null;
    /**
     * Row index of the comment last tapped for a reply or for the detail screen; -1 until a tap.
     * After a reply is posted, that row is patched in place.
     */
    private int layoutPosition = -1;


    /**
     * Opens the list without an episode, so for category "drama" the screen becomes read-only.
     */
    public static void actionStart(Context context, long relativedId, String category) {
        actionStart(context, relativedId, -1, category);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers holding a non-activity Context start this screen.
     */
    public static void actionStart(Context context, long relativedId, int radioPartDramaId, String category) {
        Intent intent = new Intent(context, CommentListActivity.class);
        intent.putExtra("relativedId", relativedId);
        intent.putExtra("radioPartDramaId", radioPartDramaId);
        intent.putExtra("category", category);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected ActivityCommentListBinding getViewBinding() {
        return ActivityCommentListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        AndroidBug5497Workaround.assistActivity(this);
        binding.titleBar.setTitle("评论列表");
        binding.titleBar.setVisible(R.id.iv_right);
        // Only the back icon is handled; the right icon is made visible, but taps on it do nothing
        // here.
        binding.titleBar.setOnClick((viewID) -> {
            if (viewID == R.id.iv_back) {
                finish();
            }
        });
        // Pull-to-refresh starts enabled, but load-more stays off until setCommentList decides
        // from the loaded row count.
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        binding.smartRefresh.setEnableLoadMore(false);
        // Needed so that both onEventMsg subscribers receive posted events.
        registerEventBus();
    }

    @Override
    public void initListener() {
        // A tab change sets the sort order, then reloads page 1 through onRefresh, which also
        // clears the time-order cursor.
        binding.rgGroup.setOnCheckedChangeListener(((group, checkedId) -> {
            if (checkedId == R.id.rb_hot) {
                state = 3;
            } else if (checkedId == R.id.rb_date) {
                state = 1;
            }
            onRefresh(binding.smartRefresh);
        }));
        binding.tvSend.setOnClickListener(view -> toSendComment());
        new SoftKeyboardStateHelper(binding.llRoot, this).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            }

            @Override
            public void onSoftKeyboardClosed() {
                // The reset runs 200 ms after the keyboard closes, so work handled inside that
                // window still sees the reply target. An empty box never overwrites a saved draft.
                mHandler.postDelayed(() -> {
                    commentBean = null;
                    binding.etContent.setHint("评论一句试试吧");
                    String content = binding.etContent.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        MMKVUtil.putString("comment_content", content);
                    }
                }, 200);
            }
        });
        binding.rvList.addOnScrollListener(scrollListener);
    }

    @Override
    public void initData() {
        relativedId = getIntent().getLongExtra("relativedId", -1);
        radioPartDramaId = getIntent().getIntExtra("radioPartDramaId", -1);
        category = getIntent().getStringExtra("category");
        // A whole drama without an episode cannot be commented on: the input is hidden and a tip
        // is shown instead.
        if (radioPartDramaId == -1 && "drama".equals(category)) {
            binding.llCommentInput.setVisibility(View.GONE);
            binding.tvCommentTip.setVisibility(View.VISIBLE);
        } else {
            binding.llCommentInput.setVisibility(View.VISIBLE);
        }
        setShowPlayClient(85);
        // This runs after the drama check, so for goods the input stays hidden whatever was set
        // above.
        if ("goods".equals(category)) {
            binding.rlTop.setVisibility(View.GONE);
            binding.llCommentInput.setVisibility(View.GONE);
        } else {
            binding.rlTop.setVisibility(View.VISIBLE);
        }
        binding.smartRefresh.autoRefresh();
        getCommentList(false);
        // Restores the saved draft, cut to its first 2000 characters, and puts the cursor at its
        // end.
        String content = MMKVUtil.getString("comment_content");
        if (!TextUtils.isEmpty(content)) {
            if (content.length() > 2000) {
                content = content.substring(0, 2000);
            }
            binding.etContent.setText(content);
            binding.etContent.setSelection(content.length());
        }
    }

    /**
     * Builds the list query with a fixed pageSize of 40. state is omitted for goods, and the
     * cursor is sent only in time order. Example: a load-more in time order whose first row has id
     * 900 and whose last row is floor 61 sends pageNum 2, maxCid 900 and currentFloor 61.
     */
    private void getCommentList(boolean isShowLoading) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 40);
        params.put("category", category);
        params.put("relativedId", relativedId);
        // An episode is sent only for drama comments; other categories are queried by relativedId
        // alone.
        if (radioPartDramaId != -1 && "drama".equals(category)) {
            params.put("relativedSecondId", radioPartDramaId);
        }
        if (!"goods".equals(category)) {
            params.put("state", state);
        }
        if (state == 1) {
            if (currentFloor != null) {
                params.put("currentFloor", currentFloor);
            }
            if (maxCid != null) {
                params.put("maxCid", maxCid);
            }
        }

        doGet("v1/comment/list", params, isShowLoading, new SimpleHttpListener<CommentListResult>() {
            @Override
            public void onSucceed(CommentListResult commentListResult) {
                // Rows are rendered before the indicators stop, so the load-more state set in
                // setCommentList is already in place when they finish.
                setCommentList(commentListResult.getResult());
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(CommentListResult response) {
                super.onFailed(response);
                // Rolls back the increment from onLoadMore, so the next load asks for the same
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
     * Page 1, or the first result, replaces the rows and builds a new layout manager and adapter;
     * later pages are appended with a range insert. Load-more stays enabled only while the row
     * count is a whole multiple of PAGE_SIZE.
     */
    private void setCommentList(List<CommentBean> result) {
        // An empty first page clears the list and hides it; an empty later page leaves loaded rows
        // visible.
        if (result == null || result.isEmpty()) {
            if (pageNum == 1) {
                mDatas.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
            if (mDatas.isEmpty()) {
                binding.rvList.setVisibility(View.GONE);
            }
            return;
        }
        binding.rvList.setVisibility(View.VISIBLE);
        // A refresh always builds a new adapter, so row callbacks are created again over the same
        // mDatas list.
        if (mAdapter == null || pageNum == 1) {
            mDatas.clear();
            mDatas.addAll(result);
            LinearLayoutManager mManager = new LinearLayoutManager(this);
            binding.rvList.setLayoutManager(mManager);
            // Binds one top-level comment: avatar, text that can be expanded, floor, praise state,
            // reply preview and the row's tap handlers.
            mAdapter = new ComAdapter<CommentBean>(CommentListActivity.this, R.layout.adapter_comment_list_item, mDatas) {
                @Override
                public void convert(ComHolder holder, CommentBean commentBean) {
                    Glide.with(CommentListActivity.this)
                            .load(StringUtil.checkUrlProfix(commentBean.getHeadImg())).circleCrop()
                            .placeholder(R.mipmap.ic_default_circle_head)
                            .error(R.mipmap.ic_default_circle_head)
                            .into((ImageView) holder.getView(R.id.iv_head));
                    ExpandTextView tvContent = holder.getView(R.id.tv_content);
                    // The expanded flag lives in the bean, so a recycled row shows its own state.
                    // The callbacks set the toggle label, and onLoss hides the toggle when the
                    // text needs none.
                    tvContent.setText(commentBean.getContent(), commentBean.isExpanded(),
                            new ExpandTextView.Callback() {
                                @Override
                                public void onExpand() {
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
                    // Floor labels such as "L12" appear only for an episode of a drama in time
                    // order.
                    if (radioPartDramaId == -1 || !"drama".equals(category) || state != 1) {
                        holder.setVisible(R.id.tv_floor, View.GONE);
                    } else {
                        holder.setText(R.id.tv_floor, "L" + commentBean.getCurrentFloor());
                        holder.setVisible(R.id.tv_floor, View.VISIBLE);
                    }
                    holder.setText(R.id.tv_nick_name, commentBean.getNickName());
                    holder.setText(R.id.tv_drama_name, commentBean.getDramaName());
                    // This visibility is replaced further down, where the hot icon is kept only
                    // for drama comments in hot order.
                    holder.setVisible(R.id.iv_hot, state == 3 ? View.VISIBLE : View.GONE);
                    holder.setText(R.id.tv_create_time, commentBean.getCreateTime());
                    TextView tvPraise = holder.getView(R.id.tv_praise);
                    tvPraise.setText(String.valueOf(commentBean.getPraiseCount()));
                    // hasPraise 2 draws the checked icon; commentPraise flips the value between 1
                    // and 2.
                    if (commentBean.getHasPraise() == 2) {
                        tvPraise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_praise_checked, 0, 0, 0);
                    } else {
                        tvPraise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_praise_default, 0, 0, 0);
                    }
                    if ("drama".equals(commentBean.getCategory()) && state == 3) {
                        holder.setVisible(R.id.iv_hot, View.VISIBLE);
                    } else {
                        holder.setVisible(R.id.iv_hot, View.GONE);
                    }
                    setSubCommentList(holder, commentBean.getSubComments(), commentBean.getCommentCount(), commentBean.getUserId(), commentBean);
                    holder.setOnClickListener(R.id.tv_praise, view -> {
                        commentPraise(commentBean);
                    });
                    holder.setOnClickListener(R.id.iv_more, view -> {
                        // Compares the comment's user id, as a string, with the stored userID; the
                        // user's own comment opens the dialog with extra arguments.
                        if (TextUtils.equals(String.valueOf(commentBean.getUserId()), MMKVUtil.getString("userID"))) {
                            ComplainDialogFragment
                                    .newInstance(7, commentBean.getId(), 1, commentBean.getCategory(), -1L)
                                    .show(getSupportFragmentManager(), ComplainDialogFragment.class.getSimpleName());
                        } else {
                            ComplainDialogFragment
                                    .newInstance(7, commentBean.getId())
                                    .show(getSupportFragmentManager(), ComplainDialogFragment.class.getSimpleName());
                        }
                    });
                    holder.setOnItemClickListener(v -> {
                        hideSoftKeyboard(binding.etContent);
                    });
                    // A tap on the text makes this comment the reply target and remembers its row;
                    // sendComment then focuses the input.
                    holder.setOnClickListener(R.id.tv_content, (view) -> {
                        CommentListActivity.this.commentBean = commentBean;
                        layoutPosition = holder.getLayoutPosition();
                        sendComment();
                    });
                    // Opens the detail screen and remembers the row, so the AddNewCommentSuccess
                    // handler can update this row when a reply is posted there.
                    holder.setOnClickListener(R.id.ll_sub_content, view -> {
                        layoutPosition = holder.getLayoutPosition();
                        commentBean.setCategory(category);
                        CommentDetailActivity.actionStart(CommentListActivity.this, commentBean);
                    });
                    holder.setOnClickListener(R.id.tv_content_extend, view -> {
                        commentBean.setExpanded(!commentBean.isExpanded());
                        ExpandTextView textView = holder.getView(R.id.tv_content);
                        textView.setChanged(commentBean.isExpanded());
                    });
                }
            };
            binding.rvList.setAdapter(mAdapter);
        } else {
            // New rows are inserted after the old ones. Example: with 40 rows and 40 more
            // arriving, rows 40 to 79 are announced as inserted.
            int start = mDatas.size();
            mDatas.addAll(result);
            mAdapter.notifyItemRangeInserted(start, result.size());
        }
        binding.smartRefresh.autoLoadMore();
        // A short last page leaves the count off a multiple of PAGE_SIZE, which turns load-more
        // off.
        binding.smartRefresh.setEnableLoadMore(mDatas.size() % PAGE_SIZE == 0);
    }

    /**
     * Sends the current hasPraise as actionType. On success the bean flips locally: 2 becomes 1
     * with the count down by one, otherwise it becomes 2 with the count up by one. On failure
     * nothing changes.
     */
    private void commentPraise(CommentBean commentBean) {
        Map<String, Object> params = new HashMap<>();
        params.put("commentId", commentBean.getId());
        params.put("actionType", commentBean.getHasPraise());
        params.put("userId", commentBean.getUserId());
        doPost("v1/comment/praise", params, false, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean baseResultBean) {
                if (commentBean.getHasPraise() == 2) {
                    commentBean.setHasPraise(1);
                    commentBean.setPraiseCount(commentBean.getPraiseCount() - 1);
                } else {
                    commentBean.setHasPraise(2);
                    commentBean.setPraiseCount(commentBean.getPraiseCount() + 1);
                }
                // Rebinds every row, which also rebuilds each row's reply-preview adapter.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Hides the preview when there are no replies. Otherwise it builds a fresh adapter over the
     * bean's own reply list on each bind, so prepending to that list shows up after the row is
     * rebound.
     */
    private void setSubCommentList(ComHolder mholder, List<CommentBean> subComments, long commentCount, long
            mainUserId, CommentBean parentBean) {
        if (subComments == null || subComments.isEmpty()) {
            mholder.setVisible(R.id.ll_sub_content, View.GONE);
            return;
        }
        mholder.setVisible(R.id.ll_sub_content, View.VISIBLE);
        // Shown only above two replies; for example, 5 gives "共5条评论,点击查看>>".
        if (commentCount > 2) {
            mholder.setVisible(R.id.tv_comment_count, View.VISIBLE);
            mholder.setText(R.id.tv_comment_count, "共" + commentCount + "条评论,点击查看>>");
        } else {
            mholder.setVisible(R.id.tv_comment_count, View.GONE);
        }
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        RecyclerView rvSubList = mholder.getView(R.id.rv_sub_list);
        rvSubList.setLayoutManager(mManager);
        mSubAdapter = new ComAdapter<CommentBean>(this, R.layout.adapter_sub_comment_list_item, subComments) {
            @Override
            public void convert(ComHolder holder, CommentBean subCommentBean) {
                TextView tvContent = holder.getView(R.id.tv_content);
                SpannableString spannableString;
                String text;
                // Writes a placeholder name into the bean, so the span offsets below never work on
                // an empty name.
                if (TextUtils.isEmpty(subCommentBean.getNickName())) {
                    subCommentBean.setNickName("昵称为空");
                }
                // The "name 回复 @target：text" form is used only when a target name exists, the
                // reply is not to oneself, and the target is not the top comment's author;
                // otherwise the plain "name：text" form is used.
                if (!TextUtils.isEmpty(subCommentBean.getReplyUserNickName()) && subCommentBean.getUserId() != subCommentBean.getReplyUserId() && subCommentBean.getReplyUserId() != mainUserId) {
                    text = (TextUtils.isEmpty(subCommentBean.getNickName()) ? "" : subCommentBean.getNickName()) +
                            "  回复  " + "@" + subCommentBean.getReplyUserNickName() +
                            "：" + subCommentBean.getContent();
                    spannableString = new SpannableString(text);
                    // Span layout for name "abc" and target "xy", giving text "abc  回复  @xy：hi":
                    // 0–3 orange (abc), 3–7 grey at 32 px (two spaces and 回复), then from 7 up to
                    // the "：" at 12 orange (two spaces and @xy).
                    spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ff9000)), 0, subCommentBean.getNickName().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_979797)), subCommentBean.getNickName().length(), subCommentBean.getNickName().length() + 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(32), subCommentBean.getNickName().length(), subCommentBean.getNickName().length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // indexOf searches from the span start, so a target name containing "：" would
                    // end this span early.
                    spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ff9000)), subCommentBean.getNickName().length() + 4, text.indexOf("：", subCommentBean.getNickName().length() + 4), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    // Only the name is coloured; the content after "：" keeps the view's default
                    // style.
                    text = subCommentBean.getNickName() + "：" + subCommentBean.getContent();
                    spannableString = new SpannableString(text);
                    spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ff9000)), 0, TextUtils.isEmpty(subCommentBean.getNickName()) ? 0 : subCommentBean.getNickName().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                tvContent.setText(spannableString);
                // A tap on any reply opens the parent comment's detail screen and remembers the
                // parent's row.
                holder.setOnItemClickListener((view) -> {
                    layoutPosition = mholder.getLayoutPosition();
                    parentBean.setCategory(category);
                    CommentDetailActivity.actionStart(CommentListActivity.this, parentBean);
                });
            }
        };
        rvSubList.setAdapter(mSubAdapter);
    }

    /**
     * Resets to page 1 and, in time order, clears the cursor so the newest page is fetched. The
     * event handler passes null, which is ignored here.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        loadNum = pageNum + 1;
        if (state == 1) {
            maxCid = null;
            currentFloor = null;
        }
        getCommentList(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request; onFailed steps it back.
        pageNum++;
        if (state == 1) {
            if (mDatas.size() < 1) {
                currentFloor = null;
                maxCid = null;
            } else {
                // In time order, the cursor is the first row's id, cast to int, and the last row's
                // floor; an empty list sends no cursor.
                maxCid = (int) mDatas.get(0).getId();
                currentFloor = mDatas.get(mDatas.size() - 1).getCurrentFloor();
            }
        }
        getCommentList(false);
    }

    /**
     * Returns for read-only screens (a drama without an episode, or goods). Otherwise it needs
     * commentBean already set by the caller: it focuses the input, shows the keyboard and names
     * the target in the hint.
     */
    private void sendComment() {
        if ((radioPartDramaId == -1 && "drama".equals(category)) || "goods".equals(category)) {
            return;
        }
        binding.etContent.setFocusable(true);
        binding.etContent.setFocusableInTouchMode(true);
        binding.etContent.requestFocus();
        showSoftKeyboard(binding.etContent);
        binding.etContent.setHint("回复" + commentBean.getNickName());
    }

    /**
     * Posts the typed text; an empty box only shows a toast. With a reply target, parentId is the
     * target's own parent when it has one, else the target's id, so replies to replies stay under
     * the same top comment.
     */
    private void toSendComment() {
        String content = binding.etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast("请填写内容");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("category", category);
        params.put("content", content);
        params.put("relativedIds", relativedId);
        // Sent for every drama comment, including -1, although the input is hidden in that case.
        if ("drama".equals(category)) {
            params.put("relativedSecondId", radioPartDramaId);
        }
        if (commentBean != null) {
            if (commentBean.getParentId() != null) {
                params.put("parentId", commentBean.getParentId());
            } else {
                params.put("parentId", commentBean.getId());
            }
            params.put("replyCommentId", commentBean.getId());
            params.put("replyContent", commentBean.getContent());
            params.put("replyUserId", commentBean.getUserId());
        }
        doPost("v1/comment", params, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean baseResultBean) {
                showToast("评论成功");
                binding.etContent.setText("");
                binding.etContent.setHint("评论一句试试吧");
                // A new top-level comment made in hot order switches to the date tab; its change
                // listener then reloads page 1.
                if (commentBean == null && state == 3) {
                    binding.rbDate.setChecked(true);//切换到按时间
                }
                // A top-level comment is announced with AddCommentSuccess, which this screen also
                // receives and answers with a reload. A reply is inserted locally at the front of
                // the target's reply list and only that row is redrawn; the saved draft is cleared
                // only in this branch.
                if (commentBean == null) {
                    EventBus.getDefault().post(new AddCommentSuccess());
                } else {
                    MMKVUtil.putString("comment_content", "");
                    hideSoftKeyboard(binding.etContent);
                    List<CommentBean> subCommentBeans = commentBean.getSubComments();
                    if (subCommentBeans == null) {
                        subCommentBeans = new ArrayList<>();
                    }
                    CommentBean newCommentBean = new CommentBean();
                    newCommentBean.setContent(content);
                    newCommentBean.setReplyUserId(commentBean.getUserId());
                    // The stored userID is parsed as a long for the local copy of the new reply.
                    newCommentBean.setUserId(Long.valueOf(MMKVUtil.getString("userID")));
                    newCommentBean.setReplyUserNickName(commentBean.getNickName());
                    newCommentBean.setNickName(DramaApplication.getInstance().getUserInfo().getNickName());
                    subCommentBeans.add(0, newCommentBean);
                    commentBean.setSubComments(subCommentBeans);
                    // Writes into the row remembered when the comment text was tapped.
                    mDatas.set(layoutPosition, commentBean);
                    mAdapter.setData(mDatas);
                    mAdapter.notifyItemChanged(layoutPosition);
                }
            }
        });
    }

    /** A comment added or deleted anywhere: the list loads page 1 again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(AddCommentSuccess msg) {
        // Null is passed because onRefresh does not read its argument.
        onRefresh(null);
    }

    /**
     * Handles a reply posted from the detail screen: the remembered row gets its count raised by
     * one and the new reply at the front, it is redrawn, and AddCommentSuccess is then posted,
     * which reloads page 1 here as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(AddNewCommentSuccess msg) {
        if (msg != null && layoutPosition != -1) {
            CommentBean temp = mAdapter.getData().get(layoutPosition);
            CommentBean tempCommentBean = msg.getTempCommentBean();
            temp.setCommentCount(temp.getCommentCount() + 1);
            List<CommentBean> subCommentBeans = temp.getSubComments();
            if (subCommentBeans == null) {
                subCommentBeans = new ArrayList<>();
            }
            CommentBean newCommentBean = new CommentBean();
            newCommentBean.setContent(tempCommentBean.getContent());
            newCommentBean.setReplyUserId(tempCommentBean.getReplyUserId());
            newCommentBean.setUserId(Long.valueOf(MMKVUtil.getString("userID")));
            newCommentBean.setReplyUserNickName(tempCommentBean.getNickName());
            newCommentBean.setNickName(DramaApplication.getInstance().getUserInfo().getNickName());
            subCommentBeans.add(0, newCommentBean);
            temp.setSubComments(subCommentBeans);
            mAdapter.getData().set(layoutPosition, temp);
            mAdapter.setData(mAdapter.getData());
            mAdapter.notifyItemChanged(layoutPosition);
            EventBus.getDefault().post(new AddCommentSuccess());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the listener whose onScrollStateChanged calls onLoadMore.
        binding.rvList.removeOnScrollListener(scrollListener);
    }

    /**
     * Preloads before the end is reached: on a scroll-state change, if fewer than 20 rows lie past
     * the last fully visible one and the last movement was toward the end, it loads while pageNum
     * - 1 is below rows / 40. Example: 40 rows on page 1 gives 0 < 1, so it loads; 55 rows on page
     * 2 gives 1 < 1, so it stops.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Set by onScrolled: true after a move with dy > 0, false after any other move.
        boolean isSlidingToLast = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The cast holds because setCommentList always installs a LinearLayoutManager.
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
            int totalItemCount = manager.getItemCount();
            //当前页面最后一个是倒数第20个就算开始预加载
            if (totalItemCount - lastVisibleItem < 20) {
                //是向上滚动
                if (isSlidingToLast) {
                    //已经加载的页数小于数据总页数就能加载更多
                    if ((pageNum - 1) < totalItemCount / 40) {
                        onLoadMore(binding.smartRefresh);
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            //dx>0则表示向右滑动,dx<0表示向左滑动;dy>0表示向上滑动,dy<0表示向下滑动
            if (dy > 0) {
                isSlidingToLast = true;//上拉
            } else {
                isSlidingToLast = false;//下拉
            }
        }
    };

}
