// Stand-in for the snow player library (not served): a small working replacement with the members this app calls.
package snow.player.exo;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import snow.player.audio.MusicPlayer;

/**
 * MusicPlayer over ExoPlayer's SimpleExoPlayer. The service builds one per item from a URI and a
 * media source factory; a screen can also use one on its own (setMediaItem, startEx, pauseEx).
 */
public class ExoMusicPlayer implements MusicPlayer {
    private final Context mContext;
    private final ProgressiveMediaSource.Factory mMediaSourceFactory;
    private final Uri mUri;
    private SimpleExoPlayer mSimpleExoPlayer;
    private boolean mPrepared;
    private boolean mStalled;

    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnStalledListener mOnStalledListener;
    private OnErrorListener mOnErrorListener;

    /**
     * A player with no item yet; items are set with setMediaItem.
     */
    public ExoMusicPlayer(Context context) {
        this(context, null, null);
    }

    public ExoMusicPlayer(Context context, ProgressiveMediaSource.Factory mediaSourceFactory, Uri uri) {
        mContext = context.getApplicationContext();
        mMediaSourceFactory = mediaSourceFactory;
        mUri = uri;
    }

    /**
     * The underlying ExoPlayer, created on first use (e.g. for a PlayerView).
     */
    public SimpleExoPlayer getmSimpleExoPlayer(Context context) {
        if (mSimpleExoPlayer == null) {
            mSimpleExoPlayer = new SimpleExoPlayer.Builder(context.getApplicationContext()).build();
            mSimpleExoPlayer.addListener(new com.google.android.exoplayer2.Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    onExoStateChanged(state);
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    if (mOnErrorListener != null) {
                        mOnErrorListener.onError(ExoMusicPlayer.this, String.valueOf(error.getMessage()));
                    }
                }
            });
        }
        return mSimpleExoPlayer;
    }

    private void onExoStateChanged(int state) {
        if (state == com.google.android.exoplayer2.Player.STATE_READY && !mPrepared) {
            mPrepared = true;
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(this);
            }
        }
        // Buffering after the first READY means playback waits for data.
        boolean stalled = mPrepared && state == com.google.android.exoplayer2.Player.STATE_BUFFERING;
        if (stalled != mStalled) {
            mStalled = stalled;
            if (mOnStalledListener != null) {
                mOnStalledListener.onStalled(stalled);
            }
        }
        if (state == com.google.android.exoplayer2.Player.STATE_ENDED && mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(this);
        }
    }

    @Override
    public void prepare() {
        SimpleExoPlayer player = getmSimpleExoPlayer(mContext);
        if (mUri != null) {
            if (mMediaSourceFactory != null) {
                player.setMediaSource(mMediaSourceFactory.createMediaSource(MediaItem.fromUri(mUri)));
            } else {
                player.setMediaItem(MediaItem.fromUri(mUri));
            }
        }
        player.prepare();
    }

    /**
     * Replaces the item and loads it from the start; playback starts with startEx.
     */
    public void setMediaItem(Uri uri) {
        SimpleExoPlayer player = getmSimpleExoPlayer(mContext);
        player.setMediaItem(MediaItem.fromUri(uri));
        player.prepare();
    }

    public void startEx() {
        SimpleExoPlayer player = getmSimpleExoPlayer(mContext);
        if (player.getPlaybackState() == com.google.android.exoplayer2.Player.STATE_ENDED) {
            player.seekTo(0);
        }
        player.setPlayWhenReady(true);
    }

    public void pauseEx() {
        getmSimpleExoPlayer(mContext).setPlayWhenReady(false);
    }

    @Override
    public void start() {
        startEx();
    }

    @Override
    public void pause() {
        pauseEx();
    }

    @Override
    public boolean isPlaying() {
        if (mSimpleExoPlayer == null || !mSimpleExoPlayer.getPlayWhenReady()) {
            return false;
        }
        int state = mSimpleExoPlayer.getPlaybackState();
        return state == com.google.android.exoplayer2.Player.STATE_READY || state == com.google.android.exoplayer2.Player.STATE_BUFFERING;
    }

    @Override
    public int getProgress() {
        return mSimpleExoPlayer == null ? 0 : (int) mSimpleExoPlayer.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        long duration = mSimpleExoPlayer == null ? C.TIME_UNSET : mSimpleExoPlayer.getDuration();
        return duration == C.TIME_UNSET ? 0 : (int) duration;
    }

    @Override
    public int getBufferedPercent() {
        return mSimpleExoPlayer == null ? 0 : mSimpleExoPlayer.getBufferedPercentage();
    }

    @Override
    public void seekTo(int progress) {
        getmSimpleExoPlayer(mContext).seekTo(progress);
    }

    @Override
    public void setSpeed(float speed) {
        getmSimpleExoPlayer(mContext).setPlaybackParameters(new PlaybackParameters(speed));
    }

    @Override
    public void release() {
        if (mSimpleExoPlayer != null) {
            mSimpleExoPlayer.release();
            mSimpleExoPlayer = null;
        }
        mPrepared = false;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void setOnStalledListener(OnStalledListener listener) {
        mOnStalledListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }
}
