/*
 * Page callbacks matching the pager's three events: scroll progress, selection, and changes in
 * scroll state.
 */
package com.brimelor.rediodrama.lib.view.banner.listener;

/**
 * 轮播翻页回调，position 都是真实数据的位置（不含循环用的首尾两页）。
 */
public interface OnPageChangeListener {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
