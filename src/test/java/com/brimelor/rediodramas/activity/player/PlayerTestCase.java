/*
 * Base class for the player tests, on top of PayTestCase's login, launch and purchase helpers.
 * Before each test it wipes the static state of PlayLister and DramaDetailFragment so nothing
 * carries over from the previous application. It then offers the application's PlayerClient and a
 * way to reach a playing DramaPlayerActivity by tapping an episode.
 */
package com.brimelor.rediodramas.activity.player;

import android.content.Intent;
import android.view.View;

import com.brimelor.rediodramas.DramaApplication;
import com.brimelor.rediodramas.activity.home.DramaDetailActivity;
import com.brimelor.rediodramas.activity.player.activity.DramaPlayerActivity;
import com.brimelor.rediodramas.activity.player.activity.PlayLister;
import com.brimelor.rediodramas.pay.PayTestCase;

import snow.player.PlayerClient;

/**
 * Shared steps of the player tests: opening an episode from its detail page; paid episodes are
 * bought with a recharge the test marks paid.
 */
public abstract class PlayerTestCase extends PayTestCase {

    /**
     * PlayLister is a process-wide singleton that attaches to the application's player client
     * once; each test has a new application (a new process on a device), so it starts afresh.
     */
    @org.junit.Before
    public void freshPlayLister() throws Exception {
        // These static fields are set back to null, so the next use of PlayLister builds the
        // singleton and its cached drama data again.
        for (String name : new String[]{"singletonLazy", "dramaPlayerResult", "partDramaInfoBean"}) {
            java.lang.reflect.Field f = PlayLister.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        // These static lists are cleared in place rather than replaced, so the list objects stay
        // the ones PlayLister refers to. A renamed field makes getDeclaredField throw, which fails
        // every test here.
        for (String name : new String[]{"progressClock", "addChangeItem", "addSeekComplete", "addPlaybackStateChange"}) {
            java.lang.reflect.Field f = PlayLister.class.getDeclaredField(name);
            f.setAccessible(true);
            ((java.util.List<?>) f.get(null)).clear();
        }
        // so is the player's one detail tab
        org.robolectric.util.ReflectionHelpers.setStaticField(
                com.brimelor.rediodramas.activity.player.activity.DramaDetailFragment.class, "fragment", null);
    }

    /**
     * Every test talks to the one client the application holds, so player state is read from here.
     */
    protected PlayerClient client() {
        return DramaApplication.getInstance().getPlayClient();
    }

    /** Opens a drama's detail page and taps one of its episodes (by subtitle), as a user does. */
    protected DramaPlayerActivity openPlayer(long radioId, String episode) throws Exception {
        DramaDetailActivity detail = launch(DramaDetailActivity.class,
                new Intent(app, DramaDetailActivity.class).putExtra("radioId", radioId));
        View root = detail.getWindow().getDecorView();
        // The episode list loads from the stub, so its text is polled for before the row is
        // tapped.
        waitFor("the episodes", () -> findText(root, episode) != null);
        clickItem(findText(root, episode));
        DramaPlayerActivity player = (DramaPlayerActivity) followStartedActivity();
        // Returning only once playback has started lets callers assert on the client right away.
        waitFor("playing", client()::isPlaying);
        return player;
    }
}
