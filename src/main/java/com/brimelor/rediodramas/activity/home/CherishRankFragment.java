/*
 * Lists paged reward-ranking entries for one favoriteId from v1/drama/favorite/award/list, shown
 * as a vertical list with pull-to-refresh and load-more. The type and favoriteId come from the
 * newInstance arguments and are read in initData before the first request. Paging uses the
 * inherited pageNum and PAGE_SIZE: refresh resets to page 1 and load-more advances, getData sends
 * the request, and setData either rebuilds the adapter or appends. A no-data view replaces the
 * list when nothing has loaded.
 */
package com.brimelor.rediodramas.activity.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.RewardListAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.base.LazyLoadFragment;
import com.brimelor.rediodramas.bean.AwardBean;
import com.brimelor.rediodramas.bean.RewardListResult;
import com.brimelor.rediodramas.databinding.FragmentCherishRankBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CherishRankFragment extends LazyLoadFragment<FragmentCherishRankBinding> implements OnRefreshLoadMoreListener {
    /**
     * Sent as isWeek. It defaults to 1 and is overwritten from the arguments, where
     * CherishRankActivity passes 2 or 1.
     */
    private int type = 1;
    private List<AwardBean> mDatas = new ArrayList<>();
    private RewardListAdapter mAdapter;
    /**
     * Stays -1 when no favoriteId argument was given.
     */
    private long favoriteId;

    public static CherishRankFragment newInstance(int type, long favoriteId) {
        Bundle args = new Bundle();
        CherishRankFragment fragment = new CherishRankFragment();
        args.putInt("type", type);
        args.putLong("favoriteId", favoriteId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentCherishRankBinding getViewBinding() {
        return FragmentCherishRankBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        binding.smartRefresh.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        type = getArguments().getInt("type", 1);
        favoriteId = getArguments().getLong("favoriteId", -1);
        binding.smartRefresh.autoRefresh();
        getData();
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", PAGE_SIZE);
        // awardType and objectType are fixed codes; only the page, favoriteId and isWeek change
        // between requests.
        params.put("awardType", 2);
        params.put("favoriteId", favoriteId);
        params.put("isWeek", type);
        params.put("objectType", 6);//对象类型

        ((BaseActivity) requireActivity()).doGet("v1/drama/favorite/award/list", params, false, new SimpleHttpListener<RewardListResult>() {
            @Override
            public void onSucceed(RewardListResult result) {

                setData(result.getResult());
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(RewardListResult result) {
                super.onFailed(result);
                // Only later pages roll back, so a failed refresh keeps pageNum at 1 rather than
                // 0.
                if (pageNum > 1) {
                    pageNum--;
                }
                // Both the refresh and load-more indicators also close on failure, so neither
                // spinner is left running.
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }
        });
    }

    private void setData(List<AwardBean> listData) {
        // An empty page ends paging. The no-data view replaces the list only if nothing was loaded
        // before, so an empty later page keeps the existing rows.
        if (listData == null || listData.isEmpty()) {
            binding.smartRefresh.setEnableLoadMore(false);
            if (mDatas.isEmpty()) {
                binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
                binding.smartRefresh.setVisibility(View.GONE);
            }
        } else {
            // Any data brings the list back and hides the no-data view, undoing an earlier empty
            // state.
            binding.includeNoData.rlNoData.setVisibility(View.GONE);
            binding.smartRefresh.setVisibility(View.VISIBLE);

            // The first page, or the case where no adapter exists yet, rebuilds the layout manager
            // and adapter over mDatas. The adapter's label is set to '贡献' before it is attached.
            if (mAdapter == null || pageNum == 1) {
                mDatas.clear();
                mDatas.addAll(listData);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                binding.rvList.setLayoutManager(layoutManager);
                mAdapter = new RewardListAdapter(mContext, R.layout.adapter_reward_rank_list_item, mDatas);
                mAdapter.setType("贡献");//贡献
                binding.rvList.setAdapter(mAdapter);
            } else {
                // Later pages append to the list the adapter already holds, then redraw it.
                mDatas.addAll(listData);
                mAdapter.notifyDataSetChanged();
            }

            // Load-more stays on only while the total is a multiple of PAGE_SIZE, so a short final
            // page stops further loads.
            binding.smartRefresh.setEnableLoadMore(mDatas.size() % PAGE_SIZE == 0);

        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNum is advanced before the request and is rolled back if it fails, so a failed
        // page is asked for again.
        pageNum ++;
        getData();
    }
}
