/*
 * Lists the comment messages the user has received, with paging and read marking. getMsgList
 * fetches v1/msg/list for the inherited pageNum, and setMsgList replaces or appends rows or shows
 * the empty view. Tapping a row opens CommentMsgDetailActivity and marks that message read, and
 * the all-read button marks every message read. Both read calls, and a reply sent from the detail
 * screen, post MessageEvent; this activity subscribes to it and reloads page 1.
 */
package com.brimelor.rediodramas.activity.mine.msg;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.CommentMsgAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.bean.MsgListResult;
import com.brimelor.rediodramas.databinding.ActivityCommentMsgListBinding;
import com.brimelor.rediodramas.event.MessageEvent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommentMsgListActivity extends BaseActivity<ActivityCommentMsgListBinding> implements OnRefreshLoadMoreListener {

    private List<MsgListResult.Message> mDatas = new ArrayList<>();
    private CommentMsgAdapter mAdapter;

    public static void actionStart(Context mContext) {
        Intent intent = new Intent(mContext, CommentMsgListActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected ActivityCommentMsgListBinding getViewBinding() {
        return ActivityCommentMsgListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("我收到的评论");
        binding.titleBar.setOnClick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        binding.smartRefresh.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        // Only this first load shows the loading indicator; later reloads pass false.
        getMsgList(true);
        registerEventBus();
    }

    private void getMsgList(boolean isShowLoading) {
        Map<String, Object> map = new HashMap<>();
        // The type 1 filter matches the value sent by setMsgRead and setMsgAllRead.
        map.put("type", 1);
        map.put("pageNum", pageNum);
        map.put("pageSize", PAGE_SIZE);
        doGet("v1/msg/list", map, isShowLoading, new SimpleHttpListener<MsgListResult>() {

            @Override
            public void onSucceed(MsgListResult data) {
                CommentMsgListActivity.this.setMsgList(data.getResult());
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(MsgListResult data) {
                super.onFailed(data);
                // Undoes the increment from onLoadMore so the failed page is requested again next
                // time.
                if (pageNum > 1) {
                    pageNum--;
                }
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }
        });
    }

    private void setMsgList(List<MsgListResult.Message> listData) {
        // The empty view replaces the list and the all-read button only when no rows are loaded at
        // all; an empty later page leaves the existing rows in place.
        if (listData == null || listData.isEmpty()) {
            if (mDatas.isEmpty()) {
                binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
                binding.rvList.setVisibility(View.GONE);
                binding.tvAllRead.setVisibility(View.GONE);
            }
            return;
        }
        binding.includeNoData.rlNoData.setVisibility(View.GONE);
        binding.rvList.setVisibility(View.VISIBLE);
        binding.tvAllRead.setVisibility(View.VISIBLE);
        // Page 1, or the first result, rebuilds mDatas and the adapter; later pages append and
        // redraw.
        if (mAdapter == null || pageNum == 1) {
            mDatas.clear();
            mDatas.addAll(listData);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            binding.rvList.setLayoutManager(layoutManager);
            mAdapter = new CommentMsgAdapter(this, R.layout.adapter_comment_msg_item, mDatas);
            binding.rvList.setAdapter(mAdapter);
        } else {
            mDatas.addAll(listData);
            mAdapter.notifyDataSetChanged();
        }
        // Load-more stays on only while the row count is a multiple of PAGE_SIZE, since a short
        // page marks the end.
        binding.smartRefresh.setEnableLoadMore(mDatas.size() % PAGE_SIZE == 0);
        // The listener is set again after every page. The detail screen opens at once, while the
        // read request runs on its own.
        mAdapter.setOnItemClickListener(position -> {
            CommentMsgDetailActivity.actionStart(this, mDatas.get(position));
            setMsgRead(mDatas.get(position));
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        getMsgList(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        getMsgList(false);
    }

    /**
     * 标为已读
     */
    private void setMsgRead(MsgListResult.Message message) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("msgId", message.getMsgId());
        doPut("v1/msg/read", map, false, new SimpleHttpListener<BaseResultBean>() {

            @Override
            public void onSucceed(BaseResultBean data) {
                message.setState(2);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                EventBus.getDefault().post(new MessageEvent());
            }
        });
    }

    @Override
    public void initListener() {
        binding.tvAllRead.setOnClickListener(view -> {
            setMsgAllRead();
        });
    }

    /**
     * 标为全部已读
     */
    private void setMsgAllRead() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        doPut("v1/msg/readAll", map, new SimpleHttpListener<BaseResultBean>() {

            @Override
            public void onSucceed(BaseResultBean data) {
                pageNum = 1;
                CommentMsgListActivity.this.getMsgList(false);
                EventBus.getDefault().post(new MessageEvent());
            }
        });
    }

    /**
     * No thread mode is given, so EventBus's default delivers the event on the thread that posted
     * it.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent msg) {
        if (msg != null) {
            pageNum = 1;
            getMsgList(false);
        }
    }
}
