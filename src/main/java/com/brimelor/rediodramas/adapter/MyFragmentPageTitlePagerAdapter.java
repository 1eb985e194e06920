/*
 * Titled pager adapter whose page set can be replaced at runtime. getItemId and getItemPosition
 * identify pages by instance, so after notifyChangeWithTitlesAndFragments the pager keeps pages
 * still in the list, adds new ones and drops the rest. destroyItem collects the dropped pages and
 * finishUpdate removes them from the manager in one transaction.
 */
package com.brimelor.rediodramas.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of pages with titles (for TabLayout.setupWithViewPager). Only the page on screen is
 * resumed. The pages and titles can be swapped later with notifyChangeWithTitlesAndFragments.
 */
public class MyFragmentPageTitlePagerAdapter extends FragmentPagerAdapter {
    /**
     * Kept for the removal transaction in finishUpdate.
     */
    private final FragmentManager mFragmentManager;
    private List<Fragment> mFragments;
    private List<String> mTitles;
    /**
     * Pages dropped by notifyChangeWithTitlesAndFragments, removed once the pager has let go of
     * them.
     */
    private final List<Fragment> mDropped = new ArrayList<>();

    public MyFragmentPageTitlePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragmentManager = fm;
        mFragments = fragments;
        mTitles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A missing list or a list shorter than the pages gives "" as the title.
        return mTitles == null || position >= mTitles.size() ? "" : mTitles.get(position);
    }

    /**
     * Each fragment instance gets its own id, so a new fragment at a known position is really
     * added instead of the manager handing back the old one stored under the same position.
     */
    @Override
    public long getItemId(int position) {
        // For example, two different fragments at position 0 before and after a swap get different
        // ids, so the manager's saved tag no longer matches and getItem is called.
        return System.identityHashCode(mFragments.get(position));
    }

    /**
     * Pages still in the list keep (or move to) their place; pages no longer in it are removed.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // For example, a page moved from index 2 to index 0 reports 0; one not in the new list
        // reports POSITION_NONE, which makes the pager destroy it.
        int index = mFragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
        // This checks against the current list, so a page that only scrolled off screen is
        // detached and kept, not removed.
        if (!mFragments.contains(object)) {
            mDropped.add((Fragment) object);
        }
    }

    /**
     * A plain FragmentPagerAdapter only detaches pages; pages that are no longer in the list are
     * removed for good here, so they are destroyed instead of piling up in the manager.
     */
    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        super.finishUpdate(container);
        if (!mDropped.isEmpty()) {
            // All the pages dropped in this update are removed in one transaction.
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            for (Fragment fragment : mDropped) {
                transaction.remove(fragment);
            }
            mDropped.clear();
            // Committed now, so the manager is clean before the next update; allowing state loss
            // keeps this from throwing after the state has been saved.
            transaction.commitNowAllowingStateLoss();
        }
    }

    /**
     * Replaces the titles and pages and refreshes the pager and its tabs.
     */
    public void notifyChangeWithTitlesAndFragments(List<String> titles, List<Fragment> fragments) {
        // Both lists are swapped before the notify, so the pager's refresh reads the new pages and
        // titles together.
        mTitles = titles;
        mFragments = fragments;
        notifyDataSetChanged();
    }
}
