/*
 * Hosts two tabbed pages of CherishRankFragment for one favoriteId passed in through actionStart,
 * paged by a ViewPager linked to the TabLayout. The first tab, titled '周榜', is built with type 2
 * and the second, '总榜', with type 1, so the order of mFragments must match mTitles. Tab styling is
 * applied through TabLayoutUtil after the adapter is set.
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
import com.brimelor.rediodramas.databinding.ActivityCherishRankBinding;
import com.brimelor.rediodramas.utils.TabLayoutUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CherishRankActivity extends BaseActivity<ActivityCherishRankBinding> {

    private List<Fragment> mFragments = new ArrayList<>();
    private static List<String> mTitles = Arrays.asList("周榜", "总榜");
    private TabLayoutUtil tabLayoutUtil = new TabLayoutUtil();
    /**
     * Index of the selected page. It is 0 on creation, so the first tab opens first, and the page
     * listener updates it.
     */
    private int mCurrentItem;

    public static void actionStart(Context context, long favoriteId) {
        Intent intent = new Intent(context, CherishRankActivity.class);
        // initData reads this back, using -1 when the extra is missing.
        intent.putExtra("favoriteId", favoriteId);
        context.startActivity(intent);
    }

    @Override
    protected ActivityCherishRankBinding getViewBinding() {
        return ActivityCherishRankBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("钟爱榜单");
        binding.titleBar.setOnClick(viewId -> {
            if (viewId == R.id.iv_back) {
                finish();
            }
        });

    }

    @Override
    public void initData() {
        mFragments.add(CherishRankFragment.newInstance(2, getIntent().getLongExtra("favoriteId", -1)));
        mFragments.add(CherishRankFragment.newInstance(1, getIntent().getLongExtra("favoriteId", -1)));

        // Linking the tabs before setting the adapter works because TabLayout rebuilds its tabs
        // when the pager's adapter is set.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        MyFragmentPageTitlePagerAdapter adapter = new MyFragmentPageTitlePagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        binding.viewPager.setAdapter(adapter);
        // Keeps every page alive off-screen, so switching tabs does not destroy the other page.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        binding.viewPager.setCurrentItem(mCurrentItem);

        //Tablayout 设置项
        tabLayoutUtil.setShowUnderline(true); //下划线长度 是否跟字数一样
        tabLayoutUtil.setTabTextSize(15);//tab字体大小
        tabLayoutUtil.setTabSelectedTextSize(15);//Tab选中后的 字体大小
        tabLayoutUtil.setTabTextColor(getResources().getColor(R.color.color_a2a2a2));//Tab字体颜色
        tabLayoutUtil.setTabSelectedTextColor(getResources().getColor(R.color.color_fcd33a));//Tab选中后的字体颜色
        tabLayoutUtil.setTitleSelectedTypeface(Typeface.NORMAL); //Tab选中后字体样式： 正常 加粗 斜体
        tabLayoutUtil.setTabLineBackground(R.drawable.shape_under_line);//下标背景
        tabLayoutUtil.setUnderLineMarginEnd(0);//下划线距离右边距离
        // Runs after the adapter is set, so the custom views apply to tabs that already exist. It
        // is passed mTitles and mCurrentItem.
        tabLayoutUtil.setCustomTabView(this, binding.tabLayout, mTitles, mCurrentItem);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentItem = position;
            }
        });
    }
}
