// Stand-in for DanmakuFlameMaster, the bullet-comment view (not served): a small working replacement with the members this app calls.
package master.flame.danmaku.danmaku.model;

import java.util.Collection;

/**
 * A set of danmakus.
 */
public interface IDanmakus {

    Collection<BaseDanmaku> getCollection();
}
