// Stand-in for DanmakuFlameMaster, the bullet-comment view (not served): a small working replacement with the members this app calls.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * A plain view that scrolls the danmakus it is given from right to left. A danmaku enters when the
 * view's timer reaches its time and a line is free, and crosses the view in the context's scroll
 * duration; the timer runs only while the view is started and not paused.
 */
public class DanmakuView extends View {
    /**
     * Frames run on the main thread; the library's view runs its DrawHandler on a thread of its
     * own.
     */
    private final DrawHandler mDrawHandler = new DrawHandler(this::onFrame);
    private DrawHandler.Callback mCallback;
    private DanmakuContext mContext;
    private boolean mPrepared;
    private boolean mShown = true;

    // Waiting or on screen, in the order added.
    private final List<BaseDanmaku> mDanmakus = new ArrayList<>();
    // Those on screen, with their line and the time they entered.
    private final Map<BaseDanmaku, long[]> mOnScreen = new LinkedHashMap<>();
    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mStrokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public DanmakuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setColor(Color.BLACK);
    }

    public void setCallback(DrawHandler.Callback callback) {
        mCallback = callback;
        mDrawHandler.setCallback(callback);
    }

    /**
     * Takes the parser's danmakus and the settings; Callback.prepared() follows on the main thread.
     */
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        mContext = context;
        mDrawHandler.setFrameUpdateRate(context.getFrameUpdateRate());
        mDanmakus.addAll(parser.getDanmakus().getCollection());
        mDrawHandler.post(() -> {
            mPrepared = true;
            if (mCallback != null) {
                mCallback.prepared();
            }
        });
    }

    public boolean isPrepared() {
        return mPrepared;
    }

    /**
     * No frame-rate overlay is drawn by this stand-in.
     */
    public void showFPS(boolean show) {
    }

    /**
     * Danmakus are drawn directly, with no bitmap cache, whatever is asked.
     */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    /**
     * Starts the timer from 0.
     */
    public void start() {
        if (mPrepared) {
            mDrawHandler.start();
        }
    }

    public void pause() {
        mDrawHandler.pause();
    }

    public void resume() {
        if (mPrepared) {
            mDrawHandler.resume();
        }
    }

    public boolean isPaused() {
        return !mDrawHandler.isRunning();
    }

    public void show() {
        mShown = true;
        invalidate();
    }

    /**
     * Hides the danmakus; the timer goes on.
     */
    public void hide() {
        mShown = false;
        invalidate();
    }

    /**
     * The timer, in ms.
     */
    public long getCurrentTime() {
        return mDrawHandler.getCurrentTime();
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        if (mContext != null && mContext.isDuplicateMergingEnabled()) {
            for (BaseDanmaku item : mDanmakus) {
                if (TextUtils.equals(item.text, danmaku.text)) {
                    return;
                }
            }
        }
        mDanmakus.add(danmaku);
    }

    /**
     * Removes every danmaku, waiting or on screen.
     */
    public void clear() {
        mDanmakus.clear();
        mOnScreen.clear();
        invalidate();
    }

    public void clearDanmakusOnScreen() {
        mDanmakus.removeAll(mOnScreen.keySet());
        mOnScreen.clear();
        invalidate();
    }

    public void release() {
        mDrawHandler.quit();
        mPrepared = false;
        mCallback = null;
        clear();
    }

    private void onFrame() {
        long now = getCurrentTime();
        long duration = mContext.getScrollDuration();
        boolean hadDanmakus = !mDanmakus.isEmpty();
        Iterator<BaseDanmaku> iterator = mDanmakus.iterator();
        while (iterator.hasNext()) {
            BaseDanmaku danmaku = iterator.next();
            long[] shown = mOnScreen.get(danmaku);
            // Gone once across the view; one that never found a line is dropped as well.
            if (shown != null ? shown[1] + duration < now : danmaku.getTime() + duration < now) {
                iterator.remove();
                mOnScreen.remove(danmaku);
            } else if (shown == null && danmaku.getTime() <= now) {
                int line = findFreeLine(danmaku, now, duration);
                if (line >= 0) {
                    mOnScreen.put(danmaku, new long[]{line, now});
                    if (mCallback != null) {
                        mCallback.danmakuShown(danmaku);
                    }
                }
            }
        }
        if (hadDanmakus && mDanmakus.isEmpty() && mCallback != null) {
            mCallback.drawingFinished();
        }
        if (hadDanmakus) {
            invalidate();
        }
    }

    /**
     * The first line where the danmaku neither touches the last one of that line when it enters
     * nor catches it up before that one leaves; -1 when there is none.
     */
    private int findFreeLine(BaseDanmaku danmaku, long now, long duration) {
        setUpPaints(danmaku);
        mContext.getCacheStuffer().measure(danmaku, mTextPaint, false);
        int width = getWidth();
        int lines = Math.min(mContext.getMaximumLines(), Math.max(1, (int) (getHeight() / Math.max(danmaku.paintHeight, 1))));
        for (int line = 0; line < lines; line++) {
            BaseDanmaku last = null;
            long lastStart = 0;
            for (Map.Entry<BaseDanmaku, long[]> entry : mOnScreen.entrySet()) {
                if (entry.getValue()[0] == line) {
                    last = entry.getKey();
                    lastStart = entry.getValue()[1];
                }
            }
            if (last == null) {
                return line;
            }
            boolean entered = now - lastStart >= duration * last.paintWidth / (width + last.paintWidth);
            boolean noCatchUp = lastStart + duration - now <= duration * width / (width + danmaku.paintWidth);
            if (entered && noCatchUp) {
                return line;
            }
        }
        return -1;
    }

    private void setUpPaints(BaseDanmaku danmaku) {
        float textSize = danmaku.textSize * mContext.getScaleTextSize();
        mTextPaint.setTextSize(textSize);
        mTextPaint.setColor(danmaku.textColor);
        mStrokePaint.setTextSize(textSize);
        mStrokePaint.setStrokeWidth(mContext.getDanmakuStyleValue());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mShown || mContext == null) {
            return;
        }
        long now = getCurrentTime();
        long duration = mContext.getScrollDuration();
        SpannedCacheStuffer stuffer = mContext.getCacheStuffer();
        int width = getWidth();
        for (Map.Entry<BaseDanmaku, long[]> entry : mOnScreen.entrySet()) {
            BaseDanmaku danmaku = entry.getKey();
            String text = danmaku.text == null ? "" : danmaku.text.toString();
            float left = width - (width + danmaku.paintWidth) * (now - entry.getValue()[1]) / duration;
            float top = entry.getValue()[0] * danmaku.paintHeight;
            setUpPaints(danmaku);
            stuffer.drawBackground(danmaku, canvas, left, top);
            // Only the stroke style gets an outline here; the library also draws the shadow and
            // projection styles.
            if (mContext.getDanmakuStyle() == IDisplayer.DANMAKU_STYLE_STROKEN) {
                stuffer.drawStroke(danmaku, text, canvas, left, top, mStrokePaint);
            }
            stuffer.drawText(danmaku, text, canvas, left, top, mTextPaint);
        }
    }
}
