/*
 * Lists goods matching the search screen's keyword in a two-column grid with pull-to-refresh and
 * load-more. getData reads the keyword from the hosting SearchActivity, requests one page and
 * passes the rows to setData. setData either rebuilds the grid for page 1 or appends the rows to
 * mDatas. onRefresh and onLoadMore move pageNum before each request, and a failure steps it back.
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
import com.brimelor.rediodramas.adapter.ShopGoodsItemAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.base.LazyLoadFragment;
import com.brimelor.rediodramas.bean.ShopGoods;
import com.brimelor.rediodramas.bean.ShopGoodsResult;
import com.brimelor.rediodramas.databinding.FragmentShopSearchBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopSearchFragment extends LazyLoadFragment<FragmentShopSearchBinding> implements OnRefreshLoadMoreListener {

    private String keyWord = "";

    /**
     * Shared with the adapter when it is built, so appended pages appear after
     * notifyDataSetChanged.
     */
    private List<ShopGoods> mDatas = new ArrayList<>();
    private ShopGoodsItemAdapter mAdapter;

    public static ShopSearchFragment newInstance() {
        Bundle bundle = new Bundle();
        ShopSearchFragment fragment = new ShopSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentShopSearchBinding getViewBinding() {
        return FragmentShopSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        binding.smartRefresh.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        // Load-more starts disabled, and setData turns it on only after a full page.
        binding.smartRefresh.autoRefresh();
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", PAGE_SIZE);
        // The cast means this fragment works only inside SearchActivity. The key is read on every
        // request, so a refresh picks up the current keyword.
        map.put("key", ((SearchActivity)requireActivity()).getSearchKey());

        ((BaseActivity) requireActivity()).doGet("v1/goods/list", map, false, new SimpleHttpListener<ShopGoodsResult>() {
            @Override
            public void onSucceed(ShopGoodsResult result) {
                setData(result.getResult());
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(ShopGoodsResult result) {
                super.onFailed(result);
                // Only a load-more page is rolled back; a failed refresh stays on page 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }
        });
    }

    private void setData(List<ShopGoods> listData) {
        // Unlike the ranking list, an empty page leaves load-more as it is. The no-data view shows
        // when page 1 comes back empty or no rows have been loaded yet, and then the list is cleared.
        if (listData == null || listData.isEmpty()) {
            if (pageNum == 1 || mDatas.isEmpty()) {
                mDatas.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
                binding.rvList.setVisibility(View.GONE);
            }
            return;
        } else {
            binding.includeNoData.rlNoData.setVisibility(View.GONE);
            binding.rvList.setVisibility(View.VISIBLE);
        }
        if (mAdapter == null || pageNum == 1) {
            mDatas.clear();
            mDatas.addAll(listData);
            // Two columns, matching the span count given to the spacing decoration below.
            GridLayoutManager manager = new GridLayoutManager(mContext, 2);
            binding.rvList.setLayoutManager(manager);
            // Page 1 runs this branch again on every refresh, so the decoration is added only
            // once; a second decoration would add its spacing on top of the first.
            if (binding.rvList.getItemDecorationCount() == 0) {
                binding.rvList.addItemDecoration(
                        new GridSpacingItemDecoration(2, DensityUtil.dp2px(15f), false));
            }
            mAdapter = new ShopGoodsItemAdapter(mContext, R.layout.adapter_shop_goods_item, mDatas);
            binding.rvList.setAdapter(mAdapter);
        } else {
            mDatas.addAll(listData);
            mAdapter.notifyDataSetChanged();
        }
        // This uses the same full-page rule as the ranking list. For example, with a PAGE_SIZE of
        // 10, 30 rows keep load-more on and 25 rows turn it off.
        binding.smartRefresh.setEnableLoadMore(mDatas.size() % PAGE_SIZE == 0);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes setData replace the grid rather than append to it.
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNum++;
        getData();
    }
}
