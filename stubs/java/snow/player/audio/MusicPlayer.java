// Stand-in for the snow player library (not served): a small working replacement with the members this app calls.
package snow.player.audio;

/**
 * The player of one item, as the service drives it. Times are in ms; listeners are called on the
 * main thread.
 */
public interface MusicPlayer {

    /**
     * Starts loading; OnPreparedListener is told when playback can start.
     */
    void prepare();

    /**
     * Also allowed while preparing: playback then starts as soon as the player is ready.
     */
    void start();

    void pause();

    boolean isPlaying();

    int getProgress();

    int getDuration();

    int getBufferedPercent();

    /**
     * Also allowed while preparing.
     */
    void seekTo(int progress);

    void setSpeed(float speed);

    void release();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnStalledListener(OnStalledListener listener);

    void setOnErrorListener(OnErrorListener listener);

    interface OnPreparedListener {
        void onPrepared(MusicPlayer musicPlayer);
    }

    interface OnCompletionListener {
        void onCompletion(MusicPlayer musicPlayer);
    }

    interface OnStalledListener {
        /**
         * @param stalled true while the player waits for data
         */
        void onStalled(boolean stalled);
    }

    interface OnErrorListener {
        void onError(MusicPlayer musicPlayer, String message);
    }
}
