/*
 * Hosts four ranking lists in a ViewPager with a RadioGroup of tabs above it, keeping the two in
 * step in both directions. Swiping to a page checks the matching radio button, and checking a
 * button moves the pager and bolds that button's label. Each page is a RankingListFragment built
 * with its own rank type in the order today, hot, reward, fee, and that order must match the
 * positions used in both switch statements.
 */
package com.brimelor.rediodramas.activity.home;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.MainActivity;
import com.brimelor.rediodramas.adapter.CommonFragmentPagerAdapter;
import com.brimelor.rediodramas.base.LazyLoadFragment;
import com.brimelor.rediodramas.databinding.FragmentRankingBinding;

import java.util.ArrayList;
import java.util.List;

public class RankingFragment extends LazyLoadFragment<FragmentRankingBinding>
        implements RadioGroup.OnCheckedChangeListener {

    /**
     * Child pages in tab order; each index equals its pager position.
     */
    private List<Fragment> mFragments;

    public static RankingFragment newInstance() {
        Bundle args = new Bundle();
        RankingFragment fragment = new RankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentRankingBinding getViewBinding() {
        return FragmentRankingBinding.inflate(getLayoutInflater());
    }

    /**
     * Requires MainActivity as host; dark status bar text is reapplied whenever onFragmentResume
     * runs.
     */
    @Override
    protected void onFragmentResume() {
        ((MainActivity) requireActivity()).setStatusBarTextDark(requireActivity(), true);
    }

    @Override
    public void initView() {
        mFragments = new ArrayList<>();
        mFragments.add(RankingListFragment.newInstance(RankingListFragment.RANK_TODAY));
        mFragments.add(RankingListFragment.newInstance(RankingListFragment.RANK_HOT));
        mFragments.add(RankingListFragment.newInstance(RankingListFragment.RANK_REWARD));
        mFragments.add(RankingListFragment.newInstance(RankingListFragment.RANK_FEE));

        // The bold style is applied directly here so the first tab is styled whether or not the
        // checked-change listener is attached yet.
        binding.rgGroup.check(R.id.rb_today);
        setSelectTextBold(binding.rbToday);
        // A limit equal to the page count, here 4, keeps every ranking page attached so switching
        // tabs does not destroy and recreate their views.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
        binding.viewPager.setAdapter(new CommonFragmentPagerAdapter(getChildFragmentManager(), mFragments));
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checking a button fires onCheckedChanged, which moves the pager to the page
                // already shown and updates the bold label; RadioGroup ignores a check of the
                // button that is already checked.
                switch(position){
                    case 0:
                        binding.rgGroup.check(R.id.rb_today);
                        break;
                    case 1:
                        binding.rgGroup.check(R.id.rb_hot);
                        break;
                    case 2:
                        binding.rgGroup.check(R.id.rb_reward);
                        break;
                    case 3:
                        binding.rgGroup.check(R.id.rb_fee);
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
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.rb_today:
                setSelectTextBold(binding.rbToday);
                binding.viewPager.setCurrentItem(0, true);
                break;
            case R.id.rb_hot:
                setSelectTextBold(binding.rbHot);
                binding.viewPager.setCurrentItem(1, true);
                break;
            case R.id.rb_reward:
                setSelectTextBold(binding.rbReward);
                binding.viewPager.setCurrentItem(2, true);
                break;
            case R.id.rb_fee:
                setSelectTextBold(binding.rbFee);
                binding.viewPager.setCurrentItem(3, true);
                break;
        }
    }

    private void setSelectTextBold(RadioButton rb_current) {
        // Exactly one of the four buttons gets bold 14 sp text and the rest get normal 13 sp, so
        // each call resets any earlier selection.
        RadioButton[] radioButtons = {binding.rbToday, binding.rbHot, binding.rbReward, binding.rbFee};
        for (RadioButton radioButton : radioButtons) {
            if (radioButton == rb_current) {
                radioButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                radioButton.setTextSize(14.f);
            } else {
                radioButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                radioButton.setTextSize(13.f);
            }
        }
    }
}
