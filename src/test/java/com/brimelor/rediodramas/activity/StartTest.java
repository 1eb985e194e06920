/*
 * Starts the app from the launcher intent that the package manager resolves from the manifest, and
 * follows each start path. With the consent flag removed, LoadingActivity shows the terms dialog
 * and opens LoginActivity only after its confirm button stores the flag. When logged in, it shows
 * an ad with a skip countdown before MainActivity. When the stopped stub cannot serve the ad, it
 * goes straight to MainActivity.
 */
package com.brimelor.rediodramas.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.brimelor.rediodrama.lib.R;
import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodramas.AppTestCase;
import com.brimelor.rediodramas.DramaApplication;
import com.brimelor.rediodramas.activity.user.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The start: the launcher from the manifest, the privacy terms, the ad, and where it goes. */
public class StartTest extends AppTestCase {

    private Activity launchFromManifest() throws Exception {
        // The class comes from the launcher intent's component, so the test exercises the
        // manifest's launcher entry rather than naming an activity.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        return launch(type, launcher);
    }

    @Test
    public void firstRunAsksForConsentThenOpensLogin() throws Exception {
        // AppTestCase sets this flag before each test; removing it makes this a first run.
        MMKVUtil.remove("is_show_privacy_policy");
        assertTrue(app instanceof DramaApplication);
        Activity start = launchFromManifest();
        assertTrue(start instanceof LoadingActivity);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("用户协议和隐私政策"));
        // peek leaves the queue untouched; nothing may start while the dialog waits for consent.
        assertNull(shadowOf(app).peekNextStartedActivity());
        dialog.findViewById(R.id.confirm_button).performClick();

        assertTrue(MMKVUtil.getBoolean("is_show_privacy_policy", false));
        waitFor("login screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInStartShowsTheAdWithItsCountdownThenMain() throws Exception {
        login("13800138000");
        LoadingActivity start = (LoadingActivity) launchFromManifest();
        // The label is "跳过" followed by one digit, for example "跳过 3", so a match shows the
        // countdown is running.
        waitFor("the ad's skip label", () -> texts(start.getWindow().getDecorView()).stream().anyMatch(t -> t.matches("跳过 \\d")));
        // The ad holds the start: no screen is opened while the countdown runs.
        assertNull(shadowOf(app).peekNextStartedActivity());
        // The skip label ends the ad at once.
        findText(start.getWindow().getDecorView(), "跳过").performClick();
        waitFor("main screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInStartGoesStraightToMainWhenTheAdFails() throws Exception {
        login("13800138000");
        // With the stub stopped the ad request fails, and the start must not wait for it.
        server.stop();
        LoadingActivity start = (LoadingActivity) launchFromManifest();
        waitFor("main screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // No skip label appeared, so the ad was never shown.
        assertTrue(texts(start.getWindow().getDecorView()).stream().noneMatch(t -> t.startsWith("跳过")));
    }
}
