/*
 * Shows paged music search results in a three-column grid. Each request reads the current search
 * key from the hosting SearchActivity, posts it with the inherited pageNum and PAGE_SIZE, and
 * hands the result to setData. setData builds the grid on the first non-empty result and
 * afterwards replaces or appends to the shared mDatas list. Pull-to-refresh restarts at page 1 and
 * load-more moves to the next page, which is stepped back on failure.
 */
package com.brimelor.rediodramas.activity.home;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.util.DensityUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.HomeTypeSixAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.base.LazyLoadFragment;
import com.brimelor.rediodramas.bean.DramaBean;
import com.brimelor.rediodramas.bean.DramaListResult;
import com.brimelor.rediodramas.databinding.FragmentMusicSearchBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicSearchFragment extends LazyLoadFragment<FragmentMusicSearchBinding> implements OnRefreshLoadMoreListener {
    private String keyWord = "";
    /**
     * Backing list shared with the grid adapter; it is changed in place and the adapter notified.
     */
    private List<DramaBean> mDatas = new ArrayList<>();
    private HomeTypeSixAdapter mHomeTypeSixAdapter;

    public static MusicSearchFragment newInstance() {
        Bundle args = new Bundle();
        MusicSearchFragment fragment = new MusicSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentMusicSearchBinding getViewBinding() {
        return FragmentMusicSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        binding.smartRefresh.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        binding.smartRefresh.autoRefresh();
        getData();
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);//页码
        params.put("pageSize", PAGE_SIZE);//每页条数
        params.put("category", "music");//类型
        // The key is read fresh on every request, so a refresh after the key changes searches the
        // new key; the cast needs the host activity to be a SearchActivity.
        params.put("key", ((SearchActivity) requireActivity()).getSearchKey());
        ((BaseActivity) requireActivity()).doPost("v1/home/drama/searching", params, false, new SimpleHttpListener<DramaListResult>() {
            @Override
            public void onSucceed(DramaListResult result) {
                setData(result.getResult());
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(DramaListResult result) {
                super.onFailed(result);
                // Steps back the page advanced by onLoadMore, so a retry asks for that page again.
                if (pageNum > 1) {
                    pageNum--;
                }
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }
        });
    }

    private void setData(List<DramaBean> result) {
        if (result != null && !result.isEmpty()) {
            // The grid, its spacing and the adapter are built only for the first non-empty result;
            // later results reuse that adapter and layout.
            if (mHomeTypeSixAdapter == null) {
                mDatas.clear();
                mDatas.addAll(result);
                GridLayoutManager manager = new GridLayoutManager(mContext, 3);
                binding.rvList.setLayoutManager(manager);
                binding.rvList.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(20), false));
                mHomeTypeSixAdapter = new HomeTypeSixAdapter(mContext, R.layout.adapter_home_type_six, mDatas);
                mHomeTypeSixAdapter.setFrom("music");
                binding.rvList.setAdapter(mHomeTypeSixAdapter);
            } else {
                // a refresh replaces the list instead of appending to it
                if (pageNum == 1) {
                    mDatas.clear();
                }
                mDatas.addAll(result);
                mHomeTypeSixAdapter.notifyDataSetChanged();
            }
            // Load-more stays on only while the total is a multiple of PAGE_SIZE, meaning the last
            // page came back full.
            binding.smartRefresh.setEnableLoadMore(mDatas.size() % PAGE_SIZE == 0);
        } else {
            // An empty or null result only turns load-more off; items already shown, including
            // those from an earlier key, stay in the grid.
            binding.smartRefresh.setEnableLoadMore(false);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Used by pull-to-refresh, for example after the search key changes, to fetch the first
        // page again.
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before requesting; onFailed undoes this if the request fails.
        pageNum++;
        getData();
    }
}
