// Stand-in for DanmakuFlameMaster, the bullet-comment view (not served): a small working replacement with the members this app calls.
package master.flame.danmaku.danmaku.model;

/**
 * The danmaku clock: ms since the view was started, moving with real time while it runs.
 */
public class DanmakuTimer {
    public long currMillisecond;
}
