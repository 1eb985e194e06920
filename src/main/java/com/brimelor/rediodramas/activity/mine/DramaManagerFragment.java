/*
 * Hosts two drama-list pages in a ViewPager and keeps them in step with a two-button RadioGroup,
 * so a tap on a button turns the page and a swipe checks the matching button. The integer "type"
 * from newInstance picks which pair of list categories the two pages request.
 */
package com.brimelor.rediodramas.activity.mine;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.adapter.CommonFragmentPagerAdapter;
import com.brimelor.rediodramas.base.LazyLoadFragment;
import com.brimelor.rediodramas.databinding.FragmentDramaManagerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 剧本管理
 */
public class DramaManagerFragment extends LazyLoadFragment<FragmentDramaManagerBinding> implements RadioGroup.OnCheckedChangeListener {
    /**
     * Page 0 is the "all" list and page 1 is the "single" list; the indexes match the radio cases
     * in both listeners.
     */
    private List<Fragment> mFragments;

    /**
     * The type is read back in initView; if the argument is missing it falls back to 0.
     */
    public static DramaManagerFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        DramaManagerFragment fragment = new DramaManagerFragment();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentDramaManagerBinding getViewBinding() {
        return FragmentDramaManagerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        int type = getArguments().getInt("type", 0);
        mFragments = new ArrayList<>();
        // Each type yields two consecutive list categories: type 0 gives worksType 1 and 2, and
        // type 1 gives 3 and 4.
        mFragments.add(DramaManagerListFragment.newInstance(type * 2 + 1));
        mFragments.add(DramaManagerListFragment.newInstance(type * 2 + 2));
        binding.rgGroup.check(R.id.rb_all);

        // The limit equals the page count, so neither list fragment is torn down when the user
        // swipes away and its loaded rows survive.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        binding.viewPager.setAdapter(new CommonFragmentPagerAdapter(getChildFragmentManager(), mFragments));
        // A swipe checks the button, which calls onCheckedChanged, which asks the pager for the
        // page it already shows, so the two-way link settles instead of looping.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        binding.rgGroup.check(R.id.rb_all);
                        break;
                    case 1:
                        binding.rgGroup.check(R.id.rb_single);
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
        switch (checkedId) {
            case R.id.rb_all:
                binding.viewPager.setCurrentItem(0, true);
                break;
            case R.id.rb_single:
                binding.viewPager.setCurrentItem(1, true);
                break;
        }
    }
}
