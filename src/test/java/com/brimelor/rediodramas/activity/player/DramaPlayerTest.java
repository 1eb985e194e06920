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
    public void anEpisodeOfThePartPlaysInItsPartAndThePlayBarSwitchesParts() throws Exception {
        login("13800138000");
        MMKVUtil.putInt("play_model", 1);
        com.brimelor.rediodramas.activity.home.DramaDetailActivity detail = launch(
                com.brimelor.rediodramas.activity.home.DramaDetailActivity.class,
                new Intent(app, com.brimelor.rediodramas.activity.home.DramaDetailActivity.class).putExtra("radioId", 1L));
        waitText(detail, "第二季");
        clickItem(findText(root(detail), "第二季"));
        waitText(detail, "夜巡");
        clickItem(findText(root(detail), "夜巡"));
        org.robolectric.android.controller.ActivityController<DramaPlayerActivity> player = org.robolectric.Robolectric
                .buildActivity(DramaPlayerActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible();
        waitFor("playing", client()::isPlaying);
        android.os.Bundle extra = client().getPlayingMusicItem().getExtra();
        assertEquals(1005, extra.getInt("radioPartDramaId"));
        // the player's cache is stored under the key PlayLister reads, so it never pauses to refetch
        assertTrue(!MMKVUtil.getString("play_choose_item_2" + 102 + 1005 + 102).isEmpty());

        // paused and left, once its calls have answered, and reopened from the play bar: still the second part
        waitText(player.get(), "故人归");
        player.get().binding.ivPlayStatus.performClick();
        waitFor("paused", () -> !client().isPlaying());
        okhttp3.Dispatcher calls = org.robolectric.util.ReflectionHelpers.<okhttp3.OkHttpClient>getStaticField(
                com.brimelor.rediodrama.lib.http.HttpClient.class, "sClient").dispatcher();
        // no call running, nor started by the answers once they have run
        waitFor("the player's calls", () -> {
            if (calls.runningCallsCount() > 0) {
                return false;
            }
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return calls.runningCallsCount() == 0;
        });
        player.pause().stop().destroy();
        com.brimelor.rediodramas.activity.home.DramaDetailActivity other = launch(
                com.brimelor.rediodramas.activity.home.DramaDetailActivity.class,
                new Intent(app, com.brimelor.rediodramas.activity.home.DramaDetailActivity.class).putExtra("radioId", 2L));
        other.findViewById(R.id.rl_play_view_onclick).performClick();
        DramaPlayerActivity again = (DramaPlayerActivity) followStartedActivity();
        waitText(again, "故人归");

        // the bar's episode list: another part, then an episode of it, then one more in that part
        PartDramaTopDialogFragment parts = barDialog(other);
        clickItem(findText(parts.getDialog().getWindow().getDecorView(), "第一季"));
        waitFor("part one's episodes", () -> findText(parts.getDialog().getWindow().getDecorView(), "第3集") != null);
        clickItem(findText(parts.getDialog().getWindow().getDecorView(), "第3集"));
        waitFor("episode 3 of part one", () -> client().isPlaying()
                && client().getPlayingMusicItem().getExtra().getInt("radioPartDramaId") == 1003);
        PartDramaTopDialogFragment again2 = barDialog(other);
        waitFor("the list", () -> findText(again2.getDialog().getWindow().getDecorView(), "第1集") != null);
        clickItem(findText(again2.getDialog().getWindow().getDecorView(), "第1集"));
        waitFor("episode 1 of part one", () -> client().getPlayingMusicItem().getExtra().getInt("radioPartDramaId") == 1001);
    }

    /**
     * The device's audio output plays as time goes by (Robolectric's would play a whole
     * episode at once): the head position follows the clock while the track plays.
     */
    @org.robolectric.annotation.Implements(android.media.AudioTrack.class)
    public static class RealTimeAudioTrack extends org.robolectric.shadows.ShadowAudioTrack {
        @org.robolectric.annotation.RealObject
        private android.media.AudioTrack track;
        private long playedMs;
        private long lastMs;

        @Override
        @org.robolectric.annotation.Implementation
        protected void play() {
            super.play();
            lastMs = android.os.SystemClock.uptimeMillis();
        }

        @Override
        @org.robolectric.annotation.Implementation
        protected void flush() {
            super.flush();
            playedMs = 0;
        }

        @Override
        @org.robolectric.annotation.Implementation
        protected int getPlaybackHeadPosition() {
            long now = android.os.SystemClock.uptimeMillis();
            if (track.getPlayState() == android.media.AudioTrack.PLAYSTATE_PLAYING) {
                playedMs += now - lastMs;
            }
            lastMs = now;
            return (int) Math.min(super.getPlaybackHeadPosition(), playedMs * track.getSampleRate() / 1000);
        }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = RealTimeAudioTrack.class)
    public void aPaidEpisodeStopsAtItsTrialUntilItIsBought() throws Exception {
        String token = login("13612345678");
        call("POST", "v1/pay", "{\"bizType\":1,\"payType\":1,\"exchangeType\":1,\"cottonId\":1}", token);
        synchronized (server.state()) {
            java.util.List<com.google.gson.JsonObject> orders = server.state().list("payOrders");
            server.markOrderPaid(orders.get(orders.size() - 1).get("orderNo").getAsString());
        }
        DramaPlayerActivity player = openPlayer(2, "失联");
        // 第3集 lasts 90 s and allows 30 s of trial
        client().seekTo(28_000);
        waitFor("the trial's end", () -> "试听已结束".equals(ShadowToast.getTextOfLatestToast()) && !client().isPlaying());
        androidx.fragment.app.FragmentActivity host = (androidx.fragment.app.FragmentActivity) com.brimelor.rediodramas.utils.ActivityStack.getFirstActivity();
        com.brimelor.rediodramas.activity.home.BuyDramaDialogFragment buy = (com.brimelor.rediodramas.activity.home.BuyDramaDialogFragment)
                host.getSupportFragmentManager().findFragmentByTag("BuyDramaDialogFragment");
        waitFor("the buy dialog", () -> buy.getView() != null && findText(buy.getView(), "剩余金萝卜：6") != null);
        buy.getView().findViewById(R.id.tv_pay_now).performClick();
        waitFor("the confirmation", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "本次您将花3.0个金萝卜") != null);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.brimelor.rediodrama.lib.R.id.confirm_button).performClick();
        // bought: it plays on past the trial
        waitFor("past the trial", () -> client().isPlaying() && findText(root(player), "00:33") != null);
    }

    /** Opens the play bar's episode list, shown on the screen the activity stack names first. */
    private PartDramaTopDialogFragment barDialog(android.app.Activity screen) {
        screen.findViewById(R.id.iv_more).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.fragment.app.FragmentActivity first = (androidx.fragment.app.FragmentActivity) com.brimelor.rediodramas.utils.ActivityStack.getFirstActivity();
        PartDramaTopDialogFragment parts = (PartDramaTopDialogFragment) first.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PartDramaTopDialogFragment && f.isAdded()).findFirst().orElse(null);
        assertTrue(parts != null);
        return parts;
    }

    private DramaPlayerActivity openBarFromDetail() throws Exception {
        com.brimelor.rediodramas.activity.home.DramaDetailActivity detail = launch(
                com.brimelor.rediodramas.activity.home.DramaDetailActivity.class,
                new Intent(app, com.brimelor.rediodramas.activity.home.DramaDetailActivity.class).putExtra("radioId", 2L));
        View root = detail.getWindow().getDecorView();
        assertEquals("第2集", ((android.widget.TextView) root.findViewById(R.id.tv_song_name)).getText().toString());
        PartDramaTopDialogFragment parts = barDialog(detail);
        waitFor("the parts dialog's episodes", () -> findText(parts.getDialog().getWindow().getDecorView(), "第3集") != null);
        parts.dismiss();
        root.findViewById(R.id.rl_play_view_onclick).performClick();
        return (DramaPlayerActivity) followStartedActivity();
    }
}
