/*
 * Keeps resizing the activity's content view to the visible window height whenever a global layout
 * changes the visible bottom edge. The instance stays reachable through the view tree observer, so
 * assistActivity needs no reference kept.
 */
package com.brimelor.rediodrama.lib.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 全屏或沉浸式状态栏下 adjustResize 不生效（Android issue 5497）的处理：键盘弹出时把内容区的高度
 * 改成可见区域的高度，收起时恢复。
 */
public class AndroidBug5497Workaround {

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // The content frame must already have a child, so this has to run after setContentView;
        // otherwise the calls below throw NullPointerException.
        mChildOfContent = content.getChildAt(0);
        // The listener is never removed, so it lives as long as the view's tree observer.
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Acting only when the visible bottom changes keeps the requestLayout below, which fires
        // another global layout, from looping.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // 差值超过屏幕高度的四分之一才认为是键盘弹出
            if (heightDifference > usableHeightSansKeyboard / 4) {
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // 全屏下 r.top 是 0，内容可以用到可见区域的底部
        return r.bottom;
    }
}
