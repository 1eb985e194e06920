// Stand-in for DanmakuFlameMaster, the bullet-comment view (not served): a small working replacement with the members this app calls.
package master.flame.danmaku.danmaku.model.android;

import java.util.Map;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * Settings of a danmaku view, read by DanmakuView while drawing.
 */
public class DanmakuContext {
    /**
     * On-screen time of a scrolling danmaku at speed factor 1, in ms.
     */
    private static final long SCROLL_DURATION = 3800;

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();

    private int mFrameUpdateRate = 16;
    private int mDanmakuStyle;
    private float mDanmakuStyleValue;
    private boolean mDuplicateMergingEnabled;
    private float mScrollSpeedFactor = 1.0f;
    private float mScaleTextSize = 1.0f;
    private SpannedCacheStuffer mCacheStuffer = new SpannedCacheStuffer();
    private Map<Integer, Integer> mMaximumLines;

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    /**
     * @param frameUpdateRate ms between two frames
     */
    public DanmakuContext setFrameUpateRate(int frameUpdateRate) {
        mFrameUpdateRate = Math.max(frameUpdateRate, 1);
        return this;
    }

    public DanmakuContext setDanmakuStyle(int style, float value) {
        mDanmakuStyle = style;
        mDanmakuStyleValue = value;
        return this;
    }

    /**
     * When enabled, a danmaku whose text is already waiting or on screen is not added again.
     */
    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        mDuplicateMergingEnabled = enabled;
        return this;
    }

    /**
     * Scales the time a scrolling danmaku stays on screen.
     */
    public DanmakuContext setScrollSpeedFactor(float factor) {
        mScrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        mScaleTextSize = scale;
        return this;
    }

    /**
     * @param cacheStufferAdapter not used by this stand-in
     */
    public DanmakuContext setCacheStuffer(SpannedCacheStuffer cacheStuffer, Object cacheStufferAdapter) {
        mCacheStuffer = cacheStuffer;
        return this;
    }

    /**
     * Most lines per danmaku type, e.g. {TYPE_SCROLL_RL: 5}.
     */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> maximumLines) {
        mMaximumLines = maximumLines;
        return this;
    }

    /**
     * The view never lets danmakus of a line overlap, so this only answers the caller.
     */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> preventOverlapping) {
        return this;
    }

    public int getFrameUpdateRate() {
        return mFrameUpdateRate;
    }

    public int getDanmakuStyle() {
        return mDanmakuStyle;
    }

    public float getDanmakuStyleValue() {
        return mDanmakuStyleValue;
    }

    public boolean isDuplicateMergingEnabled() {
        return mDuplicateMergingEnabled;
    }

    public float getScaleTextSize() {
        return mScaleTextSize;
    }

    public SpannedCacheStuffer getCacheStuffer() {
        return mCacheStuffer;
    }

    public long getScrollDuration() {
        return (long) (SCROLL_DURATION * mScrollSpeedFactor);
    }

    /**
     * Most lines of scrolling danmakus, or Integer.MAX_VALUE when not set.
     */
    public int getMaximumLines() {
        // Reads only the scrolling type's entry; the library applies each type's own limit.
        Integer lines = mMaximumLines == null ? null : mMaximumLines.get(BaseDanmaku.TYPE_SCROLL_RL);
        return lines == null ? Integer.MAX_VALUE : lines;
    }
}
