/*
 * Shows a paged grid of CVBean items, three per row, fetched from v1/cv/list with pull-to-refresh
 * and load-more. pageNum and PAGE_SIZE are inherited from LazyLoadFragment. onRefresh resets
 * pageNum to 1 and onLoadMore advances it, and both go through getCVList, whose success handler
 * passes the page to setCVList. setCVList rebuilds the adapter on the first page and appends on
 * later pages, and it keeps load-more on only while the loaded count fills whole pages.
 */
package com.brimelor.rediodramas.activity.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.util.DensityUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.CVListAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.base.LazyLoadFragment;
import com.brimelor.rediodramas.bean.CVBean;
import com.brimelor.rediodramas.bean.CVListResult;
import com.brimelor.rediodramas.databinding.FragmentCvBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CVFragment extends LazyLoadFragment<FragmentCvBinding> implements OnRefreshLoadMoreListener {

    private List<CVBean> mDatas = new ArrayList<>();
    private CVListAdapter cvListAdapter;
    private GridSpacingItemDecoration decoration;

    public static CVFragment newInstance() {
        Bundle args = new Bundle();
        CVFragment fragment = new CVFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentCvBinding getViewBinding() {
        return FragmentCvBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until setCVList receives a first page of data.
        binding.smartRefresh.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        binding.smartRefresh.autoRefresh();
        getCVList();
    }

    private void getCVList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", PAGE_SIZE);
        ((BaseActivity) requireActivity()).doGet("v1/cv/list", params, false, new SimpleHttpListener<CVListResult>() {
            @Override
            public void onSucceed(CVListResult result) {
                setCVList(result.getResult());
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(CVListResult result) {
                super.onFailed(result);
                // Only later pages are rolled back. A failed first page keeps pageNum at 1 rather
                // than dropping it to 0.
                if (pageNum > 1) {
                    pageNum--;
                }
                // Both indicators are closed on success and on failure, whichever of refresh or
                // load-more started the request.
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }
        });
    }

    private void setCVList(List<CVBean> listData) {
        // A null or empty page turns load-more off and leaves the items already shown untouched.
        if (listData == null || listData.isEmpty()) {
            binding.smartRefresh.setEnableLoadMore(false);
        } else {
            // Page 1, or the case where no adapter exists yet, replaces the list and builds a new
            // layout manager and adapter over mDatas.
            if (cvListAdapter == null || pageNum == 1) {
                mDatas.clear();
                mDatas.addAll(listData);
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                binding.rvList.setLayoutManager(layoutManager);

                // The spacing decoration is added only once; adding it on every refresh would
                // stack another 2dp gap each time.
                if (decoration == null) {
                    decoration = new GridSpacingItemDecoration(3, DensityUtil.dp2px(2), false);
                    binding.rvList.addItemDecoration(decoration);
                }
                cvListAdapter = new CVListAdapter(mContext, R.layout.adapter_cv_list_item, mDatas);
                binding.rvList.setAdapter(cvListAdapter);
            } else {
                // Later pages append to the same list the adapter holds, then redraw it.
                mDatas.addAll(listData);
                cvListAdapter.notifyDataSetChanged();
            }
            // Load-more stays on only while the total is a whole multiple of PAGE_SIZE. If
            // PAGE_SIZE were 10, 20 items would keep it on, while 25 items mean a short last page
            // and turn it off.
            binding.smartRefresh.setEnableLoadMore(mDatas.size() % PAGE_SIZE == 0);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        getCVList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNum is advanced before the request and is rolled back on failure, so a failed
        // load retries that page on the next attempt.
        pageNum++;
        getCVList();
    }
}
