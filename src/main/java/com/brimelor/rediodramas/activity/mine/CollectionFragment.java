/*
 * Shows one category of the user's collected items in a pull-to-refresh grid, chosen by the type
 * integer that newInstance puts in the arguments and initData reads back. getData sends a paged
 * request through the host CollectionActivity for that category. Types 0, 1 and 2 (drama, novel,
 * music) all land in setDramaData and share one list and adapter, while type 3 (goods) uses
 * setGoodsData with its own list and adapter. pageNum is the shared paging state: onRefresh resets
 * it to 1 and onLoadMore derives the next page from the items already held. The setters then
 * either replace the list or append to it.
 */
package com.brimelor.rediodramas.activity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.util.DensityUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.GoodsCollectionItemAdapter;
import com.brimelor.rediodramas.adapter.HomeTypeFiveAdapter;
import com.brimelor.rediodramas.base.LazyLoadFragment;
import com.brimelor.rediodramas.bean.DramaBean;
import com.brimelor.rediodramas.bean.DramaListResult;
import com.brimelor.rediodramas.bean.ShopGoods;
import com.brimelor.rediodramas.bean.ShopGoodsResult;
import com.brimelor.rediodramas.databinding.FragmentCollectionBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionFragment extends LazyLoadFragment<FragmentCollectionBinding>
        implements OnRefreshLoadMoreListener {

    /**
     * Shared by types 0, 1 and 2: drama, novel and music replies all pass through setDramaData
     * into this adapter and mDramasList.
     */
    private HomeTypeFiveAdapter       mHomeTypeFiveAdapter;
    private List<DramaBean> mDramasList = new ArrayList<>();

    /**
     * Used only when type is 3; kept apart from mDramasList so onLoadMore counts the list that
     * belongs to the shown category.
     */
    private GoodsCollectionItemAdapter mGoodsAdapter;
    private List<ShopGoods> mGoodsList = new ArrayList<>();

    /**
     * 0 drama, 1 novel, 2 music, 3 goods; set from the arguments in initData, so it is still 0
     * until then.
     */
    private int type = 0;
    /**
     * Each manager is created at most once, so the grid and its spacing decoration are attached
     * once; adding the decoration again would stack the spacing.
     */
    private GridLayoutManager dramaManager;
    private GridLayoutManager goodsManager;

    /**
     * The type goes into the arguments bundle rather than a field, so it is read back in initData
     * under the same "type" key.
     */
    public static CollectionFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        CollectionFragment fragment = new CollectionFragment();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentCollectionBinding getViewBinding() {
        return FragmentCollectionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.smartRefresh.setEnableRefresh(true); //允许或者禁止下拉刷新
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        // Load-more starts off and is switched on by the setters only after a reply fills a whole
        // number of pages.
        binding.smartRefresh.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        // A missing key falls back to 0, so the fragment then shows dramas.
        type = getArguments().getInt("type", 0);
        // Starts the pull-down animation, which in SmartRefreshLayout leads to onRefresh; getData
        // on the next line also sends a request for the current pageNum.
        binding.smartRefresh.autoRefresh();
        getData();
    }

    /**
     * Any type outside 0 to 3 sends no request.
     */
    private void getData() {
        if (type == 0) {
            getDramaData();
        } else if (type == 1) {
            getNovelData();
        } else if (type == 2) {
            getMusicData();
        } else if (type == 3) {
            getGoodsData();
        }
    }

    /**
     * Asks for one page of collected dramas at the current pageNum; the cast means the host
     * activity must be a CollectionActivity.
     */
    private void getDramaData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", PAGE_SIZE);
        map.put("category", "drama");
        ((CollectionActivity) requireActivity()).doGet("v1/user/collect", map, false, new SimpleHttpListener<DramaListResult>() {
            @Override
            public void onSucceed(DramaListResult result) {
                setDramaData(result.getResult());
                // Both finish calls run so that whichever gesture started the request, header
                // refresh or footer load-more, has its spinner stopped.
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(DramaListResult result) {
                // pageNum is not rolled back here; onLoadMore recomputes it from the list size, so
                // the failed page is requested again.
                super.onFailed(result);
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }
        });
    }

    /**
     * Page 1, or the first reply that arrives with no adapter yet, replaces the list and sets a
     * new adapter; later pages append to the same list. An empty or null page hides load-more; an
     * empty first page also clears the list, and the no-data view shows when nothing is loaded.
     */
    private void setDramaData(List<DramaBean> listData) {
        if (listData != null && !listData.isEmpty()) {
            binding.includeNoData.rlNoData.setVisibility(View.GONE);
            binding.smartRefresh.setVisibility(View.VISIBLE);
            if (mHomeTypeFiveAdapter != null && pageNum != 1) {
                mDramasList.addAll(listData);
                mHomeTypeFiveAdapter.notifyDataSetChanged();
            } else {
                mDramasList.clear();
                mDramasList.addAll(listData);
                // Guarded so the layout manager and decoration are set up once, even though this
                // branch runs on every first page.
                if (dramaManager == null) {
                    dramaManager = new GridLayoutManager(mContext, 3);
                    binding.rvList.setLayoutManager(dramaManager);
                    binding.rvList.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(13.0f), false));
                }
                // The new adapter wraps the same mDramasList object, so later pages only append to
                // it and call notifyDataSetChanged.
                mHomeTypeFiveAdapter = new HomeTypeFiveAdapter(mContext, R.layout.adapter_home_type_eight, mDramasList);
                mHomeTypeFiveAdapter.setFrom("drama");
                binding.rvList.setAdapter(mHomeTypeFiveAdapter);
            }
            // Example with a page size of 10: after 20 items load-more stays on, and after 23 it
            // turns off because the last page was short.
            binding.smartRefresh.setEnableLoadMore(mDramasList.size() % PAGE_SIZE == 0 ? true : false);
        } else {
            binding.smartRefresh.setEnableLoadMore(false);
            // An empty first page means the collection is now empty, so the old rows are dropped;
            // an empty later page keeps what is already shown.
            if (pageNum == 1) {
                mDramasList.clear();
                if (mHomeTypeFiveAdapter != null) {
                    mHomeTypeFiveAdapter.notifyDataSetChanged();
                }
            }
            if (mDramasList.isEmpty()) {
                binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
                binding.smartRefresh.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same request as getDramaData with category novel; the reply goes into the shared drama list
     * and adapter.
     */
    private void getNovelData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", PAGE_SIZE);
        map.put("category", "novel");
        ((CollectionActivity) requireActivity()).doGet("v1/user/collect", map, false, new SimpleHttpListener<DramaListResult>() {
            @Override
            public void onSucceed(DramaListResult result) {
                setDramaData(result.getResult());
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(DramaListResult result) {
                super.onFailed(result);
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }
        });
    }

    /**
     * Same request as getDramaData with category music; the reply also goes through setDramaData.
     */
    private void getMusicData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", PAGE_SIZE);
        map.put("category", "music");
        ((CollectionActivity) requireActivity()).doGet("v1/user/collect", map, false, new SimpleHttpListener<DramaListResult>() {
            @Override
            public void onSucceed(DramaListResult result) {
                setDramaData(result.getResult());
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(DramaListResult result) {
                super.onFailed(result);
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }
        });
    }

    /**
     * Same endpoint and paging as the other categories, but the reply is parsed as ShopGoodsResult
     * and routed to setGoodsData.
     */
    private void getGoodsData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", PAGE_SIZE);
        map.put("category", "goods");
        ((CollectionActivity) requireActivity()).doGet("v1/user/collect", map, false, new SimpleHttpListener<ShopGoodsResult>() {
            @Override
            public void onSucceed(ShopGoodsResult result) {
                setGoodsData(result.getResult());
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(ShopGoodsResult result) {
                super.onFailed(result);
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }
        });
    }

    /**
     * Applies the same paging rules as setDramaData to mGoodsList, goodsManager and the goods
     * adapter.
     */
    private void setGoodsData(List<ShopGoods> listData) {
        if (listData != null && !listData.isEmpty()) {
            binding.includeNoData.rlNoData.setVisibility(View.GONE);
            binding.smartRefresh.setVisibility(View.VISIBLE);
            if (mGoodsAdapter != null && pageNum != 1) {
                mGoodsList.addAll(listData);
                mGoodsAdapter.notifyDataSetChanged();
            } else {
                mGoodsList.clear();
                mGoodsList.addAll(listData);
                if (goodsManager == null) {
                    goodsManager = new GridLayoutManager(mContext, 3);
                    binding.rvList.setLayoutManager(goodsManager);
                    binding.rvList.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(13.0f), false));
                }
                mGoodsAdapter = new GoodsCollectionItemAdapter(mContext, R.layout.adapter_goods_collection_item, mGoodsList);
                binding.rvList.setAdapter(mGoodsAdapter);
            }
            // Load-more stays on only while the goods count is a multiple of PAGE_SIZE, meaning
            // the last page came back full.
            binding.smartRefresh.setEnableLoadMore(mGoodsList.size() % PAGE_SIZE == 0 ? true : false);
        } else {
            binding.smartRefresh.setEnableLoadMore(false);
            if (pageNum == 1) {
                mGoodsList.clear();
                if (mGoodsAdapter != null) {
                    mGoodsAdapter.notifyDataSetChanged();
                }
            }
            if (mGoodsList.isEmpty()) {
                binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
                binding.smartRefresh.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Setting pageNum to 1 makes the setter clear the list and build a new adapter instead of
        // appending.
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Worked out from the items already loaded, so a page whose request failed is asked for
        // again on the next pull.
        pageNum = (type == 3 ? mGoodsList.size() : mDramasList.size()) / PAGE_SIZE + 1;
        getData();
    }

    /**
     * Maps type to the category name that the requests send, returning "drama" for any value
     * outside 0 to 3.
     */
    private String getTypeStr() {
        if (type == 0) {
            return "drama";
        } else if (type == 1) {
            return "novel";
        } else if (type == 2) {
            return "music";
        } else if (type == 3) {
            return "goods";
        }
        return "drama";
    }
}
