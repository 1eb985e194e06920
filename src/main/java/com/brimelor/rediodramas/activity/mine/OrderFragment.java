/*
 * Lists the user's shop orders in one state, with paging. initData reads the tab index. getData
 * sends pageNum and PAGE_SIZE (both from the base class) with the mapped state to v1/order/list.
 * setData either rebuilds the adapter for page 1 or appends for later pages, then decides whether
 * load-more stays on. onRefresh and onLoadMore only move pageNum before calling getData, and a
 * failed request steps it back.
 */
package com.brimelor.rediodramas.activity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.OrderAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.base.LazyLoadFragment;
import com.brimelor.rediodramas.bean.OrderListResult;
import com.brimelor.rediodramas.databinding.FragmentOrderBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One tab of the shop orders, chosen by the "type" argument (the tab index of ShopOrderActivity);
 * pages are fetched on pull-to-refresh and appended on load-more.
 */
public class OrderFragment extends LazyLoadFragment<FragmentOrderBinding> implements OnRefreshLoadMoreListener {

    /**
     * Order state sent for each tab, in the tab order 待支付, 待发货, 待收货, 待评价, 退款, 已完成
     * (codes as in OrderAdapter; 4 stands for the refund states).
     */
    private static final int[] ORDER_STATES = {1, 2, 3, 7, 4, 8};

    /**
     * Index into ORDER_STATES. It must be 0 to 5, or getData throws
     * ArrayIndexOutOfBoundsException.
     */
    private int type = 0;
    /**
     * OrderAdapter is built over this same list, so changes here show after a notify.
     */
    private List<OrderListResult.Order> mOrderList = new ArrayList<>();
    private OrderAdapter mOrderAdapter;

    public static OrderFragment newInstance(int type) {
        Bundle args = new Bundle();
        OrderFragment fragment = new OrderFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentOrderBinding getViewBinding() {
        return FragmentOrderBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until a full first page arrives.
        binding.smartRefresh.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        // Read before getData, which depends on it. A missing argument falls back to the first
        // tab.
        type = getArguments().getInt("type", 0);
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", PAGE_SIZE);
        // For example, tab 3 sends state 7.
        map.put("state", ORDER_STATES[type]);
        ((BaseActivity) requireActivity()).doGet("v1/order/list", map, false, new SimpleHttpListener<OrderListResult>() {
            @Override
            public void onSucceed(OrderListResult result) {
                setData(result.getResult());
                // Both are finished because the same request serves both refresh and load-more.
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(OrderListResult result) {
                super.onFailed(result);
                if (pageNum > 1) {
                    // Steps back so the next load-more asks for the same page again; for example,
                    // a failed page 3 leaves pageNum at 2.
                    pageNum--;
                }
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }
        });
    }

    private void setData(List<OrderListResult.Order> listData) {
        // An empty page ends paging; the empty view shows only when nothing is loaded at all.
        if (listData == null || listData.isEmpty()) {
            binding.smartRefresh.setEnableLoadMore(false);
            // A refresh that returns nothing empties the list, so the empty view replaces stale
            // orders.
            if (pageNum == 1) {
                mOrderList.clear();
            }
            if (mOrderList.isEmpty()) {
                binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
                binding.smartRefresh.setVisibility(View.GONE);
            }
            return;
        }
        binding.includeNoData.rlNoData.setVisibility(View.GONE);
        binding.smartRefresh.setVisibility(View.VISIBLE);
        // Page 1 rebuilds the adapter over the cleared list; later pages append.
        if (mOrderAdapter == null || pageNum == 1) {
            mOrderList.clear();
            mOrderList.addAll(listData);
            binding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
            mOrderAdapter = new OrderAdapter(mContext, R.layout.adapter_order_list, mOrderList);
            binding.rvList.setAdapter(mOrderAdapter);
        } else {
            mOrderList.addAll(listData);
            mOrderAdapter.notifyDataSetChanged();
        }
        // A full last page may mean more pages follow. If PAGE_SIZE were 10, a total of 20 items
        // keeps load-more on and 25 turns it off.
        binding.smartRefresh.setEnableLoadMore(mOrderList.size() % PAGE_SIZE == 0);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to page 1, so setData rebuilds the list rather than appending.
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        getData();
    }
}
