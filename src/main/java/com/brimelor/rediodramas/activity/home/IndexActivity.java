/*
 * Opens an index screen with a title bar and three pages, starting on the page index passed
 * through the currentItem extra. The back icon finishes the activity and the right icon opens
 * search. The pager adapter takes the subtitle list as page titles, and TabLayoutUtil draws tabs
 * from the blank main titles plus the subtitles, with a background block and no underline.
 */
package com.brimelor.rediodramas.activity.home;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.MyFragmentPageTitlePagerAdapter;
import com.brimelor.rediodramas.base.BaseActivity;
import com.brimelor.rediodramas.databinding.ActivityIndexBinding;
import com.brimelor.rediodramas.utils.TabLayoutUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexActivity extends BaseActivity<ActivityIndexBinding> {

    /**
     * Blank main titles, one per page, passed to the two-list setCustomTabView alongside the
     * subtitles.
     */
    private List<String> mTitles = Arrays.asList("", "", "");
    private List<Fragment> mFragments;
    private MyFragmentPageTitlePagerAdapter mPagerAdapter;

    private List<String> mSubTitles = Arrays.asList("广播剧", "音乐", "所有CV");

    private TabLayoutUtil tabLayoutUtil = new TabLayoutUtil();

    private int mCurrentItem;

    /**
     * @param position 0.广播剧;1.音乐;2.CV
     */
    public static void actionStart(Context context, int position) {
        Intent starter = new Intent(context, IndexActivity.class);
        // The key must match the one read in initView; a missing extra falls back to page 0.
        starter.putExtra("currentItem", position);
        context.startActivity(starter);
    }

    @Override
    protected ActivityIndexBinding getViewBinding() {
        return ActivityIndexBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("索引");
        binding.titleBar.setVisible(R.id.iv_right);
        binding.titleBar.setImage(R.id.iv_right, R.mipmap.ic_search);
        binding.titleBar.setOnClick(rid -> {
            if (rid == R.id.iv_back) finish();
            else if (rid == R.id.iv_right) SearchActivity.actionStart(this);
        });
        // Read before setTabLayoutAndViewPager, which both selects this page and highlights its
        // tab.
        mCurrentItem = getIntent().getIntExtra("currentItem", 0);
        setTabLayoutAndViewPager();
    }


    /**
     * Creates three pages on the activity's fragment manager. The first call links the tabs and
     * sets the adapter, and later calls swap the lists into the existing adapter.
     */
    private void setTabLayoutAndViewPager() {
        mFragments = new ArrayList<>();
        mFragments.add(RadioDramaFragment.newInstance());
        mFragments.add(MusicFragment.newInstance());
        mFragments.add(CVFragment.newInstance());

        if (mPagerAdapter == null) {
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            mPagerAdapter = new MyFragmentPageTitlePagerAdapter(getSupportFragmentManager(), mFragments, mSubTitles);
            binding.viewPager.setAdapter(mPagerAdapter);
        } else {
            mPagerAdapter.notifyChangeWithTitlesAndFragments(mSubTitles, mFragments);
        }

        // All three pages stay alive offscreen.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        binding.viewPager.setCurrentItem(mCurrentItem);

        tabLayoutUtil.setShowUnderline(false);
        tabLayoutUtil.setTabSubTextSize(17);
        tabLayoutUtil.setTabSubSelectedTextSize(17);
        tabLayoutUtil.setTabSubTextColor(getResources().getColor(R.color.color_26292a));
        tabLayoutUtil.setTabSubSelectedTextColor(getResources().getColor(R.color.color_26292a));
        tabLayoutUtil.setSubTitleTypeface(1);

        tabLayoutUtil.setShowBGBlock(true);
        tabLayoutUtil.setOnlyUserSubTitle(true);

        tabLayoutUtil
                .setCustomTabView(this,
                        binding.tabLayout, mTitles, mSubTitles, mCurrentItem);

        // Only records the selection; tab styling is left to TabLayoutUtil, since the selected and
        // unselected subtitle sizes and colors are set to the same values.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentItem = position;
            }
        });
    }
}
