// Stand-in for DanmakuFlameMaster, the bullet-comment view (not served): a small working replacement with the members this app calls.
package master.flame.danmaku.danmaku.model;

/**
 * One bullet comment: its text and look, and the danmaku time (ms) at which it enters.
 */
public class BaseDanmaku {
    /**
     * Scrolls from the right edge to the left.
     */
    public static final int TYPE_SCROLL_RL = 1;

    public CharSequence text;
    /**
     * Whether it came from a live source (kept, not used for drawing).
     */
    public boolean isLive;
    public float textSize;
    public int textColor;
    /**
     * Higher goes first when several wait for a free line.
     */
    public int priority;
    /**
     * Space around the text, in px.
     */
    public int padding;
    /**
     * Size on screen, set by the cache stuffer's measure.
     */
    public float paintWidth;
    public float paintHeight;

    private long mTime;

    /**
     * The type is not kept here; in the library BaseDanmaku is abstract and each type is its own
     * subclass.
     */
    public BaseDanmaku(int type) {
    }

    public void setTime(long time) {
        mTime = time;
    }

    public long getTime() {
        return mTime;
    }
}
