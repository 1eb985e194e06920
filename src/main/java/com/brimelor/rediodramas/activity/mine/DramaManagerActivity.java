/*
 * Shows a title bar and four tabs over a ViewPager, one tab for each entry in mTitles. The first
 * three tabs are DramaManagerFragment pages created with index 0 to 2, and the last is a
 * WatchRecordFragment. TabLayoutUtil styles the tab views, and a page listener records the
 * selected position in mCurrentItem.
 */
package com.brimelor.rediodramas.activity.mine;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.MyFragmentPageTitlePagerAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.databinding.ActivityDramaManagerBinding;
import com.brimelor.rediodramas.utils.TabLayoutUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 广播剧管理
 */
public class DramaManagerActivity extends BaseActivity<ActivityDramaManagerBinding> {

    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Both the number of tabs and the number of fragments come from this list, so adding a title
     * also adds a page.
     */
    private static List<String> mTitles = Arrays.asList("已购", "赠送", "收到", "观看记录");
    private TabLayoutUtil tabLayoutUtil = new TabLayoutUtil();
    /**
     * Starts at 0, so the first tab opens first; it is updated on every page change.
     */
    private int mCurrentItem;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, DramaManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ActivityDramaManagerBinding getViewBinding() {
        return ActivityDramaManagerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("广播剧管理");
        binding.titleBar.setOnClick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Runs size − 1 times (indices 0 to 2), leaving the last slot for the watch-record page.
        for (int i = 0; i < mTitles.size() - 1; i++) {
            mFragments.add(DramaManagerFragment.newInstance(i));
        }
        mFragments.add(WatchRecordFragment.newInstance());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        MyFragmentPageTitlePagerAdapter mAdapter = new MyFragmentPageTitlePagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        binding.viewPager.setAdapter(mAdapter);
        // The limit equals the page count, so all four fragments stay alive when the user switches
        // tabs.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        binding.viewPager.setCurrentItem(mCurrentItem);

        tabLayoutUtil.setShowUnderline(true);
        tabLayoutUtil.setTabTextSize(15);
        tabLayoutUtil.setTabSelectedTextSize(15);
        tabLayoutUtil.setTabTextColor(getResources().getColor(R.color.color_a2a2a2));
        tabLayoutUtil.setTabSelectedTextColor(getResources().getColor(R.color.color_fcd33a));
        tabLayoutUtil.setTitleSelectedTypeface(0);
        tabLayoutUtil.setTabLineBackground(R.drawable.shape_under_line);
        tabLayoutUtil.setUnderLineMarginEnd(0);
        // Receives mCurrentItem so that the same tab the pager opened on is drawn as selected.
        tabLayoutUtil.setCustomTabView(this, binding.tabLayout, mTitles, mCurrentItem);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentItem = position;
            }
        });
    }

}
