/*
 * Lists radio dramas page by page inside a pull-to-refresh layout, with up to five optional rows
 * of filter tags above the list. On first load it fetches the tag options and the current page;
 * choosing a tag stores that filter value and starts again from page 1, while load-more asks for
 * the next page. getData sends the page number, the page size and every non-empty filter to the
 * works list endpoint. setData then either rebuilds the adapter for page 1 or appends later pages.
 * pageNum and PAGE_SIZE are inherited and shared by all of these paths.
 */
package com.brimelor.rediodramas.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.HomeTypeOneAdapter;
import com.brimelor.rediodramas.adapter.IndexTagAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.base.LazyLoadFragment;
import com.brimelor.rediodramas.bean.DramaBean;
import com.brimelor.rediodramas.bean.DramaListResult;
import com.brimelor.rediodramas.bean.IndexConditionResult;
import com.brimelor.rediodramas.databinding.FragmentRadioDramaBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RadioDramaFragment extends LazyLoadFragment<FragmentRadioDramaBinding> implements OnRefreshLoadMoreListener {
    /**
     * Replaced by a new adapter on every first-page result; later pages are appended to mDatas and
     * the same adapter is notified.
     */
    private HomeTypeOneAdapter mHomeTypeOneAdapter;
    private List<DramaBean> mDatas = new ArrayList<>();

    /**
     * Option lists for the five filter rows, in the order time state, radio type, radio style,
     * process state and fee type; each one feeds the matching String filter below.
     */
    private List<IndexConditionResult.IndexCondition.Condition> tag1List;
    private List<IndexConditionResult.IndexCondition.Condition> tag2List;
    private List<IndexConditionResult.IndexCondition.Condition> tag3List;
    private List<IndexConditionResult.IndexCondition.Condition> tag4List;
    private List<IndexConditionResult.IndexCondition.Condition> tag5List;

    /**
     * Filter values sent with each list request; a null or empty value leaves that filter out. A
     * value stays set until another tag in the same row is chosen.
     */
    private String timeState;
    private String radioType;
    private String radioStyle;
    private String processState;
    private String feeType;

    public static RadioDramaFragment newInstance() {
        Bundle args = new Bundle();
        RadioDramaFragment fragment = new RadioDramaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentRadioDramaBinding getViewBinding() {
        return FragmentRadioDramaBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Load-more starts off and is switched on only by setData once a page has arrived.
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        binding.smartRefresh.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        // Starts the refresh indicator, which getData's callbacks close again with finishRefresh.
        binding.smartRefresh.autoRefresh();

        getIndexCondition();
        getData();
    }

    private void getIndexCondition() {
        Map<String, Object> params = new HashMap<>();
        params.put("category", "drama");
        ((BaseActivity) requireActivity()).doGet("v1/dict/index/condition", params, false, new SimpleHttpListener<IndexConditionResult>() {
            @Override
            public void onSucceed(IndexConditionResult result) {
                IndexConditionResult.IndexCondition result1 = result.getResult();
                // With no result the lists keep their earlier values, and setIndexCondition still
                // runs and shows only the rows whose list is non-empty.
                if (result1 != null) {
                    tag1List = result1.getTimeState();
                    tag2List = result1.getRadioType();
                    tag3List = result1.getRadioStyle();
                    tag4List = result1.getProcessState();
                    tag5List = result1.getFeeType();
                }
                setIndexCondition();
            }
        });
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", PAGE_SIZE);
        // Only non-empty filters are sent, so choosing a tag whose value is empty drops that
        // filter from the request.
        if (!TextUtils.isEmpty(feeType)) {
            params.put("feeType", feeType);
        }
        if (!TextUtils.isEmpty(processState)) {
            params.put("processState", processState);
        }
        if (!TextUtils.isEmpty(radioStyle)) {
            params.put("radioStyle", radioStyle);
        }
        if (!TextUtils.isEmpty(radioType)) {
            params.put("radioType", radioType);
        }
        if (!TextUtils.isEmpty(timeState)) {
            params.put("timeState", timeState);
        }
        ((BaseActivity) requireActivity()).doGet("v1/works/list", params, false, new SimpleHttpListener<DramaListResult>() {
            @Override
            public void onSucceed(DramaListResult result) {
                setData(result.getResult());
                // Both finish calls run whichever action started the request, so the refresh
                // header and the load-more footer are both closed.
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(DramaListResult result) {
                super.onFailed(result);
                // A failed load-more undoes the increment made in onLoadMore, so the next attempt
                // asks for the same page again; page 1 stays at 1.
                if (pageNum > 1) {
                    pageNum = pageNum - 1;
                }
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }
        });
    }

    private void setData(List<DramaBean> listData) {
        // A first page with nothing empties the list, turns load-more off and shows the no-data
        // view instead; an empty later page returns early, so the list stays and load-more keeps
        // its previous state.
        if (pageNum == 1) {
            boolean empty = listData == null || listData.isEmpty();
            binding.getRoot().findViewById(R.id.include_no_data).setVisibility(empty ? View.VISIBLE : View.GONE);
            if (empty && mHomeTypeOneAdapter != null) {
                mHomeTypeOneAdapter.clearAll();
                binding.smartRefresh.setEnableLoadMore(false);
            }
        }
        if (listData == null || listData.isEmpty()) return;
        // The first page, or the first data ever received, replaces the list and installs a new
        // adapter; later pages are appended and redrawn.
        if (mHomeTypeOneAdapter == null || pageNum == 1) {
            mDatas.clear();
            mDatas.addAll(listData);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            binding.rvList.setLayoutManager(linearLayoutManager);
            mHomeTypeOneAdapter = new HomeTypeOneAdapter(mContext, R.layout.adapter_home_type_one, mDatas);
            mHomeTypeOneAdapter.setFrom("index");
            binding.rvList.setAdapter(mHomeTypeOneAdapter);
        } else {
            mDatas.addAll(listData);
            mHomeTypeOneAdapter.notifyDataSetChanged();
        }

        // Load-more stays on only while the total is a whole number of pages: with a page size of
        // 10, 20 items switch it on and 17 switch it off. If the last page happens to be full, it
        // stays on until a later request comes back empty.
        binding.smartRefresh.setEnableLoadMore(mDatas.size() % PAGE_SIZE == 0);
    }

    private void setIndexCondition() {
        // All rows are hidden first, so a row whose list is missing from the latest response does
        // not stay visible.
        binding.rvTag1.setVisibility(View.GONE);
        binding.rvTag2.setVisibility(View.GONE);
        binding.rvTag3.setVisibility(View.GONE);
        binding.rvTag4.setVisibility(View.GONE);
        binding.rvTag5.setVisibility(View.GONE);

        if (tag1List != null && !tag1List.isEmpty()) {
            binding.rvTag1.setVisibility(View.VISIBLE);
            binding.rvTag1.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            IndexTagAdapter indexTagAdapter = new IndexTagAdapter(mContext, R.layout.adapter_index_tag, tag1List);
            binding.rvTag1.setAdapter(indexTagAdapter);
            // Each tap replaces this row's filter value and reloads from page 1; the values chosen
            // in the other rows are kept, so the filters combine.
            indexTagAdapter.setOnItemClickListener((IndexTagAdapter.OnItemClickListener) position -> {
                timeState = tag1List.get(position).getValue();
                onRefresh(null);
            });
        }

        if (tag2List != null && !tag2List.isEmpty()) {
            binding.rvTag2.setVisibility(View.VISIBLE);
            binding.rvTag2.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            IndexTagAdapter indexTagAdapter = new IndexTagAdapter(mContext, R.layout.adapter_index_tag, tag2List);
            binding.rvTag2.setAdapter(indexTagAdapter);
            indexTagAdapter.setOnItemClickListener((IndexTagAdapter.OnItemClickListener) position -> {
                radioType = tag2List.get(position).getValue();
                onRefresh(null);
            });
        }

        if (tag3List != null && !tag3List.isEmpty()) {
            binding.rvTag3.setVisibility(View.VISIBLE);
            binding.rvTag3.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            IndexTagAdapter indexTagAdapter = new IndexTagAdapter(mContext, R.layout.adapter_index_tag, tag3List);
            binding.rvTag3.setAdapter(indexTagAdapter);
            indexTagAdapter.setOnItemClickListener((IndexTagAdapter.OnItemClickListener) position -> {
                radioStyle = tag3List.get(position).getValue();
                onRefresh(null);
            });
        }

        if (tag4List != null && !tag4List.isEmpty()) {
            binding.rvTag4.setVisibility(View.VISIBLE);
            binding.rvTag4.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            IndexTagAdapter indexTagAdapter = new IndexTagAdapter(mContext, R.layout.adapter_index_tag, tag4List);
            binding.rvTag4.setAdapter(indexTagAdapter);
            indexTagAdapter.setOnItemClickListener((IndexTagAdapter.OnItemClickListener) position -> {
                processState = tag4List.get(position).getValue();
                onRefresh(null);
            });
        }

        if (tag5List != null && !tag5List.isEmpty()) {
            binding.rvTag5.setVisibility(View.VISIBLE);
            binding.rvTag5.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            IndexTagAdapter indexTagAdapter = new IndexTagAdapter(mContext, R.layout.adapter_index_tag, tag5List);
            binding.rvTag5.setAdapter(indexTagAdapter);
            indexTagAdapter.setOnItemClickListener((IndexTagAdapter.OnItemClickListener) position -> {
                feeType = tag5List.get(position).getValue();
                onRefresh(null);
            });
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is advanced before the request, and the failure callback in getData
        // rolls it back if the request fails.
        pageNum = pageNum + 1;
        getData();
    }
}
