/*
 * Draws a banner indicator as one rounded track in the normal colour, with a rounded segment in
 * the selected colour on top. The segment slides to the current page.
 */
package com.brimelor.rediodrama.lib.view.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class RoundLinesIndicator extends BaseIndicator {
    public RoundLinesIndicator(Context context) {
        this(context, null);
    }

    public RoundLinesIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLinesIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With one page or none, the superclass measurement is kept and nothing is drawn.
        int indicatorCount = config.getIndicatorSize();
        if (indicatorCount <= 1) {
            return;
        }

        // One selectedWidth slot per page; for example, 4 pages at width 20 give an 80-pixel-wide
        // view.
        int viewWidth = config.getSelectedWidth() * indicatorCount;

        setMeasuredDimension(viewWidth, config.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (config.getIndicatorSize() <= 1) {
            return;
        }
        mPaint.setColor(config.getNormalColor());
        // The background track spans the full canvas width at the configured height.
        canvas.drawRoundRect(new RectF(0, 0, canvas.getWidth(), config.getHeight()),
                config.getRadius(), config.getRadius(), mPaint);
        mPaint.setColor(config.getSelectedColor());

        // The selected segment starts at index times slot width; for example, position 2 with
        // width 20 covers 40 to 60.
        int position = config.getCurrentPosition() * config.getSelectedWidth();
        canvas.drawRoundRect(new RectF(position, 0, position + config.getSelectedWidth(), config.getHeight()),
                config.getRadius(), config.getRadius(), mPaint);

    }
}
