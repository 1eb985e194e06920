package com.brimelor.rediodramas.activity.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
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
        MMKVUtil.putInt("play_model", 1);
        DramaPlayerActivity player = openPlayer(1, "雨夜来客");
        DanmakuView view = player.binding.hotBarrageChatDkv;
        // the filter list (users whose barrages are dropped) is kept for the danmaku helper
        waitFor("the filter list", () -> MMKVUtil.getString("filterUser").contains("\"userId\":3"));

        // the switch hides and shows them
        player.binding.ivBarrageSwitch.performClick();
        assertEquals(false, MMKVUtil.getBoolean("userIDbarrage_switch", true));
        player.binding.ivBarrageSwitch.performClick();
        assertEquals(true, MMKVUtil.getBoolean("userIDbarrage_switch", true));

        player.binding.tvSendBarrage.performClick();
        android.app.Dialog input = ShadowDialog.getLatestDialog();
        EditText et = input.findViewById(com.brimelor.rediodrama.lib.R.id.et_input_message);
        input.findViewById(com.brimelor.rediodrama.lib.R.id.tv_send).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        et.setText("好听");
        input.findViewById(com.brimelor.rediodrama.lib.R.id.tv_send).performClick();
        assertTrue(shown(view).contains("好听"));
        waitFor("the stub's copy", () -> {
            try {
                return call("GET", "v1/barrage/list2?dramaId=1001&minute=0", null, token).contains("好听");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
