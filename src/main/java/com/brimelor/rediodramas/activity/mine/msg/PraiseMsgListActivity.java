/*
 * Lists the likes the user received, in pages, and marks each one read when it is opened.
 * getMsgList requests type 3 from v1/msg/list with pageNum and PAGE_SIZE from the base class.
 * setMsgList rebuilds the adapter on page 1 or appends, sets load-more and installs the row click.
 * A click opens CommentMsgDetailActivity with a copy of the message relabelled with the user's own
 * name and avatar. setMsgRead then marks the original read, updates the row and posts a
 * MessageEvent once the server agrees.
 */
package com.brimelor.rediodramas.activity.mine.msg;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodrama.lib.util.GsonUtil;
import com.brimelor.rediodramas.DramaApplication;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.PraiseMsgAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.bean.MsgListResult;
import com.brimelor.rediodramas.databinding.ActivityPraiseMsgListBinding;
import com.brimelor.rediodramas.event.MessageEvent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 点赞消息列表
 */
public class PraiseMsgListActivity extends BaseActivity<ActivityPraiseMsgListBinding>
        implements OnRefreshLoadMoreListener {

    /**
     * Backs PraiseMsgAdapter directly; clicks and setMsgRead work on these same objects.
     */
    private List<MsgListResult.Message> mDatas = new ArrayList<>();
    private PraiseMsgAdapter mAdapter;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, PraiseMsgListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ActivityPraiseMsgListBinding getViewBinding() {
        return ActivityPraiseMsgListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("收到的赞");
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
        // The first load shows the request dialog; refresh and load-more pass false.
        getMsgList(true);
    }

    /**
     * Message type 3 is the like category, the same value sent when marking one as read.
     */
    private void getMsgList(boolean isNeedDialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 3);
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
                if (pageNum > 1) {
                    // Steps back so the next load-more retries the page that failed; for example,
                    // a failed page 2 leaves pageNum at 1.
                    pageNum--;
                }
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }
        });
    }

    private void setMsgList(List<MsgListResult.Message> listData) {
        // An empty page keeps current items; the empty view shows only when nothing has been
        // loaded at all.
        if (listData == null || listData.isEmpty()) {
            if (mDatas.isEmpty()) {
                binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
                binding.rvList.setVisibility(View.GONE);
            }
            return;
        }
        binding.includeNoData.rlNoData.setVisibility(View.GONE);
        binding.rvList.setVisibility(View.VISIBLE);
        // Page 1 rebuilds the adapter; later pages append to the existing list.
        if (mAdapter != null && pageNum != 1) {
            mDatas.addAll(listData);
            mAdapter.notifyDataSetChanged();
        } else {
            mDatas.clear();
            mDatas.addAll(listData);
            binding.rvList.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new PraiseMsgAdapter(this, R.layout.adapter_praise_msg_item, mDatas);
            binding.rvList.setAdapter(mAdapter);
        }
        // A total that is a whole number of pages keeps load-more on. If PAGE_SIZE were 20, 40
        // items do and 37 don't.
        binding.smartRefresh.setEnableLoadMore(mDatas.size() % PAGE_SIZE == 0);
        mAdapter.setOnItemClickListener(position -> {
            // The liked comment opens in the comment message detail; the read request runs
            // alongside. The liked comment is one's own: the detail shows it under one's own name,
            // not the praiser's that the row shows.
            MsgListResult.Message comment = GsonUtil.jsonToObj(GsonUtil.objToString(mDatas.get(position)), MsgListResult.Message.class);
            // Taken from the cached user info, which is an empty UserInfo when none is stored.
            comment.setNickName(DramaApplication.getInstance().getUserInfo().getNickName());
            comment.setHeadImg(DramaApplication.getInstance().getUserInfo().getHeadImg());
            CommentMsgDetailActivity.actionStart(this, comment);
            // The original item, not the copy, is marked read, so its row shows the new state.
            setMsgRead(mDatas.get(position));
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page 1 makes setMsgList clear and rebuild rather than append.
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
        map.put("type", 3);
        map.put("msgId", message.getMsgId());
        doPut("v1/msg/read", map, false, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                // State 2 marks the item read locally; the adapter refresh redraws the row without
                // a reload.
                message.setState(2);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                // MessageEvent makes MessageActivity reload its unread counts.
                EventBus.getDefault().post(new MessageEvent());
            }
        });
    }
}
