/*
 * Checks what MainActivity does on start after a login: it sends the push registration id to the
 * stub and asks for the latest version. With no newer version no dialog appears. With a newer row
 * added to the stub, the update dialog shows its notes, and its update button starts
 * UpdateService. The test then drives that service by hand until it starts the installer for the
 * downloaded package, and opens the file to confirm it is the package the stub served.
 */
package com.brimelor.rediodramas.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.brimelor.rediodramas.AppTestCase;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.MainActivity;
import com.brimelor.rediodramas.version.UpdateDialog;
import com.brimelor.rediodramas.version.UpdateService;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;

import cn.jpush.android.api.JPushInterface;

/** What MainActivity does on start after login: push registration and the version check. */
public class VersionTest extends AppTestCase {

    private boolean updateDialogShown() {
        // Scans every dialog shown so far, not only the latest, so a dialog shown after it cannot
        // hide it from the check.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof UpdateDialog && d.isShowing());
    }

    @Test
    public void mainRegistersThePushIdAndShowsNoDialogWhenNoVersionIsNewer() throws Exception {
        login("13800138000");
        launch(MainActivity.class, new Intent(app, MainActivity.class));
        // MainActivity must send this same id for the stub's user row to match it.
        String registrationId = JPushInterface.getRegistrationID(app);
        waitFor("push id registered", () -> {
            // The lock is held while reading the user row, since the server's threads write it.
            synchronized (server.state()) {
                return registrationId.equals(server.state().find("users", 1).get("jpushId").getAsString());
            }
        });
        // the app's calls (the version check among them) have answered; their callbacks run on the main looper
        waitForCalls("the version answer");
        // The versions the stub holds are not newer, so no update dialog may have appeared.
        assertFalse(updateDialogShown());
    }

    @Test
    public void newerVersionShowsTheDialogAndUpdateDownloadsAndInstallsTheApk() throws Exception {
        // The row is added before login so the check run by MainActivity's start finds it; force 0
        // makes the dialog closable.
        JsonObject row = new JsonObject();
        row.addProperty("version", "2.5.0");
        row.addProperty("versionCode", 250);
        row.addProperty("content", "新增夜间模式。");
        // The stub serves the package at this path under its own base URL.
        row.addProperty("packageUrl", server.baseUrl() + "download/rediodramas-2.5.0.apk");
        row.addProperty("force", 0);
        synchronized (server.state()) {
            server.state().list("appVersions").add(row);
        }
        login("13800138000");
        launch(MainActivity.class, new Intent(app, MainActivity.class));
        waitFor("update dialog", this::updateDialogShown);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("新增夜间模式。"));
        // A closable dialog shows a close button with an image.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_close_button).getVisibility());
        assertTrue(((android.widget.ImageView) dialog.findViewById(R.id.iv_close_button)).getDrawable() != null);

        // Cleared so the next started service is the one this click starts.
        shadowOf(app).clearStartedServices();
        dialog.findViewById(R.id.tv_update).performClick();
        assertFalse(dialog.isShowing());
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
        // Cleared so the next started activity is the installer and not an earlier start.
        shadowOf(app).clearNextStartedActivities();
        // Robolectric does not run started services by itself, so the service is built here and
        // given its start command with flags 0 and start id 1.
        Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
        waitFor("installer", () -> shadowOf(app).peekNextStartedActivity() != null);

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.brimelor.rediodramas.FileProvider", install.getData().getAuthority());
        // The content URI's last segment names the file in the app's external apk directory.
        File apk = new File(app.getExternalFilesDir("apk"), install.getData().getLastPathSegment());
        try (ZipFile zip = new ZipFile(apk)) {
            // The stub's package holds its own file name in assets/version.txt, which shows the
            // downloaded bytes came from the URL above.
            assertEquals("rediodramas-2.5.0.apk", new String(zip.getInputStream(zip.getEntry("assets/version.txt"))
                    .readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
