/*
 * Hosts a two-tab screen of followed items: a title bar whose back icon closes the activity, and a
 * ViewPager with one AttentionFragment per title. Each tab's index is passed to its fragment as
 * the type, so 0 lists studios and 1 lists CVs. initView wires the title bar. initData then builds
 * the pages, the adapter and the styled tabs, and mCurrentItem tracks the selected page.
 */
package com.brimelor.rediodramas.activity.mine;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.MyFragmentPageTitlePagerAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.databinding.ActivityAttentionBinding;
import com.brimelor.rediodramas.utils.TabLayoutUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AttentionActivity extends BaseActivity<ActivityAttentionBinding> {
    /**
     * The order of these titles fixes each page's type: a title's index is handed to
     * AttentionFragment.newInstance, so reordering the list swaps what each tab loads.
     */
    private static List<String> mTitles = Arrays.asList("工作室", "CV");

    private List<Fragment> mFragments = new ArrayList<>();

    private int mCurrentItem;
    private TabLayoutUtil tabLayoutUtil = new TabLayoutUtil();

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, AttentionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ActivityAttentionBinding getViewBinding() {
        return ActivityAttentionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("关注");
        binding.titleBar.setOnClick(viewId -> {
            if (viewId == R.id.iv_back) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        //设置TabLayout和ViewPager
        for (int i = 0; i < mTitles.size(); i++) {
            mFragments.add(AttentionFragment.newInstance(i));
        }
        //创建滑动页面的适配器
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        MyFragmentPageTitlePagerAdapter adapter = new MyFragmentPageTitlePagerAdapter(getSupportFragmentManager(),
                mFragments, mTitles);
        binding.viewPager.setAdapter(adapter);
        // The limit equals the page count (2 here), so both fragments stay alive across tab
        // switches and keep their loaded lists instead of being rebuilt.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        binding.viewPager.setCurrentItem(mCurrentItem);

        // Tab下标线设置
        tabLayoutUtil.setShowUnderline(true);
        tabLayoutUtil.setTabTextSize(15);
        tabLayoutUtil.setTabSelectedTextSize(15);
        tabLayoutUtil.setTabTextColor(getResources().getColor(R.color.color_a2a2a2));
        tabLayoutUtil.setTabSelectedTextColor(getResources().getColor(R.color.color_fcd33a));
        tabLayoutUtil.setTitleSelectedTypeface(0);
        tabLayoutUtil.setTabLineBackground(R.drawable.shape_under_line);
        tabLayoutUtil.setUnderLineMarginEnd(0);
        tabLayoutUtil.setCustomTabView(this, binding.tabLayout, mTitles, mCurrentItem);

        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Remembers the page the user swiped or tapped to.
                mCurrentItem = position;
            }
        });
    }
}
