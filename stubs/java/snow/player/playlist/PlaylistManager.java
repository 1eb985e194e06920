// Stand-in for the snow player library (not served): a small working replacement with the members this app calls.
package snow.player.playlist;

/**
 * Hands out the current playlist; the callback runs later on the main thread.
 */
public interface PlaylistManager {

    void getPlaylist(Callback callback);

    interface Callback {
        void onFinished(Playlist playlist);
    }
}
