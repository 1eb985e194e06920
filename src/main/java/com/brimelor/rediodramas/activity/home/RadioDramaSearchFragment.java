/*
 * Runs a paged drama search for the key held by the hosting SearchActivity and shows the results
 * in a refreshable list. Refresh resets the inherited pageNum to 1 and load-more advances it; both
 * go through getData, which posts the key with the paging values and hands the returned page to
 * setData. setData either rebuilds the adapter for page one or appends later pages to the shared
 * mDatas list, and switches between the list and the no-data view.
 */
package com.brimelor.rediodramas.activity.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.HomeTypeOneAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.base.LazyLoadFragment;
import com.brimelor.rediodramas.bean.DramaBean;
import com.brimelor.rediodramas.bean.DramaListResult;
import com.brimelor.rediodramas.databinding.FragmentRadioDramaSearchBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RadioDramaSearchFragment extends LazyLoadFragment<FragmentRadioDramaSearchBinding> implements OnRefreshLoadMoreListener {

    /**
     * Backing list handed to the adapter; later pages are appended to it in place, so the adapter
     * sees them after notifyDataSetChanged.
     */
    private List<DramaBean> mDatas = new ArrayList<>();
    private HomeTypeOneAdapter mHomeTypeOneAdapter;

    public static RadioDramaSearchFragment newInstance() {
        Bundle args = new Bundle();
        RadioDramaSearchFragment fragment = new RadioDramaSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentRadioDramaSearchBinding getViewBinding() {
        return FragmentRadioDramaSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        // Load-more starts off and is switched on by setData only after a page arrives that could
        // have a successor.
        binding.smartRefresh.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        binding.smartRefresh.autoRefresh();
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", PAGE_SIZE);
        map.put("category", "drama");
        // These casts require the host activity to be a SearchActivity that is also a
        // BaseActivity, otherwise a ClassCastException is thrown.
        map.put("key", ((SearchActivity) requireActivity()).getSearchKey());
        ((BaseActivity) requireActivity()).doPost("v1/home/drama/searching", map, false, new SimpleHttpListener<DramaListResult>() {
            @Override
            public void onSucceed(DramaListResult dramaListResult) {
                setData(dramaListResult.getResult());
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(DramaListResult dramaListResult) {
                super.onFailed(dramaListResult);
                // Undo the increment made by onLoadMore so the next attempt asks for the same
                // page; a failed refresh leaves pageNum at 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }
        });
    }

    private void setData(List<DramaBean> list) {
        if (list != null && !list.isEmpty()) {
            binding.includeNoData.rlNoData.setVisibility(View.GONE);
            binding.rvList.setVisibility(View.VISIBLE);
            // A first result or a refresh builds a new layout manager and adapter over mDatas
            // instead of appending.
            if (mHomeTypeOneAdapter == null || pageNum == 1) {
                mDatas.clear();
                mDatas.addAll(list);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                binding.rvList.setLayoutManager(layoutManager);
                mHomeTypeOneAdapter = new HomeTypeOneAdapter(mContext, R.layout.adapter_home_type_one, mDatas);
                mHomeTypeOneAdapter.setFrom("index");
                binding.rvList.setAdapter(mHomeTypeOneAdapter);
            } else {
                mDatas.addAll(list);
                mHomeTypeOneAdapter.notifyDataSetChanged();
            }
            // Load-more stays on only while the list length is a whole multiple of the page size:
            // with a page size of 10, 20 items keep it on, while 25 mean a short last page and
            // turn it off.
            binding.smartRefresh.setEnableLoadMore(mDatas.size() % PAGE_SIZE == 0);
        } else {
            // An empty or null page one clears earlier results and shows the no-data view, while an
            // empty later page keeps the existing list on screen.
            if (pageNum == 1) {
                mDatas.clear();
                if (mHomeTypeOneAdapter != null) {
                    mHomeTypeOneAdapter.notifyDataSetChanged();
                }
            }
            if (mDatas.isEmpty()) {
                binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
                binding.rvList.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum is advanced before the request and is rolled back if the request fails.
        pageNum++;
        getData();
    }
}
