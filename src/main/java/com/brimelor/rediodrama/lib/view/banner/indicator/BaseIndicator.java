/*
 * Keeps the indicator's page count and current page in its IndicatorConfig as the banner reports
 * changes; it draws nothing itself because onDraw is not overridden. A change in page count calls
 * requestLayout, since the measured size can depend on the count. A plain selection only calls
 * invalidate to redraw.
 */
package com.brimelor.rediodrama.lib.view.banner.indicator;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.brimelor.rediodrama.lib.view.banner.config.IndicatorConfig;

/**
 * 指示器基类：保存页数和当前页，翻页时重绘；子类负责测量和绘制。
 */
public class BaseIndicator extends View implements Indicator {

    protected IndicatorConfig config;
    protected Paint mPaint;

    public BaseIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        config = new IndicatorConfig();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(config.getNormalColor());
    }

    @Override
    public View getIndicatorView() {
        return this;
    }

    @Override
    public IndicatorConfig getIndicatorConfig() {
        return config;
    }

    @Override
    public void onPageChanged(int count, int currentPosition) {
        config.setIndicatorSize(count);
        config.setCurrentPosition(currentPosition);
        requestLayout();
    }

    /**
     * Scroll progress is ignored, so the indicator jumps between pages instead of following the
     * swipe.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        config.setCurrentPosition(position);
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
