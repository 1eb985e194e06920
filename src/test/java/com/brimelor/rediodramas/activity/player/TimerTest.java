/*
 * Sets, cancels and runs the sleep timer from TimerActivity, opened from the player's more tab.
 * Each choice is checked on the PlayerClient, and the cancel is also checked in the stored
 * PLAY_WAIT_CLOSE_TIME.
 */
package com.brimelor.rediodramas.activity.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodramas.activity.mine.TimerActivity;
import com.brimelor.rediodramas.activity.player.activity.DramaPlayerActivity;

import org.junit.Test;

import java.time.Duration;

/** The sleep timer, opened from the player's "more" tab. */
public class TimerTest extends PlayerTestCase {

    @Test
    public void aChosenTimeStopsPlaybackAndSwitchingItOffCancels() throws Exception {
        login("13800138000");
        MMKVUtil.putInt("play_model", 1);
        DramaPlayerActivity player = openPlayer(1, "雨夜来客");
        player.binding.lyMoreTab.performClick();
        TimerActivity timer = (TimerActivity) followStartedActivity();
        // Choosing ten minutes starts the client's sleep timer and closes the timer screen at
        // once.
        timer.binding.rl10Timer.performClick();
        assertTrue(timer.isFinishing());
        assertTrue(client().isSleepTimerStarted());

        // "no timer" cancels it
        TimerActivity again = (TimerActivity) launch(TimerActivity.class, null);
        // TimerActivity is launched again with no intent, and rlNoTimer cancels the running timer.
        again.binding.rlNoTimer.performClick();
        assertFalse(client().isSleepTimerStarted());
        // The default passed to getLong is 0, so reading -1 shows the screen wrote -1 for no
        // timer.
        assertEquals(-1L, MMKVUtil.getLong("PLAY_WAIT_CLOSE_TIME", 0));

        TimerActivity third = (TimerActivity) launch(TimerActivity.class, null);
        third.binding.rl10Timer.performClick();
        // idleFor advances the main looper's clock by 11 minutes and runs what falls due, carrying
        // the 10 minute timer past its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        waitFor("stopped", () -> !client().isPlaying());
        assertFalse(client().isSleepTimerStarted());
    }
}
