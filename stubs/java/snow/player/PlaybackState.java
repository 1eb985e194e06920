// Stand-in for the snow player library (not served): a small working replacement with the members this app calls.
package snow.player;

/**
 * NONE: nothing selected yet; STOPPED: an item is selected but not loaded; ERROR: the item could
 * not be played.
 */
public enum PlaybackState {
    NONE,
    PLAYING,
    PAUSED,
    STOPPED,
    ERROR
}
