/*
 * Robolectric tests of SettingActivity opened through the Mine tab, with results checked both on
 * screen and in user 1's record on the server. `openSettings` sets up every test: it logs in,
 * switches MainActivity to Mine and waits for the nickname. It then clears queued starts and
 * clicks the settings entry, and stores `main` and `mine` for later checks. The head-picture test
 * enters at the screen's `toUpload` result path, checks first a failing upload and then a real
 * one. It then follows the key through the upload, the save and the refreshed user info.
 */
package com.brimelor.rediodramas.activity.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brimelor.rediodrama.lib.R;
import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodrama.lib.oss.ALiyunOSS;
import com.brimelor.rediodrama.lib.util.StringUtil;
import com.brimelor.rediodramas.AppTestCase;
import com.brimelor.rediodramas.DramaApplication;
import com.brimelor.rediodramas.activity.MainActivity;
import com.brimelor.rediodramas.activity.user.LoginActivity;
import com.brimelor.rediodramas.h5.DramaH5Activity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** SettingActivity from the Mine tab: profile, head picture, agreements, logout. */
public class SettingTest extends AppTestCase {

    /**
     * Set by openSettings and read afterwards to check that Mine follows changes and that logout
     * finishes it; null before openSettings runs.
     */
    private MainActivity main;
    private MineFragment mine;

    /** Logs in as user 1, opens Mine and, from its settings entry, the Settings screen. */
    private SettingActivity openSettings() throws Exception {
        login("13800138000");
        main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        main.findViewById(com.brimelor.rediodramas.R.id.rb_mine).performClick();
        mine = (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
        // Waiting for the nickname makes sure Mine has loaded the user before its settings entry
        // is clicked.
        waitFor("my info", () -> "听友小周".equals(mine.binding.tvNickName.getText().toString()));
        // Activities started so far are dropped so the next started one is the Settings screen
        // opened by the click below.
        shadowOf(app).clearNextStartedActivities();
        mine.binding.tvMySetting.performClick();
        return (SettingActivity) followStartedActivity();
    }

    private JsonObject user1() {
        synchronized (server.state()) {
            // The record is copied while the lock is held, so the caller can read it without the
            // server changing it underneath.
            return server.state().find("users", 1).deepCopy();
        }
    }

    @Test
    public void showsTheUserSavesTheNicknameAndOpensTheAgreements() throws Exception {
        SettingActivity screen = openSettings();
        assertEquals("听友小周", screen.binding.etName.getText().toString());
        // The phone number 13800138000 is shown with its middle four digits masked: 138****8000.
        assertEquals("138****8000", screen.binding.tvPhone.getText().toString());
        assertEquals("去绑定", screen.binding.tvMail.getText().toString());

        // An empty nickname must be refused by a toast at once, before any request.
        screen.binding.etName.setText("");
        screen.binding.tvSave.performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        screen.binding.etName.setText("雨夜听众");
        screen.binding.tvSave.performClick();
        waitFor("saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The save must reach the server's record for user 1, not only the screen.
        assertEquals("雨夜听众", user1().get("nickName").getAsString());
        // Mine's nickname updates afterwards without reopening the tab.
        waitFor("Mine shows the new name", () -> "雨夜听众".equals(mine.binding.tvNickName.getText().toString()));

        screen.binding.llUserAgreement.performClick();
        // Both agreement entries open the same H5 activity and differ only in the title extra.
        Intent h5 = shadowOf(app).getNextStartedActivity();
        assertEquals(DramaH5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals("用户协议", h5.getStringExtra("title"));
        screen.binding.llPrivate.performClick();
        assertEquals("隐私政策", shadowOf(app).getNextStartedActivity().getStringExtra("title"));
    }

    /**
     * PictureSelector's camera and gallery screens pick no file under Robolectric, so the test
     * enters at the screen's own result path, toUpload(list), with a LocalMedia naming a real
     * image; from there the app's code runs: ALiyunOSS uploads to the stub's OSS endpoint, save
     * sends PUT v1/user, and Mine shows the new head.
     */
    @Test
    public void changedHeadPictureIsUploadedSavedAndShownInMine() throws Exception {
        SettingActivity screen = openSettings();
        ALiyunOSS.stsBean = null; // credentials an earlier test's server handed out name its old port
        // A path to a file that does not exist drives the failed-upload path first and must end in
        // the 头像上传失败 toast.
        LocalMedia missing = new LocalMedia();
        missing.setRealPath(new File(app.getCacheDir(), "missing.png").getPath());
        screen.toUpload(new ArrayList<>(Collections.singletonList(missing)));
        waitFor("the failed upload told", () -> "头像上传失败".equals(ShadowToast.getTextOfLatestToast()));
        File picture = new File(app.getCacheDir(), "picked.png");
        // Real image bytes are fetched from the server's files and written to the cache, giving
        // the upload a readable file.
        try (InputStream in = new URL(server.baseUrl() + "files/head1.png").openStream()) {
            Files.copy(in, picture.toPath());
        }
        LocalMedia media = new LocalMedia();
        media.setRealPath(picture.getPath());
        media.setMimeType("image/png");
        screen.toUpload(new ArrayList<>(Collections.singletonList(media)));

        // The screen keeps the uploaded object's key in its headImg field; the wait ends once the
        // server holds an object under that key.
        waitFor("upload", () -> !server.state().objects.isEmpty()
                && server.state().objects.containsKey(ReflectionHelpers.<String>getField(screen, "headImg")));
        String key = ReflectionHelpers.getField(screen, "headImg");
        // The stored object must match the picked file byte for byte.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), server.state().objects.get(key).bytes);
        screen.binding.tvSave.performClick();
        waitFor("saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Save sends the uploaded key as the user's headImg.
        assertEquals(key, user1().get("headImg").getAsString());

        screen.finish();
        // Finishing Settings returns to Mine, whose refresh must put the new key into the
        // application's user info.
        waitFor("Mine refreshed", () -> key.equals(DramaApplication.getInstance().getUserInfo().getHeadImg()));
        // The address built from the key with StringUtil.checkUrlProfix must serve the same bytes
        // that were picked.
        try (InputStream in = new URL(StringUtil.checkUrlProfix(key)).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void logoutClearsTheLoginAndOpensLogin() throws Exception {
        SettingActivity screen = openSettings();
        screen.binding.tvLogout.performClick();
        // The confirm button belongs to the library's dialog layout, hence the library R import.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        // Logout stores the token as an empty string.
        assertEquals("", MMKVUtil.getString("token"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // Both Settings and MainActivity finish, so only the Login screen remains.
        assertTrue(main.isFinishing());
    }
}
