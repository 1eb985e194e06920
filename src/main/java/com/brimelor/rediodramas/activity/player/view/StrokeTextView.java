/*
 * Draws text twice, once as an outline and once filled, so that it reads against any background.
 */
package com.brimelor.rediodramas.activity.player.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 描边文字：先用描边色画一遍文字轮廓，再按文字颜色正常绘制，歌词压在任何背景图上都看得清。
 */
public class StrokeTextView extends AppCompatTextView {
    /**
     * Outline colour used by onDraw's first pass.
     */
    private static final int STROKE_COLOR = Color.parseColor("#99000000");
    private final float mStrokeWidth;

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 2 dp converted to pixels; at density 3 the stroke is 6 px.
        mStrokeWidth = 2 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // The layout is null before the first measure; then only the normal draw runs.
        if (layout != null) {
            // The text layout draws with the view's own paint; it is switched to a stroke for the
            // outline pass and back to a fill before the normal draw, which resets the colour.
            TextPaint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(mStrokeWidth);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(STROKE_COLOR);
            canvas.save();
            // Moves the canvas by the same padding the normal draw uses, so the outline sits
            // exactly under the filled text.
            canvas.translate(getCompoundPaddingLeft(), getTotalPaddingTop());
            layout.draw(canvas);
            canvas.restore();
            // The colour needs no reset, because super.onDraw sets the paint colour from the
            // current text colour.
            paint.setStyle(Paint.Style.FILL);
        }
        super.onDraw(canvas);
    }
}
