/*
 * Hosts the watch-history screen: three WatchRecordListFragment pages, created with type 0, 1 and
 * 2, in a ViewPager kept in step with a RadioGroup of three buttons. Swiping to a page checks the
 * matching button, and checking a button scrolls the pager to the matching index. Each control
 * drives the other through fixed index-to-id pairs, which must stay the same in both switches.
 */
package com.brimelor.rediodramas.activity.mine;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.CommonFragmentPagerAdapter;
import com.brimelor.rediodramas.base.LazyLoadFragment;
import com.brimelor.rediodramas.databinding.FragmentWatchRecordBinding;

import java.util.ArrayList;
import java.util.List;

public class WatchRecordFragment extends LazyLoadFragment<FragmentWatchRecordBinding> implements RadioGroup.OnCheckedChangeListener {
    private List<Fragment> mFragments;

    @Override
    protected FragmentWatchRecordBinding getViewBinding() {
        return FragmentWatchRecordBinding.inflate(getLayoutInflater());
    }

    public WatchRecordFragment() {
    }

    public static WatchRecordFragment newInstance() {
        Bundle args = new Bundle();
        WatchRecordFragment fragment = new WatchRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // The order of this list sets each page's index, and it must match the cases in
        // onPageSelected and onCheckedChanged.
        mFragments = new ArrayList<>();
        mFragments.add(WatchRecordListFragment.newInstance(0));
        mFragments.add(WatchRecordListFragment.newInstance(1));
        mFragments.add(WatchRecordListFragment.newInstance(2));
        binding.rgGroup.check(R.id.rb_drama);
        // Setting the limit to the page count keeps all three child lists alive, so a swipe does
        // not destroy and rebuild any of them.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        binding.viewPager.setAdapter(new CommonFragmentPagerAdapter(getChildFragmentManager(), mFragments));
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checking a button here also fires onCheckedChanged, which then only asks the
                // pager for the page it is already on.
                switch (position) {
                    case 0:
                        binding.rgGroup.check(R.id.rb_drama);
                        break;
                    case 1:
                        binding.rgGroup.check(R.id.rb_music);
                        break;
                    case 2:
                        binding.rgGroup.check(R.id.rb_novel);
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.rgGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Smooth-scrolls to the page whose index is paired with the checked button; any other id
        // is ignored.
        switch (checkedId) {
            case R.id.rb_drama:
                binding.viewPager.setCurrentItem(0, true);
                break;
            case R.id.rb_music:
                binding.viewPager.setCurrentItem(1, true);
                break;
            case R.id.rb_novel:
                binding.viewPager.setCurrentItem(2, true);
                break;
        }
    }
}
