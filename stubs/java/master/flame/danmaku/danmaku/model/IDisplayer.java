// Stand-in for DanmakuFlameMaster, the bullet-comment view (not served): a small working replacement with the members this app calls.
package master.flame.danmaku.danmaku.model;

/**
 * Text styles of the displayer.
 */
public interface IDisplayer {
    /**
     * Text drawn with an outline; the style value is the outline width in px.
     */
    int DANMAKU_STYLE_STROKEN = 2;
}
