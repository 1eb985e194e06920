// Stand-in for DanmakuFlameMaster, the bullet-comment view (not served): a small working replacement with the members this app calls.
package master.flame.danmaku.controller;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

/**
 * Drives a danmaku view on the main thread: while running, the timer moves with real time and a
 * frame is run every frame-update-rate ms.
 */
public class DrawHandler extends Handler {
    private final Runnable mOnFrame;
    private final DanmakuTimer mTimer = new DanmakuTimer();
    private Callback mCallback;
    private int mFrameUpdateRate = 16;
    private boolean mRunning;
    private long mLastFrameTime;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            advance();
            if (mCallback != null) {
                mCallback.updateTimer(mTimer);
            }
            mOnFrame.run();
            if (mRunning) {
                postDelayed(this, mFrameUpdateRate);
            }
        }
    };

    /**
     * @param onFrame run once per frame, after the timer moved
     */
    public DrawHandler(Runnable onFrame) {
        // Always runs on the main looper and draws through a Runnable; the library's DrawHandler
        // is given a looper and a danmaku view and draws through that view.
        super(Looper.getMainLooper());
        mOnFrame = onFrame;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void setFrameUpdateRate(int frameUpdateRate) {
        mFrameUpdateRate = frameUpdateRate;
    }

    /**
     * Runs the timer from 0.
     */
    public void start() {
        pause();
        mTimer.currMillisecond = 0;
        resume();
    }

    public void resume() {
        if (mRunning) {
            return;
        }
        mRunning = true;
        mLastFrameTime = SystemClock.elapsedRealtime();
        post(mFrame);
    }

    public void pause() {
        if (!mRunning) {
            return;
        }
        advance();
        mRunning = false;
        removeCallbacks(mFrame);
    }

    public boolean isRunning() {
        return mRunning;
    }

    /**
     * The danmaku time now, in ms.
     */
    public long getCurrentTime() {
        return mTimer.currMillisecond + (mRunning ? SystemClock.elapsedRealtime() - mLastFrameTime : 0);
    }

    /**
     * Stops for good: nothing posted runs any more.
     */
    public void quit() {
        mRunning = false;
        removeCallbacksAndMessages(null);
        mCallback = null;
    }

    private void advance() {
        long now = SystemClock.elapsedRealtime();
        if (mRunning) {
            mTimer.currMillisecond += now - mLastFrameTime;
        }
        mLastFrameTime = now;
    }

    public interface Callback {
        /**
         * The view is ready to start.
         */
        void prepared();

        void updateTimer(DanmakuTimer timer);

        void danmakuShown(BaseDanmaku danmaku);

        /**
         * Every danmaku given has been shown and has left the screen.
         */
        void drawingFinished();
    }
}
