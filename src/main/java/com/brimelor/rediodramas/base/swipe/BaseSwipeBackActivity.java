/*
 * Implements the swipe gesture entirely inside dispatchTouchEvent, with no wrapping layout.
 * ACTION_DOWN records where the touch started and whether it was at the edge. ACTION_MOVE decides
 * whether to take over the gesture and then moves the android.R.id.content view. ACTION_UP or
 * ACTION_CANCEL either finishes the screen or slides the content back. The gesture state lives in
 * the fields and is reset on every ACTION_DOWN.
 */
package com.brimelor.rediodramas.base.swipe;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Swipe-to-close: a drag that starts at the left edge moves the page content with the finger;
 * let go past a third of the width (or with a fast fling to the right) and the screen finishes,
 * otherwise the content slides back. Subclasses turn it off by returning false from
 * useSwipeLayout; the task's root screen never swipes.
 */
public abstract class BaseSwipeBackActivity extends AppCompatActivity {
    // 左侧边缘触发区域宽度 dp
    private static final int EDGE_SIZE_DP = 20;
    // 快速右滑判定速度 dp/s
    private static final int MIN_FLING_VELOCITY_DP = 1000;

    /**
     * Where the current gesture started, in window pixels.
     */
    private float mDownX;
    private float mDownY;
    /**
     * The current gesture started inside the left edge.
     */
    private boolean mEdgeTouched;
    /**
     * The gesture was taken over: the content follows the finger and children got a cancel.
     */
    private boolean mDragging;
    /**
     * Exists only while an edge gesture is in progress; releaseTracker recycles it.
     */
    private VelocityTracker mVelocityTracker;

    /**
     * 是否支持右滑关闭页面
     */
    protected boolean useSwipeLayout() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The first screen of the task (the main screen) has nothing to go back to.
        if (!useSwipeLayout() || isTaskRoot()) {
            // Touches pass straight to the normal dispatch, and none of the fields change.
            return super.dispatchTouchEvent(ev);
        }
        View content = findViewById(android.R.id.content);
        float density = getResources().getDisplayMetrics().density;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                // At density 3 the edge is the first 60 px.
                mEdgeTouched = mDownX < EDGE_SIZE_DP * density;
                if (mEdgeTouched) {
                    // Velocity is tracked only for gestures that could become a swipe.
                    mVelocityTracker = VelocityTracker.obtain();
                    mVelocityTracker.addMovement(ev);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mEdgeTouched) {
                    // Touches away from the edge pass through untouched.
                    break;
                }
                mVelocityTracker.addMovement(ev);
                float dx = ev.getX() - mDownX;
                // Only a mostly horizontal move to the right past the touch slop starts a drag.
                if (!mDragging && dx > ViewConfiguration.get(this).getScaledTouchSlop()
                        && dx > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    // Children get a cancel so that a button under the finger does not end up
                    // clicking once the drag takes over.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mDragging) {
                    // Clamped at 0, so dragging back to the left never moves the content past its
                    // resting place. Returning true hides the move from children.
                    content.setTranslationX(Math.max(0, dx));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mVelocityTracker.addMovement(ev);
                    // 1000 gives the velocity in pixels per second, the same unit as the
                    // threshold.
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocityX = mVelocityTracker.getXVelocity();
                    releaseTracker();
                    mDragging = false;
                    mEdgeTouched = false;
                    int width = content.getWidth();
                    // For example, a width of 1080 finishes past 360 px, or with a fling faster
                    // than 3000 px/s at density 3. A CANCEL always slides the content back.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP
                            && (content.getTranslationX() > width / 3f || velocityX > MIN_FLING_VELOCITY_DP * density)) {
                        // finish runs only after the slide-out ends, so the content leaves the
                        // screen first.
                        content.animate().translationX(width).setDuration(150).withEndAction(this::finish).start();
                    } else {
                        content.animate().translationX(0).setDuration(150).start();
                    }
                    return true;
                }
                // Gestures that never became a drag still free the tracker and then dispatch
                // normally.
                releaseTracker();
                mEdgeTouched = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void releaseTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
