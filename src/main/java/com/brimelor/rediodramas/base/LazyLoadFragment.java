/*
 * Moves the first data load from view creation to the first resume, so a pager page that is never
 * shown never loads. onDestroyView re-arms the load.
 */
package com.brimelor.rediodramas.base;

import androidx.viewbinding.ViewBinding;

/**
 * Page that loads its data the first time it is shown. The pager adapters use
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the page on screen is resumed: the first
 * onResume runs initData, and every onResume, the first included, calls onFragmentResume.
 */
public abstract class LazyLoadFragment<T extends ViewBinding> extends BaseFragment<T> {

    /**
     * True until the first resume after each view creation.
     */
    private boolean isFirstLoad = true;

    @Override
    protected void loadData() {
        // Deferred to onResume.
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLoad) {
            isFirstLoad = false;
            // The flag is cleared before initData, so a resume triggered during loading does not
            // load again.
            initData();
        }
        onFragmentResume();
    }

    /**
     * A new view (after the page was destroyed by its pager) loads its data again on the next
     * resume.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // For example, a page whose view was destroyed when it scrolled away loads afresh when it
        // is shown again.
        isFirstLoad = true;
    }

    /**
     * Called each time the page becomes the one shown.
     */
    protected void onFragmentResume() {
    }
}
