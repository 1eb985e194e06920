/*
 * Callback for a tap on a banner page, receiving that page's data item.
 */
package com.brimelor.rediodrama.lib.view.banner.listener;

/**
 * 轮播图点击回调，position 是真实数据的位置。
 */
public interface OnBannerListener<T> {

    void OnBannerClick(T data, int position);
}
