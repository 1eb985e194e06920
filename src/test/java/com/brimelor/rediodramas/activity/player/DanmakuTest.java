/*
 * Opens the player on radio 1 with play_model stored as 1 and checks four things: the barrage
 * filter list kept in MMKV, the on/off switch's stored flag, sending a barrage through the input
 * dialog with the stub's copy of it, and the per-second display driven by DanmakuUtil. What is on
 * screen is read directly from the DanmakuView's private mDanmakus list by reflection, not from
 * drawn text.
 */
package com.brimelor.rediodramas.activity.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodramas.activity.player.activity.DanmakuUtil;
import com.brimelor.rediodramas.activity.player.activity.DramaPlayerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.ui.widget.DanmakuView;

/** Bullet comments on the player: the filter list, the switch, and a sent one kept by the stub. */
public class DanmakuTest extends PlayerTestCase {

    @SuppressWarnings("unchecked")
    private static List<String> shown(DanmakuView view) throws Exception {
        // mDanmakus is read by reflection as a list of BaseDanmaku, and each text is trimmed so
        // surrounding spaces do not affect comparisons.
        Field f = DanmakuView.class.getDeclaredField("mDanmakus");
        f.setAccessible(true);
        List<String> out = new ArrayList<>();
        for (BaseDanmaku d : (List<BaseDanmaku>) f.get(view)) {
            out.add(d.text.toString().trim());
        }
        return out;
    }

    @Test
    public void filterListSwitchAndASentBarrageIsKept() throws Exception {
        String token = login("13800138000");
        // Both tests store play_model 1 before opening the player, so each starts in the same
        // mode.
        MMKVUtil.putInt("play_model", 1);
        DramaPlayerActivity player = openPlayer(1, "雨夜来客");
        DanmakuView view = player.binding.hotBarrageChatDkv;
        // the filter list (users whose barrages are dropped) is kept for the danmaku helper
        waitFor("the filter list", () -> MMKVUtil.getString("filterUser").contains("\"userId\":3"));

        // the switch hides and shows them
        player.binding.ivBarrageSwitch.performClick();
        // Each tap flips the stored userIDbarrage_switch, first off and then back on, so the rest
        // of the test runs with barrages shown.
        assertEquals(false, MMKVUtil.getBoolean("userIDbarrage_switch", true));
        player.binding.ivBarrageSwitch.performClick();
        assertEquals(true, MMKVUtil.getBoolean("userIDbarrage_switch", true));

        player.binding.tvSendBarrage.performClick();
        android.app.Dialog input = ShadowDialog.getLatestDialog();
        EditText et = input.findViewById(com.brimelor.rediodrama.lib.R.id.et_input_message);
        input.findViewById(com.brimelor.rediodrama.lib.R.id.tv_send).performClick();
        // An empty send is refused with a toast and leaves the dialog open for the second try.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        et.setText("好听");
        input.findViewById(com.brimelor.rediodrama.lib.R.id.tv_send).performClick();
        // The sent barrage is in the view right after the tap, before the server's copy is
        // checked.
        assertTrue(shown(view).contains("好听"));
        waitFor("the stub's copy", () -> {
            try {
                // The stub's list for episode 1001, minute 0, must contain the sent text.
                return call("GET", "v1/barrage/list2?dramaId=1001&minute=0", null, token).contains("好听");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /**
     * The player's progress ticks drive DanmakuUtil: each second shows the barrages of that second
     * (seed: 1.2 s by user 2, 1.5 s by the filtered user 3, 61 s by user 2), and those of filtered
     * users are dropped. The episode (1 s) is paused first so its end-of-item rewind cannot clear
     * the view mid-test; the ticks are then given to DanmakuUtil as PlayLister gives them.
     */
    @Test
    public void barragesShowAtTheirSecondAndFilteredOnesAreDropped() throws Exception {
        login("13800138000");
        MMKVUtil.putInt("play_model", 1);
        DramaPlayerActivity player = openPlayer(1, "雨夜来客");
        DanmakuView view = player.binding.hotBarrageChatDkv;
        waitFor("the filter list", () -> MMKVUtil.getString("filterUser").contains("\"userId\":3"));
        // a pause that lands on the end is undone by the loop's restart, so pause until it holds
        long[] pausedAt = {0};
        // Pauses whenever playback is running and restarts the timer each time, passing only once
        // playback has stayed stopped for more than 1500 ms.
        waitFor("paused for good", () -> {
            if (client().isPlaying()) {
                client().pause();
                pausedAt[0] = System.currentTimeMillis();
            }
            return !client().isPlaying() && System.currentTimeMillis() - pausedAt[0] > 1500;
        });
        DanmakuUtil danmaku = DanmakuUtil.getInstance();
        // Clearing removes anything shown during playback, so the next check sees only what second
        // 1 adds.
        danmaku.clear();

        danmaku.showDanmaku(1);
        waitFor("second 1's barrage", () -> {
            try {
                return !shown(view).isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // of the 1.2 s and 1.5 s ones, the filtered user's is dropped; the 61 s one waits
        assertEquals(java.util.Collections.singletonList("雨声好评"), shown(view));

        // minute 0 is loaded now: the next second replays it and finds nothing of its own
        danmaku.clear();
        danmaku.showDanmaku(2);
        // Comparing against an empty list checks that nothing at all is shown, not only that 雨声好评
        // is missing.
        assertEquals(new ArrayList<String>(), shown(view));
    }
}
