package com.brimelor.rediodramas.activity.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.home.CommentListActivity;
import com.brimelor.rediodramas.activity.player.activity.DramaPlayerActivity;
import com.brimelor.rediodramas.activity.player.view.PartDramaTopDialogFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import snow.player.PlayMode;

/** The player screen: an episode played from the detail page, its controls, and the play bar. */
public class DramaPlayerTest extends PlayerTestCase {

    @Test
    public void playsAnEpisodeWithItsControlsAndReportsTheListen() throws Exception {
        String token = login("13800138000");
        // a listener who chose single-item loop before: the 1 s episode stays put
        MMKVUtil.putInt("play_model", 1);
        DramaPlayerActivity player = openPlayer(1, "旧案重提");
        View root = player.getWindow().getDecorView();
        waitFor("the title", () -> findText(root, "长安夜雨第2集") != null);
        assertEquals(1, client().getPlayPosition());
        // the listen and the watch record reached the stub
        waitFor("the watch record", () -> {
            try {
                return call("GET", "v1/watch/his/list", null, token).contains("\"dramaId\":1002");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(com.google.gson.JsonParser.parseString(call("GET", "v2/works/detail?radioId=1", null, token))
                .getAsJsonObject().getAsJsonObject("result").get("listenedCount").getAsLong() > 128000);

        player.binding.ivPlayStatus.performClick();
        waitFor("paused", () -> !client().isPlaying());
        player.binding.ivBack15.performClick();
        waitFor("rewound", () -> client().getPlayProgress() == 0);

        // three play modes in turn
        player.binding.lySwichModel.performClick();
        assertEquals("随机播放", ShadowToast.getTextOfLatestToast());
        assertEquals(PlayMode.SHUFFLE, client().getPlayMode());
        player.binding.lySwichModel.performClick();
        assertEquals("顺序播放", ShadowToast.getTextOfLatestToast());
        assertEquals(PlayMode.PLAYLIST_LOOP, client().getPlayMode());
        player.binding.lySwichModel.performClick();
        assertEquals("单曲循环", ShadowToast.getTextOfLatestToast());
        assertEquals(PlayMode.LOOP, client().getPlayMode());
        assertEquals(1, MMKVUtil.getInt("play_model", -1));

        // next and previous
        player.binding.lyPlayMenu.getChildAt(3).performClick();
        waitFor("the next episode", () -> client().getPlayPosition() == 2);
        player.binding.lyPlayMenu.getChildAt(1).performClick();
        waitFor("the previous episode", () -> client().getPlayPosition() == 1);

        // comments of the episode
        player.binding.llComment.performClick();
        Intent comments = shadowOf(app).getNextStartedActivity();
        assertEquals(CommentListActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(1002, comments.getIntExtra("radioPartDramaId", 0));

        // back on the detail page the play bar shows the episode and reopens the player
        player.finish();
        DramaPlayerActivity again = openBarFromDetail();
        assertTrue(again != null);
    }

    @Test
    public void anEpisodeOfTheSecondPartPlaysInItsPartWithoutARefetch() throws Exception {
        login("13800138000");
        MMKVUtil.putInt("play_model", 1);
        com.brimelor.rediodramas.activity.home.DramaDetailActivity detail = launch(
                com.brimelor.rediodramas.activity.home.DramaDetailActivity.class,
                new Intent(app, com.brimelor.rediodramas.activity.home.DramaDetailActivity.class).putExtra("radioId", 1L));
        View root = detail.getWindow().getDecorView();
        waitFor("the parts", () -> findText(root, "第二季") != null);
        clickItem(findText(root, "第二季"));
        waitFor("part two's episodes", () -> findText(root, "故人归") != null);
        clickItem(findText(root, "故人归"));
        followStartedActivity();
        waitFor("playing", client()::isPlaying);
        android.os.Bundle extra = client().getPlayingMusicItem().getExtra();
        assertEquals(1004, extra.getInt("radioPartDramaId"));
        // the player's cache is stored under the key PlayLister reads, so it never pauses to refetch
        assertTrue(!MMKVUtil.getString("play_choose_item_2" + extra.getInt("radioPartId") + 1004 + 1).isEmpty());
    }

    private DramaPlayerActivity openBarFromDetail() throws Exception {
        com.brimelor.rediodramas.activity.home.DramaDetailActivity detail = launch(
                com.brimelor.rediodramas.activity.home.DramaDetailActivity.class,
                new Intent(app, com.brimelor.rediodramas.activity.home.DramaDetailActivity.class).putExtra("radioId", 2L));
        View root = detail.getWindow().getDecorView();
        assertEquals("第2集", ((android.widget.TextView) root.findViewById(R.id.tv_song_name)).getText().toString());
        root.findViewById(R.id.iv_more).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // the bar shows its dialog on the screen the activity stack names first
        androidx.fragment.app.FragmentActivity first = (androidx.fragment.app.FragmentActivity) com.brimelor.rediodramas.utils.ActivityStack.getFirstActivity();
        PartDramaTopDialogFragment parts = (PartDramaTopDialogFragment) first.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PartDramaTopDialogFragment).findFirst().orElse(null);
        assertTrue(parts != null);
        waitFor("the parts dialog's episodes", () -> findText(parts.getDialog().getWindow().getDecorView(), "第3集") != null);
        parts.dismiss();
        root.findViewById(R.id.rl_play_view_onclick).performClick();
        return (DramaPlayerActivity) followStartedActivity();
    }
}
