// Stand-in for the snow player library (not served): a small working replacement with the members this app calls.
package snow.player.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Locale;

/**
 * Works out the playing progress from the last known position and reports it once per whole
 * second on the main thread, until the end is reached or cancel() is called.
 */
public class ProgressClock {
    private final Callback mCallback;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mEnabled = true;

    private int mPlayProgress;
    private long mUpdateTime;
    private int mDuration;
    private float mSpeed;
    // Bumped by start and cancel, so a tick whose callback restarted or cancelled the clock does
    // not schedule another one.
    private int mGeneration;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long progress = mPlayProgress + (long) ((SystemClock.elapsedRealtime() - mUpdateTime) * mSpeed);
            // An unknown duration (0) leaves the progress unbounded.
            if (mDuration > 0 && progress > mDuration) {
                progress = mDuration;
            }
            int progressSec = (int) (progress / 1000);
            int durationSec = mDuration / 1000;
            int generation = mGeneration;
            mCallback.onUpdateProgress(progressSec, durationSec);
            if (generation != mGeneration || mDuration > 0 && progressSec >= durationSec) {
                return;
            }
            // The next tick lands on the next whole second of progress.
            long delay = (long) ((1000 - progress % 1000) / mSpeed);
            mHandler.postDelayed(this, Math.max(delay, 1));
        }
    };

    public ProgressClock(Callback callback) {
        mCallback = callback;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
        if (!enabled) {
            cancel();
        }
    }

    /**
     * @param playProgress position in ms at updateTime
     * @param updateTime   SystemClock.elapsedRealtime() when the position was taken
     * @param duration     length in ms, 0 when unknown
     * @param speed        playback speed
     */
    public void start(int playProgress, long updateTime, int duration, float speed) {
        cancel();
        if (!mEnabled) {
            return;
        }
        mPlayProgress = playProgress;
        mUpdateTime = updateTime;
        mDuration = duration;
        mSpeed = speed > 0 ? speed : 1.0f;
        mTick.run();
    }

    public void cancel() {
        mGeneration++;
        mHandler.removeCallbacks(mTick);
    }

    /**
     * "mm:ss", or "hh:mm:ss" from one hour on.
     */
    public static String asText(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes, secs);
    }

    public interface Callback {
        /**
         * @param progress playing progress in seconds
         * @param max      duration in seconds
         */
        void onUpdateProgress(int progress, int max);
    }
}
