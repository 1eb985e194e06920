/*
 * Shows one category of the user's dramas as a paged list with pull-to-refresh and load-more,
 * fetching each page through the host DramaManagerActivity. The page counter pageNum drives both
 * the request and the way setData merges the result: page 1 rebuilds the list, and later pages
 * append to it. Category 1 rows can also be exchanged for free after a confirm dialog, and a
 * successful exchange reloads the list from page 1.
 */
package com.brimelor.rediodramas.activity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;
import com.brimelor.rediodrama.lib.view.DialogUtils;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.DramaManagerListAdapter;
import com.brimelor.rediodramas.base.LazyLoadFragment;
import com.brimelor.rediodramas.bean.DramaBean;
import com.brimelor.rediodramas.bean.DramaListResult;
import com.brimelor.rediodramas.databinding.FragmentDramaManagerListBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DramaManagerListFragment extends LazyLoadFragment<FragmentDramaManagerListBinding> implements OnRefreshLoadMoreListener {
    /**
     * Category sent as worksType; it is replaced from the arguments in initData.
     */
    private int worksType = 1;
    private DramaManagerListAdapter mAdapter;
    private List<DramaBean> mDatas = new ArrayList<>();

    public static DramaManagerListFragment newInstance(int worksType) {
        Bundle bundle = new Bundle();
        DramaManagerListFragment fragment = new DramaManagerListFragment();
        bundle.putInt("worksType", worksType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentDramaManagerListBinding getViewBinding() {
        return FragmentDramaManagerListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until setData sees a full page, so a first fetch cannot trigger a
        // page-2 request.
        binding.smartRefresh.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        worksType = getArguments().getInt("worksType", 1);
        binding.smartRefresh.autoRefresh();
        getData();
    }

    /**
     * The cast means this fragment only works inside DramaManagerActivity; any other host throws
     * ClassCastException here.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", PAGE_SIZE);
        map.put("worksType", worksType);
        ((DramaManagerActivity) requireActivity()).doGet("v1/user/worksList", map, false, new SimpleHttpListener<DramaListResult>() {
            @Override
            public void onSucceed(DramaListResult result) {
                List<DramaBean> listData = result.getResult();
                setData(listData);

                // Both finish calls run whichever gesture started the request, so the spinner
                // always stops.
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(DramaListResult result) {
                super.onFailed(result);
                // Rolls back the increment from onLoadMore so the next load-more asks for the same
                // page again; page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                }
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }
        });

    }

    private void setData(List<DramaBean> listData) {
        // An empty or null page ends paging. The no-data view replaces the list only when nothing
        // was loaded before, so an empty later page keeps the existing rows.
        if (listData == null || listData.isEmpty()) {
            binding.smartRefresh.setEnableLoadMore(false);
            if (mDatas.isEmpty()) {
                binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
                binding.smartRefresh.setVisibility(View.GONE);
            }
            return;
        }
        binding.includeNoData.rlNoData.setVisibility(View.GONE);
        binding.smartRefresh.setVisibility(View.VISIBLE);

        // An append happens only when an adapter already exists and this is not page 1. A refresh,
        // or the first result, clears the rows and builds a new adapter and layout manager.
        if (mAdapter != null && pageNum != 1) {
            mDatas.addAll(listData);
            mAdapter.notifyDataSetChanged();
        } else {
            mDatas.clear();
            mDatas.addAll(listData);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            binding.rvList.setLayoutManager(manager);
            mAdapter = new DramaManagerListAdapter(mContext, R.layout.adapter_drama_manager_list_item, mDatas, worksType);
            binding.rvList.setAdapter(mAdapter);
            // Only category 1 rows get the exchange handler; other categories show no exchange
            // action through this listener.
            if (worksType == 1) {
                mAdapter.setOnExChangeListener(this::exchange);
            }
        }

        // Load-more stays on only while the total is a whole multiple of PAGE_SIZE. If PAGE_SIZE
        // were 10, 20 rows keep it on and 25 rows turn it off, because a short page means the
        // server has no more.
        binding.smartRefresh.setEnableLoadMore(mDatas.size() % PAGE_SIZE == 0);
    }

    private void exchange(int position) {
        String tip = "是否免费兑换《探虚陵现代篇第一季2022版》？";
        DialogUtils.getInstance().showDialog(mContext, tip, new DialogUtils.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                toExchange(position);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * The position indexes mDatas, so it must still point at the same row when the dialog is
     * confirmed.
     */
    private void toExchange(int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("sourceRadioId", mDatas.get(position).getRadioId());

        ((DramaManagerActivity) requireActivity()).doPost("v1/user/exchange", map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                showToast("兑换成功");
                // The refreshLayout argument is not read, so passing null is enough to reload from
                // page 1.
                onRefresh(null);
            }
        });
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
}
