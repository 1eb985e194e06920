/*
 * Shows a filterable, paged three-column grid of works for the "music" category. On first data
 * load it fetches the filter conditions, builds up to five horizontal tag rows from them, and
 * requests the first page. Tapping a tag stores its value in one of five filter fields and reloads
 * from page 1. Each list request sends the inherited pageNum and PAGE_SIZE plus every non-empty
 * filter, and setData either replaces or appends to the shared mDatas list that the grid adapter
 * reads. Pull-to-refresh resets pageNum to 1, load-more advances it, and a failed request rolls it
 * back.
 */
package com.brimelor.rediodramas.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.util.DensityUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.HomeTypeSixAdapter;
import com.brimelor.rediodramas.adapter.IndexTagAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.base.LazyLoadFragment;
import com.brimelor.rediodramas.bean.DramaBean;
import com.brimelor.rediodramas.bean.DramaListResult;
import com.brimelor.rediodramas.bean.IndexConditionResult;
import com.brimelor.rediodramas.databinding.FragmentMusicBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicFragment extends LazyLoadFragment<FragmentMusicBinding> implements OnRefreshLoadMoreListener {
    private GridLayoutManager manager;
    /**
     * Backing list handed to the grid adapter; setData changes it in place, so
     * notifyDataSetChanged is enough to show appended items.
     */
    private List<DramaBean> mDatas = new ArrayList<>();
    private HomeTypeSixAdapter mHomeTypeSixAdapter;
    /**
     * Current filter values, one per tag row; a null or empty value leaves that filter out of the
     * list request.
     */
    private String timeState;
    private String radioType;
    private String radioStyle;
    private String processState;
    private String feeType;

    /**
     * Conditions for the five tag rows, in the same order as the filter fields above; null until
     * the conditions request succeeds with a result.
     */
    private List<IndexConditionResult.IndexCondition.Condition> tag1List;
    private List<IndexConditionResult.IndexCondition.Condition> tag2List;
    private List<IndexConditionResult.IndexCondition.Condition> tag3List;
    private List<IndexConditionResult.IndexCondition.Condition> tag4List;
    private List<IndexConditionResult.IndexCondition.Condition> tag5List;

    public static MusicFragment newInstance() {
        Bundle args = new Bundle();
        MusicFragment fragment = new MusicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentMusicBinding getViewBinding() {
        return FragmentMusicBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Load-more starts off and is switched on by setData only once a loaded page proves full.
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshLoadMoreListener(this);
        binding.smartRefresh.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        binding.smartRefresh.autoRefresh();
        getIndexCondition();
        getData();
    }

    /**
     * Requests the filter conditions for the music category and stores the five lists; when the
     * response carries no result the lists keep their previous values, and the rows are rebuilt
     * either way.
     */
    private void getIndexCondition() {
        Map<String, Object> param = new HashMap<>();
        param.put("category", "music");
        ((BaseActivity) requireActivity()).doGet("v1/dict/index/condition", param, false, new SimpleHttpListener<IndexConditionResult>() {
            @Override
            public void onSucceed(IndexConditionResult result) {
                IndexConditionResult.IndexCondition indexCondition = result.getResult();
                if (indexCondition != null) {
                    tag1List = indexCondition.getTimeState();
                    tag2List = indexCondition.getRadioType();
                    tag3List = indexCondition.getRadioStyle();
                    tag4List = indexCondition.getProcessState();
                    tag5List = indexCondition.getFeeType();
                }
                setIndexCondition();
            }
        });
    }

    private void setIndexCondition() {
        // Hiding every row first means a row whose list is null or empty stays hidden after a
        // rebuild.
        binding.rvTag1.setVisibility(View.GONE);
        binding.rvTag2.setVisibility(View.GONE);
        binding.rvTag3.setVisibility(View.GONE);
        binding.rvTag4.setVisibility(View.GONE);
        binding.rvTag5.setVisibility(View.GONE);

        if (tag1List != null && !tag1List.isEmpty()) {
            binding.rvTag1.setVisibility(View.VISIBLE);
            // Each shown row gets a horizontal list and a fresh adapter over its own conditions.
            binding.rvTag1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            IndexTagAdapter adapter = new IndexTagAdapter(mContext, R.layout.adapter_index_tag, tag1List);
            binding.rvTag1.setAdapter(adapter);
            // A tap stores that condition's value as this row's filter and restarts from page 1;
            // the other four filters keep their values, and a condition with an empty value drops
            // this filter from the next request.
            adapter.setOnItemClickListener((IndexTagAdapter.OnItemClickListener) position -> {
                timeState = tag1List.get(position).getValue();
                onRefresh(null);
            });
        }
        if (tag2List != null && !tag2List.isEmpty()) {
            binding.rvTag2.setVisibility(View.VISIBLE);
            binding.rvTag2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            IndexTagAdapter adapter = new IndexTagAdapter(mContext, R.layout.adapter_index_tag, tag2List);
            binding.rvTag2.setAdapter(adapter);
            adapter.setOnItemClickListener((IndexTagAdapter.OnItemClickListener) position -> {
                radioType = tag2List.get(position).getValue();
                onRefresh(null);
            });
        }
        if (tag3List != null && !tag3List.isEmpty()) {
            binding.rvTag3.setVisibility(View.VISIBLE);
            binding.rvTag3.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            IndexTagAdapter adapter = new IndexTagAdapter(mContext, R.layout.adapter_index_tag, tag3List);
            binding.rvTag3.setAdapter(adapter);
            adapter.setOnItemClickListener((IndexTagAdapter.OnItemClickListener) position -> {
                radioStyle = tag3List.get(position).getValue();
                onRefresh(null);
            });
        }
        if (tag4List != null && !tag4List.isEmpty()) {
            binding.rvTag4.setVisibility(View.VISIBLE);
            binding.rvTag4.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            IndexTagAdapter adapter = new IndexTagAdapter(mContext, R.layout.adapter_index_tag, tag4List);
            binding.rvTag4.setAdapter(adapter);
            adapter.setOnItemClickListener((IndexTagAdapter.OnItemClickListener) position -> {
                processState = tag4List.get(position).getValue();
                onRefresh(null);
            });
        }
        if (tag5List != null && !tag5List.isEmpty()) {
            binding.rvTag5.setVisibility(View.VISIBLE);
            binding.rvTag5.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            IndexTagAdapter adapter = new IndexTagAdapter(mContext, R.layout.adapter_index_tag, tag5List);
            binding.rvTag5.setAdapter(adapter);
            adapter.setOnItemClickListener((IndexTagAdapter.OnItemClickListener) position -> {
                feeType = tag5List.get(position).getValue();
                onRefresh(null);
            });
        }
    }

    /**
     * Builds the request for page pageNum, adding each filter only when non-empty, and passes the
     * returned list to setData; both callbacks end the refresh and load-more indicators so neither
     * stays spinning.
     */
    private void getData() {
        Map<String, Object> param = new HashMap<>();
        param.put("pageNum", pageNum);//页码
        param.put("pageSize", PAGE_SIZE);//每页条数
        param.put("category", "music");//类型
        if (!TextUtils.isEmpty(feeType)) {
            param.put("feeType", feeType);//收费类型
        }
        if (!TextUtils.isEmpty(processState)) {
            param.put("processState", processState);//连载、全本
        }
        if (!TextUtils.isEmpty(radioStyle)) {
            param.put("radioStyle", radioStyle);//播音风格
        }
        if (!TextUtils.isEmpty(radioType)) {
            param.put("radioType", radioType);//种类
        }
        if (!TextUtils.isEmpty(timeState)) {
            param.put("timeState", timeState);//年代
        }
        ((BaseActivity) requireActivity()).doGet("v1/works/list", param, false, new SimpleHttpListener<DramaListResult>() {
            @Override
            public void onSucceed(DramaListResult result) {
                setData(result.getResult());
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }

            @Override
            public void onFailed(DramaListResult result) {
                super.onFailed(result);
                // Undoes the increment made by onLoadMore, so the next load-more asks for the same
                // page again; page 1 stays at 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                binding.smartRefresh.finishRefresh();
                binding.smartRefresh.finishLoadMore();
            }
        });
    }

    /**
     * Replaces the grid on page 1 and appends on later pages, then decides from the total count
     * whether more pages may exist.
     */
    private void setData(List<DramaBean> result) {
        // A first page with nothing empties the list and shows the no-data view instead.
        if (pageNum == 1) {
            boolean empty = result == null || result.isEmpty();
            binding.getRoot().findViewById(R.id.include_no_data).setVisibility(empty ? View.VISIBLE : View.GONE);
            if (empty && mHomeTypeSixAdapter != null) {
                mHomeTypeSixAdapter.clearAll();
            }
        }
        if (result != null && !result.isEmpty()) {
            // Append only when an adapter already exists and this is a later page; otherwise
            // mDatas is cleared and refilled with this page alone.
            if (mHomeTypeSixAdapter != null && pageNum != 1) {
                mDatas.addAll(result);
                mHomeTypeSixAdapter.notifyDataSetChanged();
            } else {
                mDatas.clear();
                mDatas.addAll(result);
                // The layout manager and spacing decoration are set up once, since adding the
                // decoration again on each refresh would stack the spacing.
                if (manager == null) {
                    manager = new GridLayoutManager(mContext, 3);
                    binding.rvList.setLayoutManager(manager);
                    binding.rvList.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(20), false));
                }
                // A new adapter is created on every first-page load, wrapping the same mDatas
                // list.
                mHomeTypeSixAdapter = new HomeTypeSixAdapter(mContext, R.layout.adapter_home_type_six, mDatas);
                mHomeTypeSixAdapter.setFrom("music");
                binding.rvList.setAdapter(mHomeTypeSixAdapter);
            }
            // Load-more stays on only while the total is a whole number of pages: with a page size
            // of 10, 20 items keep it on, while 23 turn it off because the last page came back
            // short.
            binding.smartRefresh.setEnableLoadMore(mDatas.size() % PAGE_SIZE == 0);
        } else {
            // A null or empty page turns load-more off; a later page leaves the items already
            // shown unchanged.
            binding.smartRefresh.setEnableLoadMore(false);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Called by pull-to-refresh and, with a null layout, by tag taps, to restart from the
        // first page.
        pageNum = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before requesting; onFailed steps it back if the request fails.
        pageNum++;
        getData();
    }
}
