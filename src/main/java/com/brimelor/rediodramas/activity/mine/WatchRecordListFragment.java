/*
 * Shows one category of the user's watch history as a paged, pull-to-refresh list. The type
 * argument from newInstance is read in initData and mapped by getTypeStr to the category query
 * value. getData requests one page using the inherited pageNum and PAGE_SIZE, and setData either
 * replaces the list (page 1) or appends to it. onRefresh resets pageNum to 1 and onLoadMore
 * advances it, and a failed request rolls that advance back.
 */
package com.brimelor.rediodramas.activity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.WatchRecordAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.base.LazyLoadFragment;
import com.brimelor.rediodramas.bean.DramaBean;
import com.brimelor.rediodramas.bean.DramaListResult;
import com.brimelor.rediodramas.databinding.FragmentWatchRecordListBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WatchRecordListFragment extends LazyLoadFragment<FragmentWatchRecordListBinding> implements OnRefreshLoadMoreListener {
    private int type = 0;//0-剧 1-音乐 2-有声
    private List<DramaBean> mDramasList = new ArrayList<>();
    private WatchRecordAdapter mWatchRecordAdapter;

    @Override
    protected FragmentWatchRecordListBinding getViewBinding() {
        return FragmentWatchRecordListBinding.inflate(getLayoutInflater());
    }

    public WatchRecordListFragment() {
    }

    public static WatchRecordListFragment newInstance(int type) {
        Bundle args = new Bundle();
        WatchRecordListFragment fragment = new WatchRecordListFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        // Load-more starts off and is switched on by setData only once a page comes back full.
        binding.smartRefresh.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        // Type has to be read before getData runs, because the request's category comes from it.
        type = getArguments().getInt("type", 0);
        binding.smartRefresh.autoRefresh();
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", PAGE_SIZE);
        map.put("category", getTypeStr());
        ((BaseActivity) requireActivity()).doGet("v1/watch/his/list", map, false, new SimpleHttpListener<DramaListResult>() {
            @Override
            public void onSucceed(DramaListResult dramaListResult) {
                setData(dramaListResult.getResult());
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(DramaListResult dramaListResult) {
                super.onFailed(dramaListResult);
                // Undoes the increment from onLoadMore, so the next load-more asks for the same
                // page again; page 1 is left alone.
                if (pageNum > 1) {
                    pageNum--;
                }
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }
        });
    }

    private void setData(List<DramaBean> listData) {
        // A null or empty page ends paging. The empty-state view replaces the list only when
        // nothing has been loaded yet, so an empty last page keeps the earlier items on screen.
        if (listData == null || listData.isEmpty()) {
            binding.smartRefresh.setEnableLoadMore(false);
            if (mDramasList.isEmpty()) {
                binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
                binding.smartRefresh.setVisibility(View.GONE);
            }
            return;
        }
        binding.includeNoData.rlNoData.setVisibility(View.GONE);
        binding.smartRefresh.setVisibility(View.VISIBLE);

        // Page 1 (a refresh) rebuilds the layout manager and adapter over the cleared list; later
        // pages append to the shared list and redraw.
        if (mWatchRecordAdapter == null || pageNum == 1) {
            mDramasList.clear();
            mDramasList.addAll(listData);
            LinearLayoutManager availableLayoutManager = new LinearLayoutManager(mContext);
            binding.rvList.setLayoutManager(availableLayoutManager);
            mWatchRecordAdapter = new WatchRecordAdapter(mContext, R.layout.adapter_watch_record_item, mDramasList);
            binding.rvList.setAdapter(mWatchRecordAdapter);
        } else {
            mDramasList.addAll(listData);
            mWatchRecordAdapter.notifyDataSetChanged();
        }
        // Load-more stays on only while the total is a whole multiple of the page size: with a
        // page size of 20, 40 items enable it, while 35 items mean the last page was short and
        // disable it.
        binding.smartRefresh.setEnableLoadMore(mDramasList.size() % PAGE_SIZE == 0);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        getData();
    }

    /**
     * Any unknown type value falls back to drama, the same as type 0.
     */
    private String getTypeStr() {
        if (type == 0) {
            return "drama";
        } else if (type == 1) {
            return "music";
        } else if (type == 2) {
            return "novel";
        }
        return "drama";
    }
}
