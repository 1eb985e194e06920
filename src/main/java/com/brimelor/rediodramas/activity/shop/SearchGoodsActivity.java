/*
 * Searches shop goods by keyword and shows the results in a two-column grid with pull-to-refresh
 * and paged load-more. Pressing the keyboard's search action stores the keyword, resets to page 1
 * and calls searchGoods. searchGoods sends pageNum, PAGE_SIZE and the keyword to the goods list
 * endpoint, and its success callback hands the page to setData, which either rebuilds the adapter
 * or appends to it. Refresh and load-more reuse the stored keyword and only change pageNum, which
 * the failure path rolls back.
 */
package com.brimelor.rediodramas.activity.shop;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.util.DensityUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.ShopGoodsItemAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.bean.ShopGoods;
import com.brimelor.rediodramas.bean.ShopGoodsResult;
import com.brimelor.rediodramas.databinding.ActivitySearchGoodsBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchGoodsActivity extends BaseActivity<ActivitySearchGoodsBinding> implements OnRefreshListener, OnRefreshLoadMoreListener {

    /**
     * The last submitted search text; refresh and load-more keep using it even if the input box
     * has changed since.
     */
    private String keyWord = "";
    /**
     * Backing list handed to the adapter; setData clears and refills this same list object rather
     * than replacing it.
     */
    private List<ShopGoods> mDatas = new ArrayList<>();
    private ShopGoodsItemAdapter mAdapter;

    @Override
    protected ActivitySearchGoodsBinding getViewBinding() {
        return ActivitySearchGoodsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        // Load-more starts off and is switched on by setData once a page of results has arrived.
        binding.smartRefresh.setEnableLoadMore(false);
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> finish());
        // Only empties the input box; the current results and keyWord stay as they are until the
        // next search.
        binding.tvCancel.setOnClickListener(view -> binding.etContent.setText(""));
        binding.etContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyWord = binding.etContent.getText().toString();
                mDatas.clear();
                // A new search always starts from the first page, which makes setData replace
                // rather than append.
                pageNum = 1;
                searchGoods(true);
                // Returning true consumes the search action; other editor actions fall through to
                // the default handling.
                return true;
            }
            return false;
        });
    }

    private void searchGoods(boolean isShowLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", PAGE_SIZE);
        map.put("key", keyWord);

        doGet("v1/goods/list", map, isShowLoading, new SimpleHttpListener<ShopGoodsResult>() {
            @Override
            public void onSucceed(ShopGoodsResult shopGoodsResult) {
                setData(shopGoodsResult.getResult());
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(ShopGoodsResult shopGoodsResult) {
                super.onFailed(shopGoodsResult);
                // Undo the increment made by onLoadMore so the next load-more asks for the same
                // page again; page 1 is not decremented.
                if (pageNum > 1) {
                    pageNum--;
                }
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }
        });
    }

    private void setData(List<ShopGoods> listData) {
        // An empty first page clears the list and shows the no-data view; an empty later page
        // leaves the current results visible.
        if (listData == null || listData.isEmpty()) {
            if (pageNum == 1) {
                mDatas.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
            if (mDatas.isEmpty()) {
                binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
                binding.rvList.setVisibility(View.GONE);
            }
        } else {
            binding.includeNoData.rlNoData.setVisibility(View.GONE);
            binding.rvList.setVisibility(View.VISIBLE);

            // Page 1 or a missing adapter means a fresh result set, so the grid layout and a new
            // adapter are built over mDatas.
            if (mAdapter == null || pageNum == 1) {
                mDatas.clear();
                mDatas.addAll(listData);
                GridLayoutManager manager = new GridLayoutManager(this, 2);
                binding.rvList.setLayoutManager(manager);
                // Guard so repeated first-page loads don't stack spacing decorations on the list.
                if (binding.rvList.getItemDecorationCount() == 0) {
                    binding.rvList.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dp2px(15), false));
                }

                mAdapter = new ShopGoodsItemAdapter(this, R.layout.adapter_shop_goods_item, mDatas);
                binding.rvList.setAdapter(mAdapter);
            } else {
                mDatas.addAll(listData);
                mAdapter.notifyDataSetChanged();
            }
            // A total that is an exact multiple of PAGE_SIZE may have more pages; e.g. with a page
            // size of 10, 20 items keep load-more on while 15 turn it off.
            binding.smartRefresh.setEnableLoadMore(mDatas.size() % PAGE_SIZE == 0);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        searchGoods(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        searchGoods(false);
    }
}
