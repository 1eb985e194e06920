/*
 * Shows collected items in four tabs, with one CollectionFragment per title, each created with its
 * title index. initData builds the fragments, binds the tab layout to the view pager, sets the
 * pager adapter and styles the tabs through TabLayoutUtil. A page listener keeps mCurrentItem in
 * step with the page shown, and the same index picks the initial page and the selected tab.
 */
package com.brimelor.rediodramas.activity.mine;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.MyFragmentPageTitlePagerAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.databinding.ActivityCollectionBinding;
import com.brimelor.rediodramas.utils.TabLayoutUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 广播剧 有声书 音乐 商品
 */
public class CollectionActivity extends BaseActivity<ActivityCollectionBinding> {
    /**
     * The list order fixes each tab's index, and that index is what CollectionFragment.newInstance
     * receives; e.g. the fourth title gets 3.
     */
    private static List<String> mTitles = Arrays.asList("广播剧", "有声书", "音乐", "商品");
    private List<Fragment> mFragments = new ArrayList<>();
    private TabLayoutUtil tabLayoutUtil = new TabLayoutUtil();
    private int mCurrentItem;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CollectionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ActivityCollectionBinding getViewBinding() {
        return ActivityCollectionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("收藏");
        binding.titleBar.setOnClick(id -> {
            if (id == R.id.iv_back) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        for (int i = 0; i < mTitles.size(); i++) {
            mFragments.add(CollectionFragment.newInstance(i));
        }
        // Linking the tabs before the adapter is set still works, because TabLayout rebuilds its
        // tabs when the pager's adapter changes.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        MyFragmentPageTitlePagerAdapter adapter = new MyFragmentPageTitlePagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        binding.viewPager.setAdapter(adapter);
        // A limit equal to the fragment count, here 4, keeps every page attached, so no page is
        // torn down when the user switches tabs.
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
        // On a fresh start mCurrentItem is still 0 here, so the first tab is shown as selected.
        tabLayoutUtil.setCustomTabView(this, binding.tabLayout, mTitles, mCurrentItem);

        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                mCurrentItem = position;
            }
        });
    }
}
