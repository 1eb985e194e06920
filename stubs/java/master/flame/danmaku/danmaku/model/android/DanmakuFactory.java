// Stand-in for DanmakuFlameMaster, the bullet-comment view (not served): a small working replacement with the members this app calls.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * Makes danmakus of a type; only BaseDanmaku.TYPE_SCROLL_RL is drawn here.
 */
public class DanmakuFactory {

    public BaseDanmaku createDanmaku(int type) {
        // Gives null for every other type; the library also builds left-to-right, top, bottom and
        // special danmakus.
        return type == BaseDanmaku.TYPE_SCROLL_RL ? new BaseDanmaku(type) : null;
    }
}
