/*
 * Shows the binge-watching tab inside HomeFragment: a banner carousel, a three-column grid of
 * followed dramas and a two-column recommendation grid. All three are filled from one GET to
 * v2/index/chase, sent through the host MainActivity. The first load comes from initData, and
 * pull-to-refresh repeats it; both success and failure end the refresh spinner. The backing lists
 * are cleared and refilled in place, so each adapter is built on the first load and only notified
 * afterwards. A grid whose list comes back empty is hidden along with its header.
 */
package com.brimelor.rediodramas.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.brimelor.rediodrama.lib.http.SimpleHttpListener;
import com.brimelor.rediodrama.lib.util.DensityUtil;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodrama.lib.view.banner.adapter.BannerImageAdapter;
import com.brimelor.rediodrama.lib.view.banner.holder.BannerImageHolder;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.MainActivity;
import com.brimelor.rediodramas.activity.mine.ChaseActivity;
import com.brimelor.rediodramas.adapter.HomeTypeFiveAdapter;
import com.brimelor.rediodramas.adapter.HomeTypeThreeAdapter;
import com.brimelor.rediodramas.base.LazyLoadFragment;
import com.brimelor.rediodramas.bean.BannerBean;
import com.brimelor.rediodramas.bean.ChaseResult;
import com.brimelor.rediodramas.bean.DramaBean;
import com.brimelor.rediodramas.databinding.FragmentBingeWatchingBinding;
import com.brimelor.rediodramas.utils.JumpPageUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 追剧
 */

public class BingeWatchingFragment extends LazyLoadFragment<FragmentBingeWatchingBinding> implements OnRefreshListener {

    /**
     * Created on the first non-empty banner load and reused afterwards; it renders bannerList,
     * which is refilled in place.
     */
    private BannerImageAdapter bannerImageAdapter;
    private List<String> bannerList = new ArrayList<>();
    /**
     * chaseList and recommendList are the lists handed to the two grid adapters, so they are only
     * cleared and refilled, never replaced.
     */
    private List<DramaBean> chaseList = new ArrayList<>();
    private List<DramaBean> recommendList = new ArrayList<>();

    private HomeTypeFiveAdapter mHomeTypeFiveAdapter;
    private HomeTypeThreeAdapter mHomeTypeThreeAdapter;

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static BingeWatchingFragment newInstance() {
        Bundle args = new Bundle();
        BingeWatchingFragment fragment = new BingeWatchingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentBingeWatchingBinding getViewBinding() {
        return FragmentBingeWatchingBinding.inflate(getLayoutInflater());
    }

    /**
     * MainActivity starts with light status bar text, so this tab switches it to dark text each
     * time it resumes.
     */
    @Override
    protected void onFragmentResume() {
        ((MainActivity) requireActivity()).setStatusBarTextDark(requireActivity(), true);
    }

    @Override
    public void initView() {
        binding.banner.addBannerLifecycleObserver(getActivity());
        // Load-more is off; every refresh replaces all three sections.
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener(this);
        binding.smartRefresh.setEnableLoadMore(false);

    }

    @Override
    public void initListener() {
        binding.btOne.setOnClickListener(view -> {
            ChaseActivity.actionStart(mContext);
        });
        // Assumes the parent is HomeFragment and switches its pager to index 2.
        binding.btTwo.setOnClickListener(view -> {
            ((HomeFragment) getParentFragment()).setCurrentItem(2);
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before the view exists, while binding is still null; the
        // banner only autoplays while this tab is visible.
        if (binding != null) {
            if (isVisibleToUser) {
                binding.banner.start();
            } else {
                binding.banner.stop();
            }
        }
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();

        ((MainActivity) requireActivity()).doGet("v2/index/chase", map, false, new SimpleHttpListener<ChaseResult>() {
            // Both callbacks end the refresh animation, so a pull never keeps spinning after
            // either success or failure.
            @Override
            public void onSucceed(ChaseResult result) {
                setData(result.getResult());
                binding.smartRefresh.finishRefresh();
            }

            @Override
            public void onFailed(ChaseResult result) {
                super.onFailed(result);
                binding.smartRefresh.finishRefresh();
            }
        });
    }

    private void setData(ChaseResult.ChaseBean result) {
        setBanner(result.getBanners());

        // Titles are set again on each load; whether each section shows is decided by its list
        // below.
        binding.btOne.setTitle("我的追剧");
        binding.btOne.setSubTitle("MY PLAYLIST");
        setChaseList(result.getChaseWorks());
        binding.btTwo.setTitle("为您推荐");
        binding.btTwo.setSubTitle("RECOMMEND FOR YOU");
        setRecommendForYou(result.getRecommends());

    }

    // 刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull repeats the first request; the adapters exist by then, so only their data
        // changes.
        initData();
    }

    /**
     * 轮播图
     */
    private void setBanner(List<BannerBean> result) {
        // On a null or empty list, the previous banners and click listener stay as they were.
        if (result == null || result.isEmpty()) {
            return;
        }
        bannerList.clear();
        for (BannerBean object : result) {
            // Adds one URL per banner, in the same order as result, so a banner position indexes
            // result directly in the click listener.
            bannerList.add(StringUtil.checkUrlProfix(object.getBannerImg()));
        }
        if (bannerImageAdapter == null) {
            bannerImageAdapter = new BannerImageAdapter<String>(bannerList) {
                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    Glide.with((Context) mContext).load(data).into(holder.imageView);
                }
            };
            binding.banner.setAdapter(bannerImageAdapter);
        } else {
            bannerImageAdapter.notifyDataSetChanged();
        }

        // Set on every load, so the listener captures the latest list; for example, tapping
        // position 1 uses result.get(1).getJumpValue().
        binding.banner.setOnBannerListener((data, position) -> {
            String jumpValue = result.get(position).getJumpValue();
            JumpPageUtil.jumpDetail(mContext, jumpValue);
        });
    }

    /**
     * 追剧
     */
    private void setChaseList(List<DramaBean> list) {
        // An empty list hides both the header button and the grid; a later non-empty load shows
        // them again.
        if (list == null || list.isEmpty()) {
            binding.btOne.setVisibility(View.GONE);
            binding.rvOne.setVisibility(View.GONE);
            return;
        }
        binding.btOne.setVisibility(View.VISIBLE);
        binding.rvOne.setVisibility(View.VISIBLE);

        chaseList.clear();
        chaseList.addAll(list);
        // The layout manager and spacing decoration are set only when the adapter is first made,
        // so refreshes do not stack extra decorations; this gives 3 columns with 13 dp spacing.
        if (mHomeTypeFiveAdapter == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            binding.rvOne.setLayoutManager(gridLayoutManager);
            int spacing = DensityUtil.dp2px(13f);
            binding.rvOne.addItemDecoration(new GridSpacingItemDecoration(3, spacing, false));
            mHomeTypeFiveAdapter = new HomeTypeFiveAdapter(mContext, R.layout.adapter_home_type_eight, chaseList);
            mHomeTypeFiveAdapter.setFrom("drama");
            binding.rvOne.setAdapter(mHomeTypeFiveAdapter);
        } else {
            mHomeTypeFiveAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 为您推荐
     */
    private void setRecommendForYou(List<DramaBean> list) {
        // Same rule as the chase grid: an empty list hides the header and the grid.
        if (list == null || list.isEmpty()) {
            binding.btTwo.setVisibility(View.GONE);
            binding.rvTwo.setVisibility(View.GONE);
            return;
        }
        binding.btTwo.setVisibility(View.VISIBLE);
        binding.rvTwo.setVisibility(View.VISIBLE);

        recommendList.clear();
        recommendList.addAll(list);
        // Two columns with 15 dp spacing, set up once like the chase grid.
        if (mHomeTypeThreeAdapter == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            binding.rvTwo.setLayoutManager(gridLayoutManager);
            int spacing = DensityUtil.dp2px(15f);
            binding.rvTwo.addItemDecoration(new GridSpacingItemDecoration(2, spacing, false));
            mHomeTypeThreeAdapter = new HomeTypeThreeAdapter(mContext, R.layout.adapter_home_type_three, recommendList);
            mHomeTypeThreeAdapter.setFrom("chase");
            binding.rvTwo.setAdapter(mHomeTypeThreeAdapter);
        } else {
            mHomeTypeThreeAdapter.notifyDataSetChanged();
        }

    }

}
