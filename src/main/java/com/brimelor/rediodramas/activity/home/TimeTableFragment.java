/*
 * Shows one day's timetable as a list of groups, each holding its own nested list of entries. The
 * date comes from the fragment arguments set in newInstance; initData requests up to 100 entries
 * for that date through the hosting TimeTableActivity, and the reply passes through setData into
 * either the empty view or the list. Pull-to-refresh re-runs the same request, and both response
 * callbacks end the refresh animation.
 */
package com.brimelor.rediodramas.activity.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.ComAdapter;
import com.brimelor.rediodramas.adapter.ComHolder;
import com.brimelor.rediodramas.adapter.TimeTableAdapter;
import com.brimelor.rediodramas.base.LazyLoadFragment;
import com.brimelor.rediodramas.bean.ChaseListResult;
import com.brimelor.rediodramas.databinding.FragmentTimeTableBinding;
import com.brimelor.rediodramas.view.BackgroundTitleView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TimeTableFragment extends LazyLoadFragment<FragmentTimeTableBinding> implements OnRefreshListener {

    /**
     * Outer adapter for the day's groups; created on the first non-empty reply and reused
     * afterwards.
     */
    private ComAdapter<ChaseListResult.ChaseBean> mAdapter;

    /**
     * The date is stored under "date", where initData reads it back on every load and refresh.
     */
    public static TimeTableFragment newInstance(String date) {
        Bundle bundle = new Bundle();
        TimeTableFragment fragment = new TimeTableFragment();
        bundle.putString("date", date);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentTimeTableBinding getViewBinding() {
        return FragmentTimeTableBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener(this);
        // Load-more stays off because one request for 100 entries is all this fragment ever asks
        // for.
        binding.smartRefresh.setEnableLoadMore(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull reloads the whole day with the same date and page 1.
        initData();
    }

    @Override
    public void initData() {
        String date = getArguments().getString("date");

        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", 100);
        map.put("date", date);
        // Throws a NullPointerException when no context is attached; the cast below also requires
        // the host to be TimeTableActivity, otherwise it throws ClassCastException.
        Objects.requireNonNull(mContext);
        ((TimeTableActivity) mContext).doGet("v1/charse/list", map, false, new SimpleHttpListener<ChaseListResult>() {
            @Override
            public void onSucceed(ChaseListResult data) {
                setData(data.getResult());
                binding.smartRefresh.finishRefresh();
            }

            @Override
            public void onFailed(ChaseListResult result) {
                // Ends the spinner on failure too so the view does not stay refreshing; the list
                // keeps what it showed before.
                super.onFailed(result);
                binding.smartRefresh.finishRefresh();
            }
        });
    }


    private void setData(List<ChaseListResult.ChaseBean> listData) {

        // A null or empty result shows the empty view and hides the list, leaving the adapter's
        // old items untouched.
        if (listData == null || listData.isEmpty()) {
            binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
            binding.rvList.setVisibility(View.GONE);
            return;
        }
        binding.includeNoData.rlNoData.setVisibility(View.GONE);
        binding.rvList.setVisibility(View.VISIBLE);

        if (mAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            binding.rvList.setLayoutManager(manager);
            // Binds one group per ChaseBean: its plan date as the header and a nested list of its
            // own entries.
            mAdapter = new ComAdapter<ChaseListResult.ChaseBean>(mContext, R.layout.adapter_time_table, listData) {
                @Override
                public void convert(ComHolder holder, ChaseListResult.ChaseBean bean) {
                    BackgroundTitleView bt = (BackgroundTitleView) holder.getView(R.id.bt_title);
                    bt.setTitle(bean.getPlanDate());
                    // Only the row at position 0 gets the current-step icon; every other row is
                    // set to the default explicitly, so a recycled row does not keep the wrong
                    // icon.
                    if (holder.getAbsoluteAdapterPosition() == 0) {
                        holder.setImageView(R.id.iv_step, R.mipmap.ic_time_table_current);
                    } else {
                        holder.setImageView(R.id.iv_step, R.mipmap.ic_time_table_default);
                    }
                    RecyclerView recyclerView = holder.getView(R.id.rv_list);
                    // A new layout manager and inner adapter are built on every bind, so a
                    // recycled row always shows the entries of the bean now bound to it.
                    LinearLayoutManager mManager = new LinearLayoutManager(mContext);
                    recyclerView.setLayoutManager(mManager);
                    TimeTableAdapter mAdapter = new TimeTableAdapter(mContext, R.layout.adapter_time_table_item, bean.getData());
                    recyclerView.setAdapter(mAdapter);
                }
            };
            binding.rvList.setAdapter(mAdapter);
        } else {
            // A refresh puts the new day's groups in place of the old ones.
            mAdapter.updateWithClear(listData);
        }

    }

}
