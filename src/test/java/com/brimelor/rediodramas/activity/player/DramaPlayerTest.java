/*
 * Drives the player screen end to end against the stub server. Each test logs in, opens an episode
 * from a drama's detail page through openPlayer, then taps the screen's bindings and waits on the
 * application's PlayerClient for playback to follow. A tap that starts a screen is followed either
 * with followStartedActivity or by building the activity from the next started intent.
 * RealTimeAudioTrack is installed for the whole class through @Config, so the audio head advances
 * with the clock. The trial test depends on that, since playback must cross the trial's end over
 * time rather than at once.
 */
package com.brimelor.rediodramas.activity.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.home.BuyDramaDialogFragment;
import com.brimelor.rediodramas.activity.home.CommentListActivity;
import com.brimelor.rediodramas.activity.home.DramaDetailActivity;
import com.brimelor.rediodramas.activity.player.activity.DramaPlayerActivity;
import com.brimelor.rediodramas.activity.player.view.PartDramaTopDialogFragment;
import com.brimelor.rediodramas.utils.ActivityStack;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowToast;

import snow.player.PlayMode;

/**
 * The player screen: an episode played from the detail page, its controls, and the play bar. The
 * audio plays at the device's pace, so a looped 1 s episode plays once a second.
 */
@Config(shadows = DramaPlayerTest.RealTimeAudioTrack.class)
public class DramaPlayerTest extends PlayerTestCase {

    @Test
    public void playsAnEpisodeWithItsControlsAndReportsTheListen() throws Exception {
        // login returns the session token, which is kept to query the stub's watch history and
        // drama detail as this user below.
        String token = login("13800138000");
        // a listener who chose single-item loop before: the 1 s episode stays put
        MMKVUtil.putInt("play_model", 1);
        // The episode is found by its subtitle on drama 1's detail page, and openPlayer returns
        // only once the client reports playing.
        DramaPlayerActivity player = openPlayer(1, "旧案重提");
        View root = player.getWindow().getDecorView();
        waitFor("the title", () -> findText(root, "长安夜雨第2集") != null);
        // Playlist position 1 goes with the 第2集 title, so positions here count from zero.
        assertEquals(1, client().getPlayPosition());
        // 详情 first: the comment bar waits for the 评论 tab
        assertEquals(View.GONE, player.binding.llCommentInput.getVisibility());
        // the listen and the watch record reached the stub
        waitFor("the watch record", () -> {
            // The lambda cannot throw the checked exception that call declares, so a failed
            // request becomes an AssertionError and fails the test instead of reading as "not
            // yet".
            try {
                return call("GET", "v1/watch/his/list", null, token).contains("\"dramaId\":1002");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Reads result.listenedCount from the stub's detail JSON, which must exceed 128000 once
        // the listen has been reported.
        assertTrue(JsonParser.parseString(call("GET", "v2/works/detail?radioId=1", null, token))
                .getAsJsonObject().getAsJsonObject("result").get("listenedCount").getAsLong() > 128000);

        // ivPlayStatus toggles, and the episode is playing, so this tap pauses it.
        player.binding.ivPlayStatus.performClick();
        waitFor("paused", () -> !client().isPlaying());
        // ivBack15 rewinds. From anywhere inside the 1 s episode a 15 s step back ends at 0, which
        // is what the wait checks.
        player.binding.ivBack15.performClick();
        waitFor("rewound", () -> client().getPlayProgress() == 0);

        // three play modes in turn
        player.binding.lySwichModel.performClick();
        // Starting from single-item loop, each tap of lySwichModel moves to the next mode and
        // toasts its name: shuffle, then playlist loop, then back to loop.
        assertEquals("随机播放", ShadowToast.getTextOfLatestToast());
        assertEquals(PlayMode.SHUFFLE, client().getPlayMode());
        player.binding.lySwichModel.performClick();
        assertEquals("顺序播放", ShadowToast.getTextOfLatestToast());
        assertEquals(PlayMode.PLAYLIST_LOOP, client().getPlayMode());
        player.binding.lySwichModel.performClick();
        assertEquals("单曲循环", ShadowToast.getTextOfLatestToast());
        assertEquals(PlayMode.LOOP, client().getPlayMode());
        // After the full cycle the stored play_model is 1 again, the value seeded for single-item
        // loop, so the mode is persisted and not only applied to the client.
        assertEquals(1, MMKVUtil.getInt("play_model", -1));

        // next and previous
        player.binding.lyPlayMenu.getChildAt(3).performClick();
        // Child 3 of lyPlayMenu moves the playlist from position 1 to 2, and child 1 below brings
        // it back, so these children act as next and previous.
        waitFor("the next episode", () -> client().getPlayPosition() == 2);
        player.binding.lyPlayMenu.getChildAt(1).performClick();
        waitFor("the previous episode", () -> client().getPlayPosition() == 1);

        // comments of the episode
        player.binding.llComment.performClick();
        // getNextStartedActivity hands over the intent the comment tap started without launching
        // it, so only its target and extras are checked.
        Intent comments = shadowOf(app).getNextStartedActivity();
        assertEquals(CommentListActivity.class.getName(), comments.getComponent().getClassName());
        // 1002 is the episode now playing, the same id the watch record was matched on above.
        assertEquals(1002, comments.getIntExtra("radioPartDramaId", 0));

        // back on the detail page the play bar shows the episode and reopens the player
        player.finish();
        // The play bar is reached from drama 2's page, so what it shows comes from the current
        // playback and not from the page it sits on.
        DramaPlayerActivity again = openBarFromDetail();
        assertTrue(again != null);
    }

    /**
     * Opens 雨夜来客 (episode 1001) and, while it plays, opens 零点 from drama 4's page. The client must
     * end up playing 4001 of part 401.
     */
    @Test
    public void anEpisodeTappedWhileAnotherPlaysIsTheOneThatPlays() throws Exception {
        login("13800138000");
        MMKVUtil.putInt("play_model", 1);
        openPlayer(1, "雨夜来客");
        // The playing item carries its ids in its extra Bundle, and the checks here read
        // radioPartDramaId and radioPartId from it.
        assertEquals(1001, client().getPlayingMusicItem().getExtra().getInt("radioPartDramaId"));
        DramaPlayerActivity other = openPlayer(4, "零点");
        waitText(other, "午夜电台第1集");
        // Both conditions are polled together, because isPlaying alone could still be true of the
        // first episode while the switch is pending.
        waitFor("the tapped episode", () -> client().isPlaying()
                && client().getPlayingMusicItem().getExtra().getInt("radioPartDramaId") == 4001);
        assertEquals(401, client().getPlayingMusicItem().getExtra().getInt("radioPartId"));
    }

    @Test
    public void anEpisodeOfThePartPlaysInItsPartAndThePlayBarSwitchesParts() throws Exception {
        login("13800138000");
        MMKVUtil.putInt("play_model", 1);
        DramaDetailActivity detail = launch(
                DramaDetailActivity.class,
                new Intent(app, DramaDetailActivity.class).putExtra("radioId", 1L));
        waitText(detail, "第二季");
        clickItem(findText(root(detail), "第二季"));
        waitText(detail, "夜巡");
        clickItem(findText(root(detail), "夜巡"));
        // The player is built from the next started intent so the test keeps its controller and
        // can later drive pause, stop and destroy through it.
        ActivityController<DramaPlayerActivity> player = Robolectric
                .buildActivity(DramaPlayerActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible();
        waitFor("playing", client()::isPlaying);
        Bundle extra = client().getPlayingMusicItem().getExtra();
        // 1005 is the id that plays after tapping 夜巡 in the second part.
        assertEquals(1005, extra.getInt("radioPartDramaId"));
        // the player's cache is stored under the key PlayLister reads, so it never pauses to refetch
        assertTrue(!MMKVUtil.getString("play_choose_item_2" + 102 + 1005 + 102).isEmpty());

        // paused and left, once its calls have answered, and reopened from the play bar: still the second part
        waitText(player.get(), "故人归");
        player.get().binding.ivPlayStatus.performClick();
        waitFor("paused", () -> !client().isPlaying());
        waitForCalls("the player's calls");
        // Tearing down through the controller runs the real lifecycle callbacks, so whatever the
        // player leaves behind is in place before the bar reopens it.
        player.pause().stop().destroy();
        DramaDetailActivity other = launch(
                DramaDetailActivity.class,
                new Intent(app, DramaDetailActivity.class).putExtra("radioId", 2L));
        // rl_play_view_onclick is the play bar on drama 2's page. Tapping it reopens the player,
        // which must still show 故人归 from the second part.
        other.findViewById(R.id.rl_play_view_onclick).performClick();
        DramaPlayerActivity again = (DramaPlayerActivity) followStartedActivity();
        waitText(again, "故人归");

        // the bar's episode list: another part, then an episode of it, then one more in that part
        PartDramaTopDialogFragment parts = barDialog(other);
        // Choosing 第一季 reloads the dialog's list, and 第3集 appears only once part one's episodes
        // arrive.
        clickItem(findText(parts.getDialog().getWindow().getDecorView(), "第一季"));
        waitFor("part one's episodes", () -> findText(parts.getDialog().getWindow().getDecorView(), "第3集") != null);
        clickItem(findText(parts.getDialog().getWindow().getDecorView(), "第3集"));
        // Episode 1003 playing shows the tap moved playback into part one.
        waitFor("episode 3 of part one", () -> client().isPlaying()
                && client().getPlayingMusicItem().getExtra().getInt("radioPartDramaId") == 1003);
        // The dialog is opened afresh for the second pick rather than reusing the first instance.
        PartDramaTopDialogFragment again2 = barDialog(other);
        waitFor("the list", () -> findText(again2.getDialog().getWindow().getDecorView(), "第1集") != null);
        clickItem(findText(again2.getDialog().getWindow().getDecorView(), "第1集"));
        // Within the same part, the tap switches playback to 1001.
        waitFor("episode 1 of part one", () -> client().getPlayingMusicItem().getExtra().getInt("radioPartDramaId") == 1001);
    }

    /**
     * The device's audio output plays as time goes by (Robolectric's would play a whole
     * episode at once): the head position follows the clock while the track plays.
     */
    @Implements(AudioTrack.class)
    public static class RealTimeAudioTrack extends ShadowAudioTrack {
        /**
         * The AudioTrack behind this shadow, read for its play state and sample rate.
         */
        @RealObject
        private AudioTrack track;
        /**
         * Milliseconds spent playing since the last flush. It grows only while the track reports
         * PLAYSTATE_PLAYING.
         */
        private long playedMs;
        /**
         * Uptime at the previous play() or head query. The gap from it to now is what gets added
         * to playedMs.
         */
        private long lastMs;

        @Override
        @Implementation
        protected void play() {
            super.play();
            // Restarting the clock here keeps time spent paused or stopped out of playedMs.
            lastMs = SystemClock.uptimeMillis();
        }

        @Override
        @Implementation
        protected void flush() {
            super.flush();
            // After a flush, the position counts again from zero.
            playedMs = 0;
        }

        @Override
        @Implementation
        protected int getPlaybackHeadPosition() {
            // For example, at 44100 Hz a query 500 ms after play() adds 500 to playedMs and allows
            // at most 500 * 44100 / 1000 = 22050 frames.
            long now = SystemClock.uptimeMillis();
            if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                playedMs += now - lastMs;
            }
            lastMs = now;
            // The head is capped at what Robolectric's shadow reports, so it never passes the
            // frames written. The product is computed as a long, and the min keeps it within int
            // before the cast.
            return (int) Math.min(super.getPlaybackHeadPosition(), playedMs * track.getSampleRate() / 1000);
        }
    }

    /**
     * Checks that a paid episode halts when its trial runs out and plays on past that point once
     * bought.
     */
    @Test
    public void aPaidEpisodeStopsAtItsTrialUntilItIsBought() throws Exception {
        token = login(PHONE);
        paidRecharge(1); // 6
        DramaPlayerActivity player = openPlayer(2, "失联");
        // 第3集 lasts 90 s and allows 30 s of trial
        client().seekTo(28_000);
        // Seeking to 28 s leaves about 2 s of clock-paced play before the 30 s trial ends with a
        // toast and a pause.
        waitFor("the trial's end", () -> "试听已结束".equals(ShadowToast.getTextOfLatestToast()) && !client().isPlaying());
        // The buy dialog is looked up under its tag on ActivityStack's first activity, not on the
        // player returned above.
        FragmentActivity host = (FragmentActivity) ActivityStack.getFirstActivity();
        BuyDramaDialogFragment buy = (BuyDramaDialogFragment)
                host.getSupportFragmentManager().findFragmentByTag("BuyDramaDialogFragment");
        // The dialog's view must exist and show the balance of 6 from the recharge before paying.
        waitFor("the buy dialog", () -> buy.getView() != null && findText(buy.getView(), "剩余金萝卜：6") != null);
        buy.getView().findViewById(R.id.tv_pay_now).performClick();
        // The confirmation names a price of 3.0, within the balance of 6.
        confirm("本次您将花3.0个金萝卜");
        // bought: it plays on past the trial
        waitFor("past the trial", () -> client().isPlaying() && findText(root(player), "00:33") != null);
    }

    /** Opens the play bar's episode list, shown on the screen the activity stack names first. */
    private PartDramaTopDialogFragment barDialog(Activity screen) {
        screen.findViewById(R.id.iv_more).performClick();
        // Idling the main looper runs the click's dialog show, so the fragment is added before the
        // search below.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is sought on ActivityStack's first activity rather than on screen, which only
        // supplies the iv_more button.
        FragmentActivity first = (FragmentActivity) ActivityStack.getFirstActivity();
        // Only an instance that is still added counts; the test fails if none is found.
        PartDramaTopDialogFragment parts = (PartDramaTopDialogFragment) first.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PartDramaTopDialogFragment && f.isAdded()).findFirst().orElse(null);
        assertTrue(parts != null);
        return parts;
    }

    /**
     * Opens drama 2's page and checks its play bar names 第2集. It then lets the bar's dialog load
     * 第3集 and dismisses it, taps the bar, and returns the player that tap starts.
     */
    private DramaPlayerActivity openBarFromDetail() throws Exception {
        DramaDetailActivity detail = launch(
                DramaDetailActivity.class,
                new Intent(app, DramaDetailActivity.class).putExtra("radioId", 2L));
        View root = detail.getWindow().getDecorView();
        assertEquals("第2集", ((TextView) root.findViewById(R.id.tv_song_name)).getText().toString());
        PartDramaTopDialogFragment parts = barDialog(detail);
        waitFor("the parts dialog's episodes", () -> findText(parts.getDialog().getWindow().getDecorView(), "第3集") != null);
        // The dialog is dismissed before the bar is tapped.
        parts.dismiss();
        root.findViewById(R.id.rl_play_view_onclick).performClick();
        return (DramaPlayerActivity) followStartedActivity();
    }
}
