/*
 * Keeps a single integer scroll offset as the only position state; drawing, the current index and
 * the change callback all derive from it. A drag changes the offset directly. On release, the
 * wheel either flings through OverScroller or snaps, and computeScroll feeds scroller positions
 * back through setScrollOffset until the scroll ends and then snaps, so the wheel comes to rest on
 * a multiple of mItemHeight. Every offset is clamped to the range of the entries. Wheel3DView
 * overrides drawItem to change how items look.
 */
package com.brimelor.rediodrama.lib.view.wheelView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.brimelor.rediodrama.lib.util.DensityUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 平面滚轮选择器：上下拖动或快速滑动，停下时对齐到最近的一项，中间一项为选中项。
 * 选项用 setEntries 设置，或在布局里用 android:entries 指定字符串数组。
 * 选中项变化时回调 OnWheelChangedListener（初始状态不回调）。
 */
public class WheelView extends View {

    private static final int SNAP_DURATION = 200;

    protected final List<CharSequence> mEntries = new ArrayList<>();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A fixed 40 dp slot per item; offsets, snapping and the selection band all use it.
     */
    protected final int mItemHeight = DensityUtil.dp2px(40);
    protected int mSelectedColor = Color.parseColor("#333333");
    protected int mNormalColor = Color.parseColor("#999999");
    protected int mDividerColor = Color.parseColor("#EEEEEE");

    /**
     * 滚动距离：0 表示第一项在中间，每一项 mItemHeight
     */
    private int mScrollOffset;
    /**
     * Index of the item nearest the center, kept in step with mScrollOffset by setScrollOffset.
     */
    private int mCurrentIndex;
    private float mLastY;
    private final OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private OnWheelChangedListener mOnWheelChangedListener;

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        mPaint.setTextAlign(Paint.Align.CENTER);
        // 16 sp text, scaled by the user's font size setting.
        mPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);

        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] entries = a.getTextArray(0);
        a.recycle();
        if (entries != null) {
            for (CharSequence entry : entries) {
                mEntries.add(entry);
            }
        }
    }

    public void setEntries(Collection<? extends CharSequence> entries) {
        mEntries.clear();
        mEntries.addAll(entries);
        // Stops any fling or snap in progress so that old scroller positions are not applied to
        // the new list. No change callback is sent for this reset.
        mScroller.forceFinished(true);
        mScrollOffset = 0;
        mCurrentIndex = 0;
        invalidate();
    }

    public CharSequence getItem(int index) {
        return mEntries.get(index);
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        mOnWheelChangedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 默认高度显示 5 项
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(mItemHeight * 5 + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // 选中框的上下两条线
        mPaint.setColor(mDividerColor);
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mPaint);

        int save = canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        for (int i = 0; i < mEntries.size(); i++) {
            // Item i is centered when mScrollOffset equals i * mItemHeight. For example, at offset
            // 60 with 40 px items, item 1 sits 20 px above center and item 2 sits 20 px below.
            float dy = i * mItemHeight - mScrollOffset;
            // Items farther than the view height from center are off screen and are skipped.
            if (Math.abs(dy) > getHeight()) {
                continue;
            }
            drawItem(canvas, mEntries.get(i), centerY, dy, i == mCurrentIndex);
        }
        canvas.restoreToCount(save);
    }

    /**
     * 画一项，dy 是这一项中心到选中框中心的距离（向下为正）。
     */
    protected void drawItem(Canvas canvas, CharSequence text, float centerY, float dy, boolean selected) {
        mPaint.setColor(selected ? mSelectedColor : mNormalColor);
        drawText(canvas, text, centerY + dy);
    }

    /**
     * 文字以 y 为垂直中心水平居中画出。
     */
    protected void drawText(Canvas canvas, CharSequence text, float y) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float baseline = y - (fm.ascent + fm.descent) / 2f;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        canvas.drawText(text, 0, text.length(), x, baseline, mPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no entries, touches are not consumed and pass to the parent.
        if (mEntries.isEmpty()) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastY = event.getY();
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up lowers y, which raises the offset and brings later items to
                // the center.
                setScrollOffset(mScrollOffset + (int) (mLastY - event.getY()));
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in pixels per second, capped at the system maximum. It is negated
                // for the fling because the offset grows as the finger moves up.
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                int velocity = (int) mVelocityTracker.getYVelocity();
                if (Math.abs(velocity) > mMinFlingVelocity) {
                    mScroller.fling(0, mScrollOffset, 0, -velocity, 0, 0, 0, getMaxOffset());
                    postInvalidateOnAnimation();
                } else {
                    snap();
                }
                // The tracker is recycled after each gesture; the next touch obtains a new one.
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Scroller positions pass through the same clamp and index check as drags.
            setScrollOffset(mScroller.getCurrY());
            if (mScroller.isFinished()) {
                // A fling seldom ends on an item boundary, so its end starts a snap. When the snap
                // ends, target equals the offset and nothing more starts.
                snap();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    /**
     * 滚到最近的一项。
     */
    private void snap() {
        // Rounds to the nearest slot. With 40 px items, offset 70 gives round(1.75) = 2 and a
        // target of 80; offset 59 gives 1 and a target of 40.
        int target = Math.round((float) mScrollOffset / mItemHeight) * mItemHeight;
        if (target != mScrollOffset) {
            mScroller.startScroll(0, mScrollOffset, 0, target - mScrollOffset, SNAP_DURATION);
            postInvalidateOnAnimation();
        }
    }

    private int getMaxOffset() {
        // The offset that centers the last item; an empty list gives 0.
        return Math.max(mEntries.size() - 1, 0) * mItemHeight;
    }

    private void setScrollOffset(int offset) {
        mScrollOffset = Math.max(0, Math.min(offset, getMaxOffset()));
        // Uses the same rounding as snap, so the reported index switches halfway between items,
        // before the scroll settles.
        int index = Math.round((float) mScrollOffset / mItemHeight);
        if (index != mCurrentIndex) {
            int oldIndex = mCurrentIndex;
            mCurrentIndex = index;
            if (mOnWheelChangedListener != null) {
                mOnWheelChangedListener.onChanged(this, oldIndex, index);
            }
        }
        invalidate();
    }
}
