/*
 * Shows user search results as a three-column grid with pull-to-refresh and paged loading. Each
 * request posts the inherited pageNum and PAGE_SIZE with the key from the hosting SearchActivity;
 * onRefresh resets pageNum to 1 and onLoadMore advances it before calling getData. Replies go to
 * setData, which replaces mDatas on the first page and appends on later ones, and mDatas is the
 * list handed to the grid adapter when it is created.
 */
package com.brimelor.rediodramas.activity.home;

import android.os.Bundle;
import android.view.View;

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
import com.brimelor.rediodramas.databinding.FragmentUserSearchBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserSearchFragment extends LazyLoadFragment<FragmentUserSearchBinding> implements OnRefreshLoadMoreListener {

    private GridLayoutManager manager;
    private CVListAdapter cvListAdapter;
    /**
     * Rows behind the grid; cleared and refilled on page 1, appended to on later pages.
     */
    private List<CVBean> mDatas = new ArrayList<>();

    public static UserSearchFragment newInstance() {
        Bundle bundle = new Bundle();
        UserSearchFragment fragment = new UserSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentUserSearchBinding getViewBinding() {
        return FragmentUserSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        // Load-more starts off and is switched on by setData only after a reply leaves a whole
        // number of pages.
        binding.smartRefresh.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        // 刷新数据
        binding.smartRefresh.autoRefresh();
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", PAGE_SIZE);
        // The cast ties this fragment to SearchActivity; the key is read at request time, so every
        // refresh or load-more uses the current search key.
        map.put("key", ((SearchActivity) requireActivity()).getSearchKey());
        ((BaseActivity) requireActivity()).doPost("v1/home/cv/searching", map, false, new SimpleHttpListener<CVListResult>() {
            @Override
            public void onSucceed(CVListResult cvListResult) {
                setData(cvListResult.getResult());
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(CVListResult cvListResult) {
                super.onFailed(cvListResult);
                // Rolls back the failed page so the next load-more asks for it again: failing on
                // page 3 returns pageNum to 2, and the next onLoadMore requests 3 again. Page 1 is
                // never decremented.
                if (pageNum > 1) {
                    pageNum--;
                }
                // Both indicators are finished because the request may have come from either a
                // refresh or a load-more.
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }
        });
    }

    private void setData(List<CVBean> listData) {
        // An empty first page clears the list; an empty later page keeps the rows already shown.
        // The no-data view appears when nothing is left.
        if (listData == null || listData.isEmpty()) {
            if (pageNum == 1) {
                mDatas.clear();
                if (cvListAdapter != null) {
                    cvListAdapter.notifyDataSetChanged();
                }
            }
            // 列表中没有任何数据时显示空视图
            if (mDatas.isEmpty()) {
                binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
                binding.rvList.setVisibility(View.GONE);
            }
            return;
        }

        binding.includeNoData.rlNoData.setVisibility(View.GONE);
        binding.rvList.setVisibility(View.VISIBLE);

        // A missing adapter or page 1 rebuilds from scratch: mDatas is refilled and a new adapter
        // is set on it.
        if (cvListAdapter == null || pageNum == 1) {
            mDatas.clear();
            mDatas.addAll(listData);
            // The layout manager and spacing decoration are added only once, guarded by manager,
            // so repeated refreshes do not stack extra item spacing.
            if (manager == null) {
                manager = new GridLayoutManager(mContext, 3);
                binding.rvList.setLayoutManager(manager);
                // 为item添加间距
                binding.rvList.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(2.0F), false));
            }
            cvListAdapter = new CVListAdapter(mContext, R.layout.adapter_cv_list_item, mDatas);
            binding.rvList.setAdapter(cvListAdapter);
        } else {
            // Later pages are appended to the list the adapter was built on, and the whole grid is
            // redrawn.
            mDatas.addAll(listData);
            cvListAdapter.notifyDataSetChanged();
        }
        // Load-more stays on only while the row count is an exact multiple of PAGE_SIZE; with a
        // page size of 20, 40 rows keep it on and 35 turn it off, since a short page marks the
        // end.
        binding.smartRefresh.setEnableLoadMore(mDatas.size() % PAGE_SIZE == 0);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to the first page makes setData replace the rows instead of appending.
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request; onFailed undoes this if the page fails.
        pageNum++;
        getData();
    }


}
