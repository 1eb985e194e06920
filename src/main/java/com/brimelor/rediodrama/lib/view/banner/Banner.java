/*
 * Hosts a ViewPager2 with a line indicator over it and runs an infinite carousel from a
 * BannerAdapter, treating the first and last adapter items as loop copies when there is more than
 * one real item. Page callbacks are turned into real positions through the adapter before they
 * reach registered listeners and the indicator. A loop copy is swapped for its real twin, without
 * animation, once scrolling settles or a drag starts. Auto-advance is a self-reposting Runnable on
 * this view's queue; start, touch, attach and detach each remove it before any repost, so only one
 * copy is ever pending.
 */
package com.brimelor.rediodrama.lib.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.brimelor.rediodrama.lib.util.DensityUtil;
import com.brimelor.rediodrama.lib.view.banner.adapter.BannerAdapter;
import com.brimelor.rediodrama.lib.view.banner.indicator.Indicator;
import com.brimelor.rediodrama.lib.view.banner.indicator.RoundLinesIndicator;
import com.brimelor.rediodrama.lib.view.banner.listener.OnBannerListener;
import com.brimelor.rediodrama.lib.view.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：ViewPager2 加底部居中的线条指示器，无限循环，每 3 秒自动翻页，手指按住时暂停。
 * 自动翻页随 addBannerLifecycleObserver 传入的生命周期开始和停止，也可以用 start/stop 控制。
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Banner extends FrameLayout {

    // Delay between automatic page turns in milliseconds; the same delay restarts after every
    // touch.
    private static final long LOOP_TIME = 3000;
    // Height scale of side pages in the gallery effect: a page one full step from center is 85%
    // tall.
    private static final float GALLERY_SCALE = 0.85f;

    private final ViewPager2 mViewPager2;
    private final Indicator mIndicator;
    private BannerAdapter mAdapter;
    private OnBannerListener mOnBannerListener;
    private final List<OnPageChangeListener> mOnPageChangeListeners = new ArrayList<>();
    /**
     * start() 调用过且没有 stop()，手指抬起后据此恢复自动翻页
     */
    private boolean mIsLooping;

    // Moves one adapter item with animation and reposts itself; with one item or none it stops
    // reposting, and a later start is needed.
    private final Runnable mLoopTask = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getItemCount();
            if (count > 1) {
                // The modulo wraps the adapter index, so with 5 items, 4 goes to 0; landing on a
                // loop copy is then swapped to the real page by onPageScrollStateChanged.
                mViewPager2.setCurrentItem((mViewPager2.getCurrentItem() + 1) % count, true);
                postDelayed(this, LOOP_TIME);
            }
        }
    };

    // Only whole-data changes are handled; item-range notifications leave the current page and
    // indicator as they are.
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // 数据整体变了：回到第一条，重设指示器
            mViewPager2.setCurrentItem(getStartPosition(), false);
            mIndicator.onPageChanged(mAdapter.getRealCount(), 0);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Created in code, so it is always child 0 of this layout, and the indicator added after
        // it is drawn on top.
        mViewPager2 = new ViewPager2(context);
        mViewPager2.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // This one callback translates positions and makes the loop jumps; outside listeners are
        // reached through mOnPageChangeListeners.
        mViewPager2.registerOnPageChangeCallback(new BannerOnPageChangeCallback());
        addView(mViewPager2);

        mIndicator = new RoundLinesIndicator(context);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = DensityUtil.dp2px(8);
        addView(mIndicator.getIndicatorView(), params);
    }

    public Banner setAdapter(BannerAdapter adapter) {
        // The old adapter's observer is removed first, so its data changes no longer reset this
        // banner.
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mAdapter = adapter;
        // A listener set before the adapter is carried over here.
        if (mOnBannerListener != null) {
            adapter.setOnBannerListener(mOnBannerListener);
        }
        adapter.registerAdapterDataObserver(mDataObserver);
        mViewPager2.setAdapter(adapter);
        // Jumping without animation to the start position makes the first visible page a real one,
        // and the indicator is reset to real index 0 to match.
        mViewPager2.setCurrentItem(getStartPosition(), false);
        mIndicator.onPageChanged(adapter.getRealCount(), 0);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mOnBannerListener = listener;
        if (mAdapter != null) {
            mAdapter.setOnBannerListener(listener);
        }
        return this;
    }

    /**
     * 回调里的 position 是真实数据的位置。
     */
    public Banner addOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListeners.add(listener);
        return this;
    }

    /**
     * 画廊效果：左右各露出 itemWidth dp 的相邻页，页间距 pageMargin dp，相邻页缩小到 85%。
     */
    public Banner setBannerGalleryEffect(int itemWidth, int pageMargin) {
        // ViewPager2's only child is its internal RecyclerView; padding it and turning off
        // clipToPadding lets neighbor pages show in the padded area.
        RecyclerView recyclerView = (RecyclerView) mViewPager2.getChildAt(0);
        // Padding on each side is itemWidth plus pageMargin in dp; for example, 20 and 10 give 30
        // dp, converted to pixels.
        int padding = DensityUtil.dp2px(itemWidth + pageMargin);
        recyclerView.setPadding(padding, 0, padding, 0);
        recyclerView.setClipToPadding(false);
        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(new MarginPageTransformer(DensityUtil.dp2px(pageMargin)));
        transformer.addTransformer((page, position) -> {
            // position is the page's offset from center: 0 is full height, and ±1 or beyond is
            // 0.85; for example, 0.5 gives 1 - 0.5 × 0.15 = 0.925. Only Y is scaled.
            float offset = Math.min(Math.abs(position), 1f);
            page.setScaleY(1f - offset * (1f - GALLERY_SCALE));
        });
        mViewPager2.setPageTransformer(transformer);
        return this;
    }

    /**
     * 自动翻页跟随生命周期：onStart 开始，onStop 停止，onDestroy 时解除观察。
     */
    public Banner addBannerLifecycleObserver(LifecycleOwner owner) {
        // The anonymous observer removes itself on ON_DESTROY, so the lifecycle stops holding the
        // banner after destroy.
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_START) {
                    start();
                } else if (event == Lifecycle.Event.ON_STOP) {
                    stop();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    stop();
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
        return this;
    }

    public Banner start() {
        // The flag lets touch and reattach restore looping; the first turn comes a full LOOP_TIME
        // after start.
        mIsLooping = true;
        // Removing first keeps repeated start calls from queuing two loops that would turn pages
        // twice as fast.
        removeCallbacks(mLoopTask);
        postDelayed(mLoopTask, LOOP_TIME);
        return this;
    }

    public Banner stop() {
        mIsLooping = false;
        // Clearing the flag keeps touches and reattach from restarting the loop.
        removeCallbacks(mLoopTask);
        return this;
    }

    /**
     * 手指按下暂停自动翻页，抬起后从头计时。
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Handled at dispatch, ahead of the pager and its children, so the pause applies even when
        // a child consumes the touch; the event itself is passed on unchanged.
        if (mIsLooping) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(mLoopTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                    || action == MotionEvent.ACTION_OUTSIDE) {
                // The pending turn is cleared and rescheduled, so the next automatic turn always
                // comes LOOP_TIME after the finger lifts.
                removeCallbacks(mLoopTask);
                postDelayed(mLoopTask, LOOP_TIME);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the task stops turns while off screen; mIsLooping stays set, so reattaching
        // resumes.
        removeCallbacks(mLoopTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mIsLooping) {
            start();
        }
    }

    private int getStartPosition() {
        // Item 1 is the first real item when loop copies exist; for example, 3 real items start at
        // 1, and a single item starts at 0.
        return mAdapter != null && mAdapter.getRealCount() > 1 ? 1 : 0;
    }

    private class BannerOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // An empty banner sends no callbacks, so listeners never get a position when there is
            // no data.
            if (mAdapter == null || mAdapter.getRealCount() == 0) {
                return;
            }
            // getRealPosition maps adapter indices, including loop copies, to data indices.
            int realPosition = mAdapter.getRealPosition(position);
            for (OnPageChangeListener listener : mOnPageChangeListeners) {
                listener.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
            }
            mIndicator.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            if (mAdapter == null || mAdapter.getRealCount() == 0) {
                return;
            }
            // 首尾两页只是循环用的替身，停稳后会跳回对应的真实页再回调
            if (mAdapter.getRealCount() > 1 && (position == 0 || position == mAdapter.getItemCount() - 1)) {
                return;
            }
            // Only real pages reach listeners, so each settled selection is reported once:
            // selecting the loop copy at the end is skipped, and the jump to item 1 reports that
            // page.
            int realPosition = mAdapter.getRealPosition(position);
            for (OnPageChangeListener listener : mOnPageChangeListeners) {
                listener.onPageSelected(realPosition);
            }
            mIndicator.onPageSelected(realPosition);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // The jump also runs on DRAGGING, so a drag that starts on a loop copy continues from
            // the real page instead of running off the end of the adapter.
            if (mAdapter != null && mAdapter.getRealCount() > 1
                    && (state == ViewPager2.SCROLL_STATE_IDLE || state == ViewPager2.SCROLL_STATE_DRAGGING)) {
                int current = mViewPager2.getCurrentItem();
                if (current == 0) {
                    // The copy at 0 stands for the last real item, found at index realCount; for
                    // example, with 3 real items in 5 slots, 0 jumps to 3.
                    mViewPager2.setCurrentItem(mAdapter.getRealCount(), false);
                } else if (current == mAdapter.getItemCount() - 1) {
                    // The copy at the end stands for the first real item, which is at index 1.
                    mViewPager2.setCurrentItem(1, false);
                }
            }
            // State changes are passed through as is, since they carry no position to translate.
            for (OnPageChangeListener listener : mOnPageChangeListeners) {
                listener.onPageScrollStateChanged(state);
            }
            mIndicator.onPageScrollStateChanged(state);
        }
    }
}
