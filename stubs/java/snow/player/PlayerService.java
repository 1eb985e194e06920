// Stand-in for the snow player library (not served): a small working replacement with the members this app calls.
package snow.player;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import snow.player.audio.MusicItem;
import snow.player.audio.MusicPlayer;
import snow.player.playlist.Playlist;
import snow.player.util.AsyncResult;

/**
 * The service that holds the playlist and plays it. Clients (PlayerClient) bind to it and get the
 * instance through a local Binder; everything runs on the main thread. A subclass says how an
 * item's URI is found (onRetrieveMusicItemUri) and which player plays it (onCreateMusicPlayer).
 */
public abstract class PlayerService extends Service {
    private static final int NOTIFICATION_ID = 1001;
    private static final String CHANNEL_ID = "player";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Callback> mCallbacks = new ArrayList<>();
    private final Random mRandom = new Random();

    private Playlist mPlaylist = new Playlist.Builder().build();
    private int mPlayPosition;
    private MusicItem mPlayingMusicItem;
    private PlayMode mPlayMode = PlayMode.PLAYLIST_LOOP;
    private PlaybackState mPlaybackState = PlaybackState.NONE;
    private SoundQuality mSoundQuality = SoundQuality.STANDARD;
    private float mSpeed = 1.0f;
    private String mErrorMessage = "";

    private MusicPlayer mMusicPlayer;
    // Counts prepare requests, so a URI that arrives after the item changed is dropped.
    private int mPrepareToken;
    private boolean mPreparing;
    private boolean mPrepared;
    private boolean mPlayOnPrepared;
    private boolean mStalled;
    // Position in ms at mPlayProgressUpdateTime (SystemClock.elapsedRealtime()).
    private int mPlayProgress;
    private long mPlayProgressUpdateTime;
    private int mDuration;

    private boolean mIgnoreAudioFocus;
    private AudioManager.OnAudioFocusChangeListener mAudioFocusListener;

    private boolean mSleepTimerStarted;
    private long mSleepTimerTime;
    private long mSleepTimerStartTime;
    private boolean mWaitPlayComplete;
    // Set when the sleep timer ran out while waiting for the item to end.
    private boolean mPauseOnComplete;
    private final Runnable mSleepTimerTask = new Runnable() {
        @Override
        public void run() {
            mSleepTimerStarted = false;
            if (mWaitPlayComplete && isPlaying()) {
                mPauseOnComplete = true;
                notifyStateChanged();
            } else {
                pause();
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return new ControllerBinder();
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mSleepTimerTask);
        releasePlayer();
        if (mAudioFocusListener != null) {
            ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(mAudioFocusListener);
        }
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        super.onDestroy();
    }

    /**
     * When false (the default), playback asks for audio focus and pauses when another app takes it.
     */
    public void setIgnoreAudioFocus(boolean ignoreAudioFocus) {
        mIgnoreAudioFocus = ignoreAudioFocus;
    }

    /**
     * The tap intent of the playback notification; null leaves the notification without one.
     */
    protected PendingIntent getPendingIntent() {
        return null;
    }

    /**
     * Finds the URI to play for an item; the default plays the item's own URI.
     */
    protected void onRetrieveMusicItemUri(MusicItem musicItem, SoundQuality soundQuality, AsyncResult<Uri> result) {
        result.onSuccess(Uri.parse(musicItem.getUri()));
    }

    protected abstract MusicPlayer onCreateMusicPlayer(Context context, MusicItem musicItem, Uri uri);

    /**
     * What a bound client receives: the service itself.
     */
    class ControllerBinder extends Binder {
        PlayerService getService() {
            return PlayerService.this;
        }
    }

    /**
     * How the service tells its clients of changes.
     */
    interface Callback {
        void onPlaybackStateChanged(PlaybackState playbackState, boolean stalled);

        void onPlayingMusicItemChanged(MusicItem musicItem, int position, int playProgress);

        void onSeekComplete(int progress, long updateTime, boolean stalled);

        /**
         * Any other change: play mode, speed, playlist, preparing, sleep timer, error.
         */
        void onStateChanged();
    }

    void addCallback(Callback callback) {
        mCallbacks.add(callback);
    }

    // ---- commands ----

    void setPlaylist(Playlist playlist, int position, boolean play) {
        mPlaylist = playlist;
        if (playlist.size() == 0) {
            stop();
            mPlayingMusicItem = null;
            notifyItemChanged();
            return;
        }
        selectItem(Math.max(0, Math.min(position, playlist.size() - 1)), play);
    }

    void play() {
        if (mPlayingMusicItem == null) {
            return;
        }
        if (mPrepared) {
            startPlayer();
        } else if (mPreparing) {
            mPlayOnPrepared = true;
            if (mMusicPlayer != null) {
                mMusicPlayer.start();
            }
        } else {
            prepareItem(true);
        }
    }

    void pause() {
        mPlayOnPrepared = false;
        if (mMusicPlayer != null) {
            mMusicPlayer.pause();
        }
        if (mPlaybackState != PlaybackState.PLAYING) {
            return;
        }
        updatePlayProgress(mMusicPlayer.getProgress());
        setPlaybackState(PlaybackState.PAUSED);
    }

    void playPause() {
        if (isPlaying() || mPlayOnPrepared) {
            pause();
        } else {
            play();
        }
    }

    void stop() {
        releasePlayer();
        updatePlayProgress(0);
        setPlaybackState(mPlayingMusicItem == null ? PlaybackState.NONE : PlaybackState.STOPPED);
    }

    void seekTo(int progress) {
        if (mPlayingMusicItem == null) {
            return;
        }
        int position = Math.max(0, mDuration > 0 ? Math.min(progress, mDuration) : progress);
        // Before the player is made the position is kept and handed to it when it is.
        if (mMusicPlayer != null) {
            mMusicPlayer.seekTo(position);
        }
        updatePlayProgress(position);
        for (Callback callback : new ArrayList<>(mCallbacks)) {
            callback.onSeekComplete(mPlayProgress, mPlayProgressUpdateTime, mStalled);
        }
    }

    void skipToNext() {
        int size = mPlaylist.size();
        if (size == 0) {
            return;
        }
        selectItem(mPlayMode == PlayMode.SHUFFLE ? randomPosition() : (mPlayPosition + 1) % size, true);
    }

    void skipToPrevious() {
        int size = mPlaylist.size();
        if (size == 0) {
            return;
        }
        selectItem(mPlayMode == PlayMode.SHUFFLE ? randomPosition() : (mPlayPosition - 1 + size) % size, true);
    }

    void skipToPosition(int position) {
        if (position < 0 || position >= mPlaylist.size()) {
            return;
        }
        if (position == mPlayPosition && mPlayingMusicItem != null) {
            play();
        } else {
            selectItem(position, true);
        }
    }

    void setPlayMode(PlayMode playMode) {
        mPlayMode = playMode;
        notifyStateChanged();
    }

    void setSpeed(float speed) {
        if (mPrepared) {
            updatePlayProgress(mMusicPlayer.getProgress());
            mMusicPlayer.setSpeed(speed);
        }
        mSpeed = speed;
        notifyStateChanged();
    }

    /**
     * Used from the next time an item's URI is retrieved.
     */
    void setSoundQuality(SoundQuality soundQuality) {
        mSoundQuality = soundQuality;
    }

    void startSleepTimer(long time) {
        mHandler.removeCallbacks(mSleepTimerTask);
        mSleepTimerStarted = true;
        mPauseOnComplete = false;
        mSleepTimerTime = time;
        mSleepTimerStartTime = SystemClock.elapsedRealtime();
        mHandler.postDelayed(mSleepTimerTask, time);
        notifyStateChanged();
    }

    void cancelSleepTimer() {
        mHandler.removeCallbacks(mSleepTimerTask);
        mSleepTimerStarted = false;
        mPauseOnComplete = false;
        notifyStateChanged();
    }

    void setWaitPlayComplete(boolean waitPlayComplete) {
        mWaitPlayComplete = waitPlayComplete;
        notifyStateChanged();
    }

    // ---- state ----

    Playlist getPlaylist() {
        return mPlaylist;
    }

    int getPlayPosition() {
        return mPlayPosition;
    }

    MusicItem getPlayingMusicItem() {
        return mPlayingMusicItem;
    }

    PlayMode getPlayMode() {
        return mPlayMode;
    }

    PlaybackState getPlaybackState() {
        return mPlaybackState;
    }

    boolean isPlaying() {
        return mPlaybackState == PlaybackState.PLAYING;
    }

    boolean isPreparing() {
        return mPreparing;
    }

    boolean isStalled() {
        return mStalled;
    }

    int getPlayProgress() {
        return mPlayProgress;
    }

    long getPlayProgressUpdateTime() {
        return mPlayProgressUpdateTime;
    }

    int getPlayingMusicItemDuration() {
        return mDuration;
    }

    int getBufferedProgress() {
        return mPrepared ? (int) ((long) mDuration * mMusicPlayer.getBufferedPercent() / 100) : 0;
    }

    float getSpeed() {
        return mSpeed;
    }

    String getErrorMessage() {
        return mErrorMessage;
    }

    boolean isSleepTimerStarted() {
        return mSleepTimerStarted;
    }

    long getSleepTimerTime() {
        return mSleepTimerTime;
    }

    long getSleepTimerStartTime() {
        return mSleepTimerStartTime;
    }

    boolean isWaitPlayComplete() {
        return mWaitPlayComplete;
    }

    // ---- playback ----

    private int randomPosition() {
        int size = mPlaylist.size();
        if (size == 1) {
            return 0;
        }
        int position = mRandom.nextInt(size - 1);
        return position >= mPlayPosition ? position + 1 : position;
    }

    private void selectItem(int position, boolean play) {
        releasePlayer();
        mPlayPosition = position;
        mPlayingMusicItem = mPlaylist.get(position);
        mDuration = mPlayingMusicItem.getDuration();
        mErrorMessage = "";
        updatePlayProgress(0);
        mPlaybackState = PlaybackState.STOPPED;
        notifyItemChanged();
        notifyPlaybackState();
        if (play) {
            prepareItem(true);
        }
    }

    private void prepareItem(boolean playOnPrepared) {
        final int token = ++mPrepareToken;
        final MusicItem musicItem = mPlayingMusicItem;
        mPreparing = true;
        mPlayOnPrepared = playOnPrepared;
        notifyStateChanged();
        onRetrieveMusicItemUri(musicItem, mSoundQuality, new AsyncResult<Uri>() {
            @Override
            public void onSuccess(final Uri uri) {
                // The answer may come from any thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (token == mPrepareToken) {
                            createPlayer(musicItem, uri);
                        }
                    }
                });
            }
        });
    }

    private void createPlayer(MusicItem musicItem, Uri uri) {
        final int token = mPrepareToken;
        mMusicPlayer = onCreateMusicPlayer(this, musicItem, uri);
        mMusicPlayer.setOnPreparedListener(musicPlayer -> {
            if (token == mPrepareToken) {
                onPrepared();
            }
        });
        mMusicPlayer.setOnCompletionListener(musicPlayer -> {
            if (token == mPrepareToken) {
                onCompletion();
            }
        });
        mMusicPlayer.setOnStalledListener(stalled -> {
            if (token == mPrepareToken) {
                mStalled = stalled;
                updatePlayProgress(mMusicPlayer.getProgress());
                notifyPlaybackState();
            }
        });
        mMusicPlayer.setOnErrorListener((musicPlayer, message) -> {
            if (token == mPrepareToken) {
                releasePlayer();
                mErrorMessage = message;
                setPlaybackState(PlaybackState.ERROR);
            }
        });
        mMusicPlayer.setSpeed(mSpeed);
        mMusicPlayer.prepare();
        if (mPlayProgress > 0) {
            mMusicPlayer.seekTo(mPlayProgress);
        }
        // The player starts by itself once it is ready; onPrepared then reports PLAYING.
        if (mPlayOnPrepared) {
            mMusicPlayer.start();
        }
    }

    private void onPrepared() {
        mPreparing = false;
        mPrepared = true;
        mDuration = mMusicPlayer.getDuration();
        if (mPlayingMusicItem.isAutoDuration()) {
            mPlayingMusicItem.setDuration(mDuration);
        }
        if (mPlayOnPrepared) {
            startPlayer();
        } else {
            notifyStateChanged();
        }
    }

    private void startPlayer() {
        requestAudioFocus();
        mPlayOnPrepared = false;
        mMusicPlayer.start();
        updatePlayProgress(mMusicPlayer.getProgress());
        setPlaybackState(PlaybackState.PLAYING);
    }

    private void onCompletion() {
        updatePlayProgress(mDuration);
        if (mPauseOnComplete) {
            mPauseOnComplete = false;
            pause();
            return;
        }
        switch (mPlayMode) {
            case LOOP:
                seekTo(0);
                startPlayer();
                break;
            case SINGLE_ONCE:
                pause();
                break;
            default:
                skipToNext();
                break;
        }
    }

    private void releasePlayer() {
        mPrepareToken++;
        if (mMusicPlayer != null) {
            mMusicPlayer.release();
            mMusicPlayer = null;
        }
        mPreparing = false;
        mPrepared = false;
        mPlayOnPrepared = false;
        mStalled = false;
    }

    private void updatePlayProgress(int progress) {
        mPlayProgress = progress;
        mPlayProgressUpdateTime = SystemClock.elapsedRealtime();
    }

    private void requestAudioFocus() {
        if (mIgnoreAudioFocus || mAudioFocusListener != null) {
            return;
        }
        mAudioFocusListener = focusChange -> {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                pause();
            }
        };
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).requestAudioFocus(mAudioFocusListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    // ---- notifying ----

    private void setPlaybackState(PlaybackState playbackState) {
        mPlaybackState = playbackState;
        notifyPlaybackState();
    }

    private void notifyPlaybackState() {
        updateNotification();
        for (Callback callback : new ArrayList<>(mCallbacks)) {
            callback.onPlaybackStateChanged(mPlaybackState, mStalled);
        }
    }

    private void notifyItemChanged() {
        for (Callback callback : new ArrayList<>(mCallbacks)) {
            callback.onPlayingMusicItemChanged(mPlayingMusicItem, mPlayPosition, mPlayProgress);
        }
    }

    private void notifyStateChanged() {
        for (Callback callback : new ArrayList<>(mCallbacks)) {
            callback.onStateChanged();
        }
    }

    /**
     * Shows the playing item while it plays or is paused, with getPendingIntent() as its tap.
     */
    private void updateNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (mPlayingMusicItem == null || (mPlaybackState != PlaybackState.PLAYING && mPlaybackState != PlaybackState.PAUSED)) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Player", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(mPlayingMusicItem.getTitle())
                .setContentText(mPlayingMusicItem.getArtist())
                .setContentIntent(getPendingIntent())
                .setOngoing(mPlaybackState == PlaybackState.PLAYING);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
