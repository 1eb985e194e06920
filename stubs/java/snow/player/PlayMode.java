// Stand-in for the snow player library (not served): a small working replacement with the members this app calls.
package snow.player;

/**
 * What the player does when an item ends: PLAYLIST_LOOP goes on to the next item (the last wraps
 * to the first), LOOP repeats the item, SHUFFLE picks another item at random and SINGLE_ONCE
 * stops at the end of the item.
 */
public enum PlayMode {
    PLAYLIST_LOOP,
    LOOP,
    SHUFFLE,
    SINGLE_ONCE
}
