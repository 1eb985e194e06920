/*
 * Shows a two-tab reward ranking for one radio drama. actionStart passes the drama id as the
 * "radioId" extra, and initData builds one RewardRankFragment per title, handing each its cycle
 * number and that id. The tab layout is linked to the ViewPager through the shared pager adapter,
 * and TabLayoutUtil then replaces the tabs with styled custom views. The back icon in the title
 * bar closes the screen.
 */
package com.brimelor.rediodramas.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.MyFragmentPageTitlePagerAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.databinding.ActivityRewardRankBinding;
import com.brimelor.rediodramas.utils.TabLayoutUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 打赏榜
 */
public class RewardRankActivity extends BaseActivity<ActivityRewardRankBinding> {

    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles in display order. The list size decides how many pages are built, and index i
     * becomes cycle value 1 + i, so the first title maps to 1 and the second to 2.
     */
    private static List<String> mTitles = Arrays.asList("周榜", "总榜");
    private TabLayoutUtil tabLayoutUtil = new TabLayoutUtil();
    /**
     * Index of the selected page, updated by the page listener. initData reads it before that
     * listener exists, so on first display it is still 0 and the first tab opens.
     */
    private int mCurrentItem;

    public static void actionStart(Context context, long radioId) {
        Intent intent = new Intent(context, RewardRankActivity.class);
        intent.putExtra("radioId", radioId);
        context.startActivity(intent);
    }

    @Override
    protected ActivityRewardRankBinding getViewBinding() {
        return ActivityRewardRankBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("打赏榜");
        binding.titleBar.setOnClick(viewId -> {
            if (viewId == R.id.iv_back) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        for (int i = 0; i < mTitles.size(); i++) {
            // A missing extra yields -1, which is passed on to the fragment as the object id.
            mFragments.add(RewardRankFragment.newInstance(1 + i, getIntent().getLongExtra("radioId", -1)));
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        MyFragmentPageTitlePagerAdapter adapter = new MyFragmentPageTitlePagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        binding.viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps both fragments alive, so switching tabs does not
        // rebuild a ranking list.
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
        // This runs after setupWithViewPager so the custom views replace the tabs it created;
        // mCurrentItem marks which one is drawn as selected.
        tabLayoutUtil.setCustomTabView(this , binding.tabLayout, mTitles, mCurrentItem);

        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentItem = position;
            }
        });
    }
}
