// Stand-in for the snow player library (not served): a small working replacement with the members this app calls.
package snow.player;

import snow.player.audio.MusicItem;

/**
 * Listener types shared by the player service and its clients.
 */
public interface Player {

    interface OnPlayingMusicItemChangeListener {
        /**
         * @param musicItem    the new item, or null when the playlist is empty
         * @param position     its index in the playlist
         * @param playProgress where it starts, in ms
         */
        void onPlayingMusicItemChanged(MusicItem musicItem, int position, int playProgress);
    }

    interface OnSeekCompleteListener {
        /**
         * @param progress   the new position, in ms
         * @param updateTime SystemClock.elapsedRealtime() when the position was taken
         * @param stalled    whether the player is waiting for data
         */
        void onSeekComplete(int progress, long updateTime, boolean stalled);
    }
}
