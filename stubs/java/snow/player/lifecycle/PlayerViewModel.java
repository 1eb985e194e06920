// Stand-in for the snow player library (not served): a small working replacement with the members this app calls.
package snow.player.lifecycle;

import android.content.Context;
import android.os.SystemClock;
import android.widget.SeekBar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import snow.player.PlayMode;
import snow.player.PlaybackState;
import snow.player.PlayerClient;
import snow.player.audio.MusicItem;
import snow.player.playlist.Playlist;
import snow.player.util.ProgressClock;

/**
 * The player's state as LiveData for screens and data binding, kept up to date from a
 * PlayerClient; times are in seconds. Fast forward and rewind move 15 seconds.
 */
public class PlayerViewModel extends ViewModel {
    private static final int STEP = 15000;

    private PlayerClient mPlayerClient;
    private boolean mInitialized;
    // While the user drags a seek bar, the clock does not move the progress.
    private boolean mTrackingTouch;

    private final MutableLiveData<String> mTitle = new MutableLiveData<>("");
    private final MutableLiveData<String> mArtist = new MutableLiveData<>("");
    // Items carry no album, so it stays empty.
    private final MutableLiveData<String> mAlbum = new MutableLiveData<>("");
    private final MutableLiveData<String> mIconUri = new MutableLiveData<>("");
    private final MutableLiveData<Integer> mDuration = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> mPlayProgress = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> mBufferedProgress = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> mPlayPosition = new MutableLiveData<>(0);
    private final MutableLiveData<PlayMode> mPlayMode = new MutableLiveData<>(PlayMode.PLAYLIST_LOOP);
    private final MutableLiveData<PlaybackState> mPlaybackState = new MutableLiveData<>(PlaybackState.NONE);
    private final MutableLiveData<Float> mSpeed = new MutableLiveData<>(1.0f);
    private final MutableLiveData<Boolean> mPreparing = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> mStalled = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> mConnected = new MutableLiveData<>(false);
    private final MutableLiveData<String> mErrorMessage = new MutableLiveData<>("");
    private final MutableLiveData<String> mTextDuration = new MutableLiveData<>(ProgressClock.asText(0));
    private final MutableLiveData<String> mTextPlayProgress = new MutableLiveData<>(ProgressClock.asText(0));
    private final MutableLiveData<String> mTextSleepTimerTime = new MutableLiveData<>(ProgressClock.asText(0));
    private final MutableLiveData<String> mTextSleepTimerProgress = new MutableLiveData<>(ProgressClock.asText(0));
    private final MutableLiveData<Boolean> mWaitPlayComplete = new MutableLiveData<>(false);

    private final ProgressClock mProgressClock = new ProgressClock((progress, max) -> {
        if (!mTrackingTouch) {
            setPlayProgressSec(progress);
        }
        mBufferedProgress.setValue(mPlayerClient.getBufferedProgress() / 1000);
    });

    private final ProgressClock mSleepTimerClock = new ProgressClock((progress, max) ->
            mTextSleepTimerProgress.setValue(ProgressClock.asText(progress)));

    private final PlayerClient.OnStateChangeListener mStateChangeListener = this::refresh;

    /**
     * Binds this model to a client and takes its current state; later calls are ignored.
     */
    public void init(Context context, PlayerClient playerClient) {
        if (mInitialized) {
            return;
        }
        mInitialized = true;
        mPlayerClient = playerClient;
        playerClient.addOnStateChangeListener(mStateChangeListener);
        refresh();
    }

    public boolean isInitialized() {
        return mInitialized;
    }

    public PlayerClient getPlayerClient() {
        return mPlayerClient;
    }

    private void refresh() {
        PlayerClient client = mPlayerClient;
        MusicItem musicItem = client.getPlayingMusicItem();
        mTitle.setValue(musicItem == null ? "" : musicItem.getTitle());
        mArtist.setValue(musicItem == null ? "" : musicItem.getArtist());
        mIconUri.setValue(musicItem == null ? "" : musicItem.getIconUri());
        int durationSec = client.getPlayingMusicItemDuration() / 1000;
        mDuration.setValue(durationSec);
        mTextDuration.setValue(ProgressClock.asText(durationSec));
        mPlayPosition.setValue(client.getPlayPosition());
        mPlayMode.setValue(client.getPlayMode());
        mPlaybackState.setValue(client.getPlaybackState());
        mSpeed.setValue(client.getSpeed());
        mPreparing.setValue(client.isPreparing());
        mStalled.setValue(client.isStalled());
        mConnected.setValue(client.isConnected());
        mErrorMessage.setValue(client.getErrorMessage());
        mWaitPlayComplete.setValue(client.isWaitPlayComplete());

        if (client.isPlaying() && !client.isStalled()) {
            mProgressClock.start(client.getPlayProgress(), client.getPlayProgressUpdateTime(),
                    client.getPlayingMusicItemDuration(), client.getSpeed());
        } else {
            mProgressClock.cancel();
            if (!mTrackingTouch) {
                setPlayProgressSec(client.getPlayProgress() / 1000);
            }
            mBufferedProgress.setValue(client.getBufferedProgress() / 1000);
        }

        if (client.isSleepTimerStarted()) {
            mTextSleepTimerTime.setValue(ProgressClock.asText((int) (client.getSleepTimerTime() / 1000)));
            mSleepTimerClock.start(0, client.getSleepTimerStartTime(), (int) client.getSleepTimerTime(), 1.0f);
        } else {
            mSleepTimerClock.cancel();
            mTextSleepTimerTime.setValue(ProgressClock.asText(0));
            mTextSleepTimerProgress.setValue(ProgressClock.asText(0));
        }
    }

    private void setPlayProgressSec(int progressSec) {
        mPlayProgress.setValue(progressSec);
        mTextPlayProgress.setValue(ProgressClock.asText(progressSec));
    }

    @Override
    protected void onCleared() {
        mProgressClock.cancel();
        mSleepTimerClock.cancel();
        if (mPlayerClient != null) {
            mPlayerClient.removeOnStateChangeListener(mStateChangeListener);
        }
    }

    // ---- LiveData ----

    public LiveData<String> getTitle() {
        return mTitle;
    }

    public LiveData<String> getArtist() {
        return mArtist;
    }

    public LiveData<String> getAlbum() {
        return mAlbum;
    }

    public LiveData<String> getIconUri() {
        return mIconUri;
    }

    /**
     * Duration in seconds.
     */
    public LiveData<Integer> getDuration() {
        return mDuration;
    }

    public int getDurationSec() {
        Integer duration = mDuration.getValue();
        return duration == null ? 0 : duration;
    }

    /**
     * Progress in seconds; writable so that a two-way bound seek bar can move it while dragged.
     */
    public MutableLiveData<Integer> getPlayProgress() {
        return mPlayProgress;
    }

    public LiveData<Integer> getBufferedProgress() {
        return mBufferedProgress;
    }

    public LiveData<Integer> getPlayPosition() {
        return mPlayPosition;
    }

    public LiveData<PlayMode> getPlayMode() {
        return mPlayMode;
    }

    public LiveData<PlaybackState> getPlaybackState() {
        return mPlaybackState;
    }

    public LiveData<Float> getSpeed() {
        return mSpeed;
    }

    public LiveData<Boolean> getPreparing() {
        return mPreparing;
    }

    public LiveData<Boolean> getStalled() {
        return mStalled;
    }

    public LiveData<Boolean> getConnected() {
        return mConnected;
    }

    public LiveData<String> getErrorMessage() {
        return mErrorMessage;
    }

    public LiveData<String> getTextDuration() {
        return mTextDuration;
    }

    public LiveData<String> getTextPlayProgress() {
        return mTextPlayProgress;
    }

    public LiveData<String> getTextSleepTimerTime() {
        return mTextSleepTimerTime;
    }

    public LiveData<String> getTextSleepTimerProgress() {
        return mTextSleepTimerProgress;
    }

    public LiveData<Boolean> getWaitPlayComplete() {
        return mWaitPlayComplete;
    }

    // ---- commands ----

    public void setPlaylist(Playlist playlist, int position, boolean play) {
        mPlayerClient.setPlaylist(playlist, position, play);
    }

    public void play() {
        mPlayerClient.play();
    }

    public void pause() {
        mPlayerClient.pause();
    }

    public void playPause() {
        mPlayerClient.playPause();
    }

    public void stop() {
        mPlayerClient.stop();
    }

    public void skipToNext() {
        mPlayerClient.skipToNext();
    }

    public void skipToPrevious() {
        mPlayerClient.skipToPrevious();
    }

    public void fastForward() {
        // The service keeps the position within the item.
        mPlayerClient.seekTo(currentProgress() + STEP);
    }

    public void rewind() {
        mPlayerClient.seekTo(Math.max(currentProgress() - STEP, 0));
    }

    /**
     * Where playback is now, in ms.
     */
    private int currentProgress() {
        int progress = mPlayerClient.getPlayProgress();
        if (mPlayerClient.isPlaying() && !mPlayerClient.isStalled()) {
            progress += (int) ((SystemClock.elapsedRealtime() - mPlayerClient.getPlayProgressUpdateTime()) * mPlayerClient.getSpeed());
        }
        return progress;
    }

    public void setPlayMode(PlayMode playMode) {
        mPlayMode.setValue(playMode);
        mPlayerClient.setPlayMode(playMode);
    }

    public void setSpeed(float speed) {
        mSpeed.setValue(speed);
        mPlayerClient.setSpeed(speed);
    }

    public void startSleepTimer(long time) {
        mPlayerClient.startSleepTimer(time);
    }

    public void cancelSleepTimer() {
        mPlayerClient.cancelSleepTimer();
    }

    public void setWaitPlayComplete(boolean waitPlayComplete) {
        mWaitPlayComplete.setValue(waitPlayComplete);
        mPlayerClient.setWaitPlayComplete(waitPlayComplete);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        mTrackingTouch = true;
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        mTrackingTouch = false;
        mPlayerClient.seekTo(seekBar.getProgress() * 1000);
    }
}
