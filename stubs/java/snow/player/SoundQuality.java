// Stand-in for the snow player library (not served): a small working replacement with the members this app calls.
package snow.player;

/**
 * The quality the service asks for when it retrieves an item's URI.
 */
public enum SoundQuality {
    STANDARD
}
