/*
 * Lists the official messages in pages and marks them read. getMsgList requests type 4 from
 * v1/msg/list with pageNum and PAGE_SIZE from the base class. setMsgList either rebuilds the
 * adapter for page 1 or appends, decides whether load-more stays on and installs the row click. A
 * click opens the detail and, through setMsgRead, marks that one message read. The 全部已读 button
 * marks all of them read and reloads from page 1. Both read paths post a MessageEvent after the
 * server confirms.
 */
package com.brimelor.rediodramas.activity.mine.msg;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.OfficialMsgAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.bean.MsgListResult;
import com.brimelor.rediodramas.databinding.ActivityOfficialMsgListBinding;
import com.brimelor.rediodramas.event.MessageEvent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 官方消息列表
 */
public class OfficialMsgListActivity extends BaseActivity<ActivityOfficialMsgListBinding>
        implements OnRefreshLoadMoreListener {

    /**
     * OfficialMsgAdapter holds this same list, and the click handler indexes into it at click
     * time.
     */
    private List<MsgListResult.Message> mDatas = new ArrayList<>();
    private OfficialMsgAdapter mAdapter;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, OfficialMsgListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ActivityOfficialMsgListBinding getViewBinding() {
        return ActivityOfficialMsgListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("官方消息");
        binding.titleBar.setOnClick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until a page arrives that leaves a multiple of PAGE_SIZE items.
        binding.smartRefresh.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        // Only this first load shows the request dialog. Refresh and load-more pass false, since
        // the refresh layout shows their progress.
        getMsgList(true);
    }

    /**
     * Message type 4 is the official category, the same value sent when marking one or all as
     * read.
     */
    private void getMsgList(boolean isNeedDialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 4);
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
                // Steps back so the next load-more retries the same page.
                if (pageNum > 1) {
                    pageNum--;
                }
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }
        });
    }

    private void setMsgList(List<MsgListResult.Message> listData) {
        if (listData == null || listData.isEmpty()) {
            // An empty page keeps what is shown. The empty view, with the list and the 全部已读 button
            // hidden, appears only when nothing has been loaded.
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
        // Page 1 rebuilds the adapter; later pages append to the existing list.
        if (mAdapter != null && pageNum != 1) {
            mDatas.addAll(listData);
            mAdapter.notifyDataSetChanged();
        } else {
            mDatas.clear();
            mDatas.addAll(listData);
            binding.rvList.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new OfficialMsgAdapter(this, R.layout.adapter_official_msg_item, mDatas);
            binding.rvList.setAdapter(mAdapter);
        }
        // More pages are assumed only when the total is a whole number of pages. If PAGE_SIZE were
        // 20, a total of 40 items keeps load-more on and 35 turns it off.
        binding.smartRefresh.setEnableLoadMore(mDatas.size() % PAGE_SIZE == 0);
        // Set again for every page. The position indexes mDatas as it stands when the row is
        // tapped.
        mAdapter.setOnItemClickListener(position -> {
            // The detail shows the message from the extra; the read request runs alongside.
            OfficialMsgDetailActivity.actionStart(this, mDatas.get(position));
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

    private void setMsgRead(MsgListResult.Message message) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 4);
        map.put("msgId", message.getMsgId());
        doPut("v1/msg/read", map, false, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                // State 2 marks the item read locally, so the row updates without reloading the
                // page.
                message.setState(2);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                // Posted only after the server confirms, so other subscribers see the read change.
                EventBus.getDefault().post(new MessageEvent());
            }
        });
    }

    @Override
    public void initListener() {
        //全部已读
        binding.tvAllRead.setOnClickListener(view -> setMsgAllRead());
    }

    private void setMsgAllRead() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 4);
        doPut("v1/msg/readAll", map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                // Reloads from page 1 so every item shows the server's new read state.
                pageNum = 1;
                getMsgList(false);
                // Posted alongside the reload so other subscribers learn that the unread messages
                // changed.
                EventBus.getDefault().post(new MessageEvent());
            }
        });
    }
}
