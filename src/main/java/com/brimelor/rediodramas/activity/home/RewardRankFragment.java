/*
 * Loads the reward ranking for one object id and cycle, a page at a time, into a pull-to-refresh
 * list. newInstance stores both values in the arguments, and initData reads them back and starts a
 * refresh. onRefresh resets pageNum to 1 and onLoadMore advances it; each then calls getData,
 * whose callback hands the rows to setData and ends the refresh or load-more animation. Loaded
 * rows accumulate in mDatas, which the adapter shares.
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
import com.brimelor.rediodramas.databinding.FragmentRewardRankBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RewardRankFragment extends LazyLoadFragment<FragmentRewardRankBinding> implements OnRefreshLoadMoreListener {

    /**
     * Cycle value sent to the server: 1 for the first tab and 2 for the second, as assigned by
     * RewardRankActivity.
     */
    private int type = 1;
    private long radioId;

    /**
     * Backing list given to the adapter when it is created, so later pages are appended here and
     * shown by notifyDataSetChanged without a new adapter.
     */
    private List<AwardBean> mDatas = new ArrayList<>();
    private RewardListAdapter mAdapter;

    public static RewardRankFragment newInstance(int type, long radioId) {
        Bundle bundle = new Bundle();
        RewardRankFragment fragment = new RewardRankFragment();
        bundle.putInt("type", type);
        bundle.putLong("radioId", radioId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentRewardRankBinding getViewBinding() {
        return FragmentRewardRankBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until setData sees a full page.
        binding.smartRefresh.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        // Defaults of 1 and -1 apply when a key is absent from the arguments.
        type = getArguments().getInt("type", 1);
        radioId = getArguments().getLong("radioId", -1);

        binding.smartRefresh.autoRefresh();
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // pageNum is the page counter moved by onRefresh, onLoadMore and the rollback on failure.
        map.put("pageNum", pageNum);
        map.put("pageSize", PAGE_SIZE);
        map.put("objectType", 3);
        map.put("objectId", radioId);
        map.put("cycle", type);

        ((BaseActivity) requireActivity()).doGet("v1/rank/user/reward", map, false, new SimpleHttpListener<RewardListResult>() {
            @Override
            public void onSucceed(RewardListResult result) {
                setData(result.getResult());
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(RewardListResult result) {
                super.onFailed(result);
                // Page 1 is never rolled back, so the counter cannot drop below 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }
        });
    }

    private void setData(List<AwardBean> listData) {
        // An empty or null page turns paging off. The no-data view replaces the list only if
        // nothing has been loaded yet; otherwise the rows already shown stay.
        if (listData == null || listData.isEmpty()) {
            binding.smartRefresh.setEnableLoadMore(false);
            if (mDatas.isEmpty()) {
                binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
                binding.smartRefresh.setVisibility(View.GONE);
            }
            return;
        } else {
            binding.includeNoData.rlNoData.setVisibility(View.GONE);
            binding.smartRefresh.setVisibility(View.VISIBLE);
        }
        // Page 1, or the first successful load, replaces the rows and builds a fresh layout
        // manager and adapter; any later page is appended to the same list.
        if (mAdapter == null || pageNum == 1) {
            mDatas.clear();
            mDatas.addAll(listData);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            binding.rvList.setLayoutManager(manager);
            mAdapter = new RewardListAdapter(mContext, R.layout.adapter_reward_rank_list_item, mDatas);
            binding.rvList.setAdapter(mAdapter);
        } else {
            mDatas.addAll(listData);
            mAdapter.notifyDataSetChanged();
        }
        // A total that is an exact multiple of PAGE_SIZE is taken to mean more pages may follow.
        // If PAGE_SIZE were 20, 40 rows would re-enable load-more while 35 would switch it off.
        binding.smartRefresh.setEnableLoadMore(mDatas.size() % PAGE_SIZE == 0);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is advanced before the request and is rolled back on failure, so a
        // failed load-more asks for the same page next time.
        pageNum++;
        getData();
    }
}
