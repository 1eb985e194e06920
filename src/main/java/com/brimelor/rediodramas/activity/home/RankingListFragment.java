/*
 * Loads one ranking, chosen by the type passed to newInstance, and shows its top three entries in
 * a fixed head section and the rest in a list. initData reads the type, then getData picks the
 * endpoint for it and fetches a single page of up to 100 entries; pull to refresh repeats the same
 * request and load-more stays off. setData splits the result, and setHeadData fills the head
 * slots, also publishing the first entry's image URL to the grandparent HomeFragment's view model.
 */
package com.brimelor.rediodramas.activity.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.MainActivity;
import com.brimelor.rediodramas.adapter.HomeRankAdapter;
import com.brimelor.rediodramas.base.LazyLoadFragment;
import com.brimelor.rediodramas.bean.DramaBean;
import com.brimelor.rediodramas.bean.DramaListResult;
import com.brimelor.rediodramas.databinding.FragmentRankingListBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankingListFragment extends LazyLoadFragment<FragmentRankingListBinding> implements OnRefreshListener {

    /**
     * Rank type that selects the endpoint; overwritten in initData from the "type" argument,
     * falling back to RANK_TODAY.
     */
    private int type = RANK_TODAY;
    public static final int RANK_TODAY = 1;
    public static final int RANK_HOT = 2;
    public static final int RANK_REWARD = 3;
    public static final int RANK_FEE = 4;

    public static RankingListFragment newInstance(int type) {
        Bundle args = new Bundle();
        RankingListFragment fragment = new RankingListFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentRankingListBinding getViewBinding() {
        return FragmentRankingListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener(this);
        binding.smartRefresh.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        // getArguments() must be non-null here, which newInstance ensures by always setting a
        // Bundle.
        type = getArguments().getInt("type", RANK_TODAY);
        binding.smartRefresh.autoRefresh();
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    private void getData() {
        String url;
        // RANK_HOT and any unrecognised type share the drama endpoint, because the default label
        // sits in the same branch.
        switch (type) {
            case RANK_TODAY:
                url = "v1/rank/todays";
                break;
            case RANK_HOT:
            default:
                url = "v1/rank/drama";
                break;
            case RANK_REWARD:
                url = "v1/rank/reward";
                break;
            case RANK_FEE:
                url = "v1/rank/frees";
                break;
        }
        Map<String, Object> map = new HashMap<>();
        // Every request asks for page 1 only at 100 per page, so the ranking is capped at 100
        // entries; mContext must be a MainActivity for the doGet cast below.
        map.put("pageNum", 1);
        map.put("pageSize", 100);
        ((MainActivity) mContext).doGet(url, map, false, new SimpleHttpListener<DramaListResult>() {
            @Override
            public void onSucceed(DramaListResult dramaListResult) {
                setData(dramaListResult.getResult());
                binding.smartRefresh.finishRefresh();
            }

            @Override
            public void onFailed(DramaListResult dramaListResult) {
                super.onFailed(dramaListResult);
                binding.smartRefresh.finishRefresh();
            }
        });
    }

    private void setData(List<DramaBean> list) {
        if (list != null && !list.isEmpty()) {
            binding.llHead.setVisibility(View.VISIBLE);
            // With fewer than three items, all of them go into the head section
            List<DramaBean> headList = list;
            List<DramaBean> endList = new ArrayList<>();
            if (list.size() >= 3) {
                // subList returns views over list, so headList and endList share its storage: with
                // 5 entries the head gets indexes 0 to 2 and the list gets 3 and 4.
                headList = list.subList(0, 3);
                endList = list.subList(3, list.size());
            }
            setHeadData(headList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            binding.rvList.setLayoutManager(layoutManager);
            // A new adapter is built on every successful load, so each refresh replaces the list
            // instead of appending.
            HomeRankAdapter homeRankAdapter = new HomeRankAdapter(mContext, R.layout.adapter_home_rank, endList);
            binding.rvList.setAdapter(homeRankAdapter);
        } else {
            binding.llHead.setVisibility(View.GONE);
        }
    }

    private void setHeadData(List<DramaBean> headList) {
        // Only as many head slots as there are entries are made visible and filled: with 2 entries
        // the first and second slots are set and the third is left as it was.
        for (int i = 0; i < headList.size(); i++) {
            if (i == 0) {
                binding.rlFirst.setVisibility(View.VISIBLE);
                String imgUrl = StringUtil.checkUrlProfix(headList.get(0).getRadioImg());
                // The first image URL is also posted to HomeFragment's view model, which requires
                // this fragment to sit inside a fragment that is itself inside HomeFragment;
                // otherwise the cast fails or getParentFragment returns null.
                Glide.with(mContext).load(imgUrl).into(binding.ivFirst);
                ((HomeFragment) getParentFragment().getParentFragment()).viewModel.getCurImage().setValue(imgUrl);
                binding.tvFirstTitle.setText(headList.get(0).getRadioDramaName());
                // Each click listener reads the entry's id from headList at click time and opens
                // its detail screen.
                binding.rlFirst.setOnClickListener(view -> DramaDetailActivity.actionStart(mContext, headList.get(0).getId()));
            } else if (i == 1) {
                binding.rlSecond.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(StringUtil.checkUrlProfix(headList.get(1).getRadioImg())).into(binding.ivSecond);
                binding.tvSecondTitle.setText(headList.get(1).getRadioDramaName());
                binding.rlSecond.setOnClickListener(view -> DramaDetailActivity.actionStart(mContext, headList.get(1).getId()));
            } else if (i == 2) {
                binding.rlThird.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(StringUtil.checkUrlProfix(headList.get(2).getRadioImg())).into(binding.ivThird);
                binding.tvThirdTitle.setText(headList.get(2).getRadioDramaName());
                binding.rlThird.setOnClickListener(view -> DramaDetailActivity.actionStart(mContext, headList.get(2).getId()));
            }
        }
    }
}
