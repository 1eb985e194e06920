/*
 * A paged list of shipping notifications (message type 2) with pull-to-refresh and load-more.
 * pageNum and PAGE_SIZE come from BaseActivity: onRefresh resets pageNum to 1, onLoadMore raises
 * it, and getMsgList sends both to v1/msg/list. setMsgList then either appends the new page or
 * rebuilds the adapter. Tapping a row opens its order and marks it read, and "all read" marks
 * every item and reloads page 1. Both of these post MessageEvent, which MessageActivity subscribes
 * to so it can refresh its counts.
 */
package com.brimelor.rediodramas.activity.mine.msg;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.shop.OrderDetailActivity;
import com.brimelor.rediodramas.adapter.LogisticsMsgAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.bean.MsgListResult;
import com.brimelor.rediodramas.databinding.ActivityLogisticsMsgListBinding;
import com.brimelor.rediodramas.event.MessageEvent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 物流通知消息列表
 */
public class LogisticsMsgListActivity extends BaseActivity<ActivityLogisticsMsgListBinding>
        implements OnRefreshLoadMoreListener {
    /**
     * The adapter is built on this same list, so it is changed in place rather than replaced, and
     * notifyDataSetChanged keeps the view in sync.
     */
    private List<MsgListResult.Message> mDatas=new ArrayList<>();
    private LogisticsMsgAdapter mAdapter;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, LogisticsMsgListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ActivityLogisticsMsgListBinding getViewBinding() {
        return ActivityLogisticsMsgListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("发货通知");
        binding.titleBar.setOnClick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        // Load-more starts off; setMsgList turns it on only once a full page has arrived.
        binding.smartRefresh.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        getMsgList(true);
    }

    private void getMsgList(boolean isNeedDialog) {
        Map<String, Object> map = new HashMap<>();
        // Type 2 is the logistics category, matching MessageActivity's mapping.
        map.put("type", 2);
        map.put("pageNum", pageNum);
        map.put("pageSize", PAGE_SIZE);
        doGet("v1/msg/list", map, isNeedDialog, new SimpleHttpListener<MsgListResult>() {
            @Override
            public void onSucceed(MsgListResult result) {
                setMsgList(result.getResult());
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }
            @Override
            public void onFailed(MsgListResult result) {
                super.onFailed(result);
                // Undoes the onLoadMore increment so a retry asks for the same page again; page 1
                // is never decremented.
                if (pageNum > 1) {
                    pageNum--;
                }
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }
        });
    }

    private void setMsgList(List<MsgListResult.Message> listData) {
        // An empty page shows the placeholder only when nothing is listed yet. An empty later
        // page, or an empty refresh, leaves the current items on screen.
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
        // Any page-1 load (first load, refresh or read-all) replaces the data and creates a fresh
        // adapter. Later pages are appended to the existing one.
        if (mAdapter != null && pageNum != 1) {
            mDatas.addAll(listData);
            mAdapter.notifyDataSetChanged();
        } else {
            mDatas.clear();
            mDatas.addAll(listData);
            //创建默认的线性LayoutManager
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            binding.rvList.setLayoutManager(mLayoutManager);
            mAdapter = new LogisticsMsgAdapter(this, R.layout.adapter_logistics_msg_item, mDatas);
            binding.rvList.setAdapter(mAdapter);

        }

        // Example: with PAGE_SIZE 10, 20 items gives remainder 0 and keeps load-more on, while 25
        // turns it off. An exact multiple can cost one more request that comes back empty.
        binding.smartRefresh.setEnableLoadMore(mDatas.size() % PAGE_SIZE == 0);
        // The listener is set again after every page and reads mDatas at click time, so positions
        // match the current list.
        mAdapter.setOnItemClickListener(position -> {
            OrderDetailActivity.actionStart(this, mDatas.get(position).getOrderId());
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
        // pageNum is incremented before the request and is rolled back if the request fails.
        pageNum++;
        getMsgList(false);
    }

    private void setMsgRead(MsgListResult.Message message) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 2);
        map.put("msgId", message.getMsgId());
        doPut("v1/msg/read", map, false, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                // State 2 is set locally only after the server confirms, then the list redraws.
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
        //全部已读
        binding.tvAllRead.setOnClickListener(view -> {
            setMsgAllRead();
        });
    }

    private void setMsgAllRead() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 2);
        doPut("v1/msg/readAll", map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                // Resetting to page 1 makes the reload replace the list instead of appending to
                // it.
                pageNum=1;
                getMsgList(false);
                EventBus.getDefault().post(new MessageEvent());
            }
        });
    }
}
