/*
 * Checks that FullScreenPlayerActivity, started from the player's ivScreenPlayer, controls the
 * same PlayerClient. It shows the playing episode's title, toggles pause and play, and steps the
 * play mode with the same toast and stored value.
 */
package com.brimelor.rediodramas.activity.player;

import static org.junit.Assert.assertEquals;

import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodramas.activity.player.activity.DramaPlayerActivity;
import com.brimelor.rediodramas.activity.player.activity.FullScreenPlayerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import snow.player.PlayMode;

/** The full-screen player, opened from the player's full-screen button, drives the same playback. */
public class FullScreenPlayerTest extends PlayerTestCase {

    @Test
    public void playPauseAndPlayModeDriveThePlayer() throws Exception {
        login("13800138000");
        MMKVUtil.putInt("play_model", 1);
        DramaPlayerActivity player = openPlayer(1, "旧案重提");
        player.binding.ivScreenPlayer.performClick();
        FullScreenPlayerActivity full = (FullScreenPlayerActivity) followStartedActivity();
        assertEquals("长安夜雨第2集", full.binding.tvTitle.getText().toString());

        // The episode is playing, so the first tap pauses it and the second resumes it.
        full.binding.ivPlayStatus.performClick();
        waitFor("paused", () -> !client().isPlaying());
        full.binding.ivPlayStatus.performClick();
        waitFor("playing again", client()::isPlaying);

        // From the seeded single-item loop, one tap goes to shuffle.
        full.binding.lySwitchModel.performClick();
        assertEquals("随机播放", ShadowToast.getTextOfLatestToast());
        waitFor("shuffle", () -> client().getPlayMode() == PlayMode.SHUFFLE);
        // Shuffle is stored as play_model 2, against 1 for single-item loop.
        assertEquals(2, MMKVUtil.getInt("play_model", -1));
    }
}
