/*
 * Shows the viewing history as three tabs (radio drama, music, novel) over a ViewPager, with one
 * WatchRecordListFragment per title created from its index. Tab views are styled through
 * TabLayoutUtil, and mCurrentItem follows the selected page.
 */
package com.brimelor.rediodramas.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.MyFragmentPageTitlePagerAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.databinding.ActivityWatchRecordBinding;
import com.brimelor.rediodramas.utils.TabLayoutUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WatchRecordActivity extends BaseActivity<ActivityWatchRecordBinding> {
    /**
     * Static, so all instances share it; its size sets how many fragments, tabs and kept pages
     * there are.
     */
    private static List<String> mTitles = Arrays.asList("广播剧", "音乐", "小说");
    /**
     * Starts at 0, so the first tab opens. A page change updates it, but it is read only during
     * initData.
     */
    private int mCurrentItem;
    private List<Fragment> mFragments = new ArrayList<>();
    private TabLayoutUtil tabLayoutUtil = new TabLayoutUtil();

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, WatchRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ActivityWatchRecordBinding getViewBinding() {
        return ActivityWatchRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("观看记录");
        binding.titleBar.setOnClick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        for (int i = 0; i < mTitles.size(); i++) {
            // The index i passed to newInstance matches the title at the same position, so 0 is
            // radio drama, 1 music and 2 novel.
            mFragments.add(WatchRecordListFragment.newInstance(i));
        }

        binding.tabLayout.setupWithViewPager(binding.viewPager);
        MyFragmentPageTitlePagerAdapter adapter = new MyFragmentPageTitlePagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        binding.viewPager.setAdapter(adapter);
        // The limit equals the page count, so after creation all three fragments stay attached and
        // switching tabs does not rebuild them.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        binding.viewPager.setCurrentItem(mCurrentItem);
        tabLayoutUtil.setShowUnderline(true);
        tabLayoutUtil.setTabTextSize(15);
        tabLayoutUtil.setTabSelectedTextSize(15);
        tabLayoutUtil.setTabTextColor(getResources().getColor(R.color.color_a2a2a2));
        tabLayoutUtil.setTabSelectedTextColor(getResources().getColor(R.color.color_fcd33a));
        tabLayoutUtil.setTitleSelectedTypeface(Typeface.NORMAL);
        tabLayoutUtil.setTabLineBackground(R.drawable.shape_under_line);
        tabLayoutUtil.setUnderLineMarginEnd(0);
        // The style setters above all run before setCustomTabView receives the tab layout, the
        // titles and the selected index.
        tabLayoutUtil.setCustomTabView(this, binding.tabLayout, mTitles, mCurrentItem);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentItem = position;
            }
        });
    }
}
