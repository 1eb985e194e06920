/*
 * Draws a two-state switch entirely in onDraw. mChecked holds the logical state and mFraction the
 * thumb's drawn position. A tap runs toggle, which animates mFraction toward the new side, while
 * setChecked jumps it there at once. The track colour is blended from the off colour to the on
 * colour by that same fraction, so colour and thumb move together.
 */
package com.brimelor.rediodramas.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.brimelor.rediodramas.R;

/**
 * 开关按钮：圆角轨道加白色圆形滑块，点击切换，切换时滑块滑动、轨道颜色渐变。
 */
public class SwitchButton extends View implements Checkable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mOnColor;
    private final int mOffColor;
    private boolean mChecked;
    /**
     * Thumb position: 0 is off (left), 1 is on (right).
     */
    private float mFraction;
    private ValueAnimator mAnimator;
    private OnCheckedChangeListener mListener;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOnColor = ContextCompat.getColor(context, R.color.color_fcd33a);
        mOffColor = ContextCompat.getColor(context, R.color.color_eeeeee);
        setClickable(true);
        // The view handles its own clicks; setting another OnClickListener replaces this one and
        // taps no longer toggle.
        setOnClickListener(v -> toggle());
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    /**
     * Moves the thumb without animation; the listener hears only a real change.
     */
    @Override
    public void setChecked(boolean checked) {
        if (mAnimator != null) {
            // Cancelling a running slide stops its updates, so they cannot pull the thumb away
            // from the position set below.
            mAnimator.cancel();
        }
        mFraction = checked ? 1f : 0f;
        invalidate();
        if (mChecked != checked) {
            mChecked = checked;
            if (mListener != null) {
                mListener.onCheckedChanged(this, mChecked);
            }
        }
    }

    /**
     * A tap: the thumb slides to the other side, then the new state is reported.
     */
    @Override
    public void toggle() {
        final boolean target = !mChecked;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Starts from the current position, not from an end, so a tap mid-slide reverses smoothly:
        // at fraction 0.4 heading on, a second tap animates from 0.4 back to 0 over 200ms.
        mAnimator = ValueAnimator.ofFloat(mFraction, target ? 1f : 0f).setDuration(200);
        mAnimator.addUpdateListener(animation -> {
            mFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
        // mChecked flips as the slide starts, so isChecked and the listener below already see the
        // new state while the thumb is still moving.
        mChecked = target;
        if (mListener != null) {
            mListener.onCheckedChanged(this, mChecked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // A corner radius of half the height gives the track fully round ends.
        float radius = height / 2f;
        // 轨道
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(ColorUtils.blendARGB(mOffColor, mOnColor, mFraction));
        mRect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // 滑块
        float inset = height * 0.08f;
        float thumbRadius = radius - inset;
        // The thumb centre runs from left + radius to left + width - radius. In a 50 by 30 track
        // it goes from 15 to 35, sits at 25 at fraction 0.5, and has radius 15 - 2.4 = 12.6, which
        // leaves a ring of track colour around it.
        float cx = left + radius + (width - 2 * radius) * mFraction;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, thumbRadius, mPaint);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
