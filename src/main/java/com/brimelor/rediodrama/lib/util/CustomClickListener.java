/*
 * Splits clicks into accepted and too-fast ones, using a per-instance timestamp of the last
 * accepted click.
 */
package com.brimelor.rediodrama.lib.util;

import android.view.View;

/**
 * 防连击的点击监听：两次点击间隔不足 {@link #MIN_CLICK_DELAY_TIME} 毫秒时算作快速点击。
 */
public abstract class CustomClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private long mLastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // The comparison is strictly greater, and the first click always passes because
        // mLastClickTime starts at 0. Fast clicks do not move the timestamp, so the window is
        // measured from the last accepted click.
        if (now - mLastClickTime > MIN_CLICK_DELAY_TIME) {
            mLastClickTime = now;
            onSingleClick();
        } else {
            onFastClick();
        }
    }

    protected abstract void onSingleClick();

    protected abstract void onFastClick();
}
