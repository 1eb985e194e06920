/*
 * Holds a page indicator's changing state along with its fixed look. The two setters return this
 * so calls can chain. Colors and sizes have no setters, so they keep their construction values,
 * which DensityUtil converts from dp to pixels.
 */
package com.brimelor.rediodrama.lib.view.banner.config;

import android.graphics.Color;

import com.brimelor.rediodrama.lib.util.DensityUtil;

/**
 * 指示器的数据和外观：页数、当前页、颜色、选中段宽度、高度和圆角（像素）。
 */
public class IndicatorConfig {

    /**
     * Number of pages to draw; it stays 0 until a page change sets it.
     */
    private int indicatorSize;
    private int currentPosition;
    private int normalColor = Color.parseColor("#88FFFFFF");
    private int selectedColor = Color.WHITE;
    private int selectedWidth = DensityUtil.dp2px(12);
    private int height = DensityUtil.dp2px(3);
    private int radius = DensityUtil.dp2px(1.5f);

    public int getIndicatorSize() {
        return indicatorSize;
    }

    public IndicatorConfig setIndicatorSize(int indicatorSize) {
        this.indicatorSize = indicatorSize;
        return this;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public IndicatorConfig setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        return this;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public int getSelectedWidth() {
        return selectedWidth;
    }

    public int getHeight() {
        return height;
    }

    public int getRadius() {
        return radius;
    }
}
