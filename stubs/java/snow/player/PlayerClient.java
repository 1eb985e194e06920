// Stand-in for the snow player library (not served): a small working replacement with the members this app calls.
package snow.player;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import snow.player.audio.MusicItem;
import snow.player.playlist.Playlist;
import snow.player.playlist.PlaylistManager;

/**
 * Controls a PlayerService subclass: connect() binds to the service class the client was made
 * for, commands go to the service and its changes come back to the listeners, all on the main
 * thread. While not connected the getters answer "nothing playing"; commands are dropped, or, with
 * auto-connect, kept and run once connected.
 */
public class PlayerClient implements PlaylistManager {
    private final Context mContext;
    private final Class<? extends PlayerService> mPlayerService;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private PlayerService mService;
    private boolean mConnecting;
    private boolean mAutoConnect;
    private final List<Runnable> mPendingCommands = new ArrayList<>();

    private final List<OnConnectStateChangeListener> mConnectStateListeners = new ArrayList<>();
    private final List<OnPlaybackStateChangeListener> mPlaybackStateListeners = new ArrayList<>();
    private final List<Player.OnPlayingMusicItemChangeListener> mItemListeners = new ArrayList<>();
    private final List<Player.OnSeekCompleteListener> mSeekListeners = new ArrayList<>();
    private final List<OnStateChangeListener> mStateListeners = new ArrayList<>();

    private final PlayerService.Callback mServiceCallback = new PlayerService.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackState playbackState, boolean stalled) {
            for (OnPlaybackStateChangeListener listener : new ArrayList<>(mPlaybackStateListeners)) {
                listener.onPlaybackStateChanged(playbackState, stalled);
            }
            onStateChanged();
        }

        @Override
        public void onPlayingMusicItemChanged(MusicItem musicItem, int position, int playProgress) {
            for (Player.OnPlayingMusicItemChangeListener listener : new ArrayList<>(mItemListeners)) {
                listener.onPlayingMusicItemChanged(musicItem, position, playProgress);
            }
            onStateChanged();
        }

        @Override
        public void onSeekComplete(int progress, long updateTime, boolean stalled) {
            for (Player.OnSeekCompleteListener listener : new ArrayList<>(mSeekListeners)) {
                listener.onSeekComplete(progress, updateTime, stalled);
            }
            onStateChanged();
        }

        @Override
        public void onStateChanged() {
            for (OnStateChangeListener listener : new ArrayList<>(mStateListeners)) {
                listener.onStateChanged();
            }
        }
    };

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            mConnecting = false;
            if (!(binder instanceof PlayerService.ControllerBinder)) {
                // Not our service (or no binder at all): stay disconnected.
                mContext.unbindService(this);
                mPendingCommands.clear();
                return;
            }
            mService = ((PlayerService.ControllerBinder) binder).getService();
            mService.addCallback(mServiceCallback);
            List<Runnable> commands = new ArrayList<>(mPendingCommands);
            mPendingCommands.clear();
            notifyConnectState(true);
            for (Runnable command : commands) {
                command.run();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (mService == null) {
                return; // never connected, so nothing was lost
            }
            mService = null;
            notifyConnectState(false);
            if (mAutoConnect) {
                connect();
            }
        }
    };

    private PlayerClient(Context context, Class<? extends PlayerService> playerService) {
        mContext = context.getApplicationContext();
        mPlayerService = playerService;
    }

    public static PlayerClient newInstance(Context context, Class<? extends PlayerService> playerService) {
        return new PlayerClient(context, playerService);
    }

    // ---- connection ----

    public void connect() {
        if (mService != null || mConnecting) {
            return;
        }
        mConnecting = mContext.bindService(new Intent(mContext, mPlayerService), mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    public boolean isConnected() {
        return mService != null;
    }

    /**
     * With auto-connect a command given while disconnected connects first and runs afterwards,
     * and a lost connection is made again.
     */
    public void setAutoConnect(boolean autoConnect) {
        mAutoConnect = autoConnect;
    }

    private void notifyConnectState(boolean connected) {
        for (OnConnectStateChangeListener listener : new ArrayList<>(mConnectStateListeners)) {
            listener.onConnectStateChanged(connected);
        }
        mServiceCallback.onStateChanged();
    }

    private void command(Runnable command) {
        if (mService != null) {
            command.run();
        } else if (mAutoConnect) {
            mPendingCommands.add(command);
            connect();
        }
    }

    // ---- commands ----

    public void setPlaylist(final Playlist playlist, final int position, final boolean play) {
        command(() -> mService.setPlaylist(playlist, position, play));
    }

    public void play() {
        command(() -> mService.play());
    }

    public void pause() {
        command(() -> mService.pause());
    }

    public void playPause() {
        command(() -> mService.playPause());
    }

    public void stop() {
        command(() -> mService.stop());
    }

    /**
     * @param progress position in ms
     */
    public void seekTo(final int progress) {
        command(() -> mService.seekTo(progress));
    }

    public void skipToNext() {
        command(() -> mService.skipToNext());
    }

    public void skipToPrevious() {
        command(() -> mService.skipToPrevious());
    }

    public void skipToPosition(final int position) {
        command(() -> mService.skipToPosition(position));
    }

    public void setPlayMode(final PlayMode playMode) {
        command(() -> mService.setPlayMode(playMode));
    }

    public void setSpeed(final float speed) {
        command(() -> mService.setSpeed(speed));
    }

    public void setSoundQuality(final SoundQuality soundQuality) {
        command(() -> mService.setSoundQuality(soundQuality));
    }

    /**
     * @param time ms until playback pauses
     */
    public void startSleepTimer(final long time) {
        command(() -> mService.startSleepTimer(time));
    }

    public void cancelSleepTimer() {
        command(() -> mService.cancelSleepTimer());
    }

    /**
     * When true, a sleep timer that runs out lets the playing item finish before pausing.
     */
    public void setWaitPlayComplete(final boolean waitPlayComplete) {
        command(() -> mService.setWaitPlayComplete(waitPlayComplete));
    }

    // ---- state ----

    /**
     * The callback runs later on the main thread, with an empty playlist while disconnected.
     */
    @Override
    public void getPlaylist(final Callback callback) {
        final Playlist playlist = mService == null ? new Playlist.Builder().build() : mService.getPlaylist();
        mHandler.post(() -> callback.onFinished(playlist));
    }

    public int getPlayPosition() {
        return mService == null ? 0 : mService.getPlayPosition();
    }

    public MusicItem getPlayingMusicItem() {
        return mService == null ? null : mService.getPlayingMusicItem();
    }

    public PlayMode getPlayMode() {
        return mService == null ? PlayMode.PLAYLIST_LOOP : mService.getPlayMode();
    }

    public PlaybackState getPlaybackState() {
        return mService == null ? PlaybackState.NONE : mService.getPlaybackState();
    }

    public boolean isPlaying() {
        return mService != null && mService.isPlaying();
    }

    public boolean isPreparing() {
        return mService != null && mService.isPreparing();
    }

    /**
     * True while the player waits for data.
     */
    public boolean isStalled() {
        return mService != null && mService.isStalled();
    }

    /**
     * The position in ms at getPlayProgressUpdateTime(); ProgressClock works out the rest.
     */
    public int getPlayProgress() {
        return mService == null ? 0 : mService.getPlayProgress();
    }

    public long getPlayProgressUpdateTime() {
        return mService == null ? 0 : mService.getPlayProgressUpdateTime();
    }

    /**
     * In ms; 0 until the item is prepared.
     */
    public int getPlayingMusicItemDuration() {
        return mService == null ? 0 : mService.getPlayingMusicItemDuration();
    }

    /**
     * How far the item is loaded, in ms.
     */
    public int getBufferedProgress() {
        return mService == null ? 0 : mService.getBufferedProgress();
    }

    public float getSpeed() {
        return mService == null ? 1.0f : mService.getSpeed();
    }

    public String getErrorMessage() {
        return mService == null ? "" : mService.getErrorMessage();
    }

    public boolean isSleepTimerStarted() {
        return mService != null && mService.isSleepTimerStarted();
    }

    public long getSleepTimerTime() {
        return mService == null ? 0 : mService.getSleepTimerTime();
    }

    /**
     * SystemClock.elapsedRealtime() when the sleep timer was started.
     */
    public long getSleepTimerStartTime() {
        return mService == null ? 0 : mService.getSleepTimerStartTime();
    }

    public boolean isWaitPlayComplete() {
        return mService != null && mService.isWaitPlayComplete();
    }

    // ---- listeners ----

    public void addOnConnectStateChangeListener(OnConnectStateChangeListener listener) {
        mConnectStateListeners.add(listener);
    }

    public void addOnPlaybackStateChangeListener(OnPlaybackStateChangeListener listener) {
        mPlaybackStateListeners.add(listener);
    }

    public void removeOnPlaybackStateChangeListener(OnPlaybackStateChangeListener listener) {
        mPlaybackStateListeners.remove(listener);
    }

    public void addOnPlayingMusicItemChangeListener(Player.OnPlayingMusicItemChangeListener listener) {
        mItemListeners.add(listener);
    }

    public void removeOnPlayingMusicItemChangeListener(Player.OnPlayingMusicItemChangeListener listener) {
        mItemListeners.remove(listener);
    }

    public void addOnSeekCompleteListener(Player.OnSeekCompleteListener listener) {
        mSeekListeners.add(listener);
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        mStateListeners.add(listener);
    }

    public void removeOnStateChangeListener(OnStateChangeListener listener) {
        mStateListeners.remove(listener);
    }

    public interface OnConnectStateChangeListener {
        void onConnectStateChanged(boolean connected);
    }

    public interface OnPlaybackStateChangeListener {
        /**
         * @param stalled true while the player waits for data
         */
        void onPlaybackStateChanged(PlaybackState playbackState, boolean stalled);
    }

    /**
     * Told of every change, whatever it is (PlayerViewModel re-reads the whole state).
     */
    public interface OnStateChangeListener {
        void onStateChanged();
    }
}
