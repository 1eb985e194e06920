/*
 * Shows one paged list of what the user follows, either studios or CVs depending on the type
 * argument, inside a pull-to-refresh layout. Refresh resets the inherited pageNum to 1 and
 * load-more increments it. getData then calls the hosting AttentionActivity's doGet with the
 * matching objType, and the setter rebuilds the list for page 1 or appends later pages. A failed
 * request steps pageNum back, and an AttentionMsg on the event bus reloads page 1. Requests go
 * through a cast to AttentionActivity, so the fragment must sit in one.
 */
package com.brimelor.rediodramas.activity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.CVItemAdapter;
import com.brimelor.rediodramas.adapter.StudioItemAdapter;
import com.brimelor.rediodramas.base.LazyLoadFragment;
import com.brimelor.rediodramas.bean.CVBean;
import com.brimelor.rediodramas.bean.CVListResult;
import com.brimelor.rediodramas.bean.StudioBean;
import com.brimelor.rediodramas.bean.StudioListResult;
import com.brimelor.rediodramas.databinding.FragmentAttentionBinding;
import com.brimelor.rediodramas.event.AttentionMsg;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttentionFragment extends LazyLoadFragment<FragmentAttentionBinding> implements OnRefreshLoadMoreListener {
    /**
     * 0 loads followed studios and 1 loads followed CVs; any other value makes getData send no
     * request.
     */
    private int type = 0;
    private List<StudioBean> mStudioList = new ArrayList<>();
    private StudioItemAdapter mStudioAdapter;
    private List<CVBean> mCVList = new ArrayList<>();
    private CVItemAdapter mCVAdapter;

    public static AttentionFragment newInstance(int type) {
        Bundle args = new Bundle();
        AttentionFragment fragment = new AttentionFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentAttentionBinding getViewBinding() {
        return FragmentAttentionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        // Load-more starts off, and the setters switch it on only after a full page has arrived.
        binding.smartRefresh.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        // The type must be read before the first load, because getData picks the request from it;
        // a missing argument falls back to studios.
        type = getArguments().getInt("type", 0);
        binding.smartRefresh.autoRefresh();
        getData();
        // Registration lets onEvent receive AttentionMsg posts, such as the one CVDetailActivity
        // sends after a follow toggle.
        registerEventBus();
    }

    private void getData() {
        if (type == 0) {
            getStudioList();
        } else if (type == 1) {
            getCVList();
        }
    }

    private void getStudioList() {
        // Uses the same endpoint as getCVList; only objType differs, while pageNum and pageSize
        // select the page.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", PAGE_SIZE);
        map.put("objType", "studio");
        ((AttentionActivity) requireActivity()).doGet("v1/user/attention", map, false, new SimpleHttpListener<StudioListResult>() {
            @Override
            public void onSucceed(StudioListResult result) {
                setStudioList(result.getResult());
                // Both indicators are stopped because this callback serves pull-to-refresh and
                // load-more alike.
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(StudioListResult result) {
                super.onFailed(result);
                // Undoes the increment from onLoadMore, so the next load-more asks for the same
                // page again. If page 3 fails, pageNum returns to 2 and the next scroll requests 3
                // again. Page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                }
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }
        });
    }

    private void setStudioList(List<StudioBean> listData) {
        if (listData != null && !listData.isEmpty()) {
            binding.includeNoData.rlNoData.setVisibility(View.GONE);
            binding.smartRefresh.setVisibility(View.VISIBLE);
            // Page 1, or the first data ever, replaces the list and installs a new layout manager
            // and adapter on rvList; later pages append to the existing list and only notify the
            // adapter.
            if (mStudioAdapter == null || pageNum == 1) {
                mStudioList.clear();
                mStudioList.addAll(listData);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                binding.rvList.setLayoutManager(layoutManager);
                mStudioAdapter = new StudioItemAdapter(mContext, R.layout.adapter_studio_item, mStudioList);
                binding.rvList.setAdapter(mStudioAdapter);
            } else {
                mStudioList.addAll(listData);
                mStudioAdapter.notifyDataSetChanged();
            }
            // Load-more stays on only while the total is a whole number of pages. With a page size
            // of 10, 20 items leave it on, while 25 show that the last page was short and turn it
            // off.
            binding.smartRefresh.setEnableLoadMore(mStudioList.size() % PAGE_SIZE == 0);
        } else {
            // An empty or null page means there is nothing further to fetch.
            binding.smartRefresh.setEnableLoadMore(false);
            if (pageNum == 1) {
                mStudioList.clear();
                if (mStudioAdapter != null) mStudioAdapter.notifyDataSetChanged();
            }
            // The empty view is shown when the list is empty, including after an empty first
            // page; an empty later page keeps the items already loaded.
            if (mStudioList.isEmpty()) {
                binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
                binding.smartRefresh.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Mirrors getStudioList with objType cv and CVListResult, including the pageNum step-back on
     * failure.
     */
    private void getCVList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", PAGE_SIZE);
        map.put("objType", "cv");
        ((AttentionActivity) requireActivity()).doGet("v1/user/attention", map, false, new SimpleHttpListener<CVListResult>() {
            @Override
            public void onSucceed(CVListResult result) {
                setCVList(result.getResult());
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(CVListResult result) {
                super.onFailed(result);
                if (pageNum > 1) {
                    pageNum--;
                }
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }
        });
    }

    private void setCVList(List<CVBean> listData) {
        if (listData != null && !listData.isEmpty()) {
            binding.includeNoData.rlNoData.setVisibility(View.GONE);
            binding.smartRefresh.setVisibility(View.VISIBLE);
            // Follows the same rules as setStudioList: page 1 rebuilds with a new CVItemAdapter,
            // later pages append, and the emptiness check below keeps loaded items when a later
            // page comes back empty.
            if (mCVAdapter == null || pageNum == 1) {
                mCVList.clear();
                mCVList.addAll(listData);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                binding.rvList.setLayoutManager(layoutManager);
                mCVAdapter = new CVItemAdapter(mContext, R.layout.adapter_studio_item, mCVList);
                binding.rvList.setAdapter(mCVAdapter);
            } else {
                mCVList.addAll(listData);
                mCVAdapter.notifyDataSetChanged();
            }
            binding.smartRefresh.setEnableLoadMore(mCVList.size() % PAGE_SIZE == 0);
        } else {
            binding.smartRefresh.setEnableLoadMore(false);
            if (pageNum == 1) {
                mCVList.clear();
                if (mCVAdapter != null) mCVAdapter.notifyDataSetChanged();
            }
            if (mCVList.isEmpty()) {
                binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
                binding.smartRefresh.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the setter replace the list instead of appending to it.
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; onFailed steps it back if the page fails to load.
        pageNum++;
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AttentionMsg message) {
        if (message != null) {
            // onRefresh ignores its argument, so null is passed to reload page 1 without a
            // RefreshLayout.
            onRefresh(null);
        }
    }
}
