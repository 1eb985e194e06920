// Stand-in for the snow player library (not served): a small working replacement with the members this app calls.
package snow.player.util;

/**
 * A result delivered later, from any thread.
 */
public interface AsyncResult<T> {
    void onSuccess(T t);
}
