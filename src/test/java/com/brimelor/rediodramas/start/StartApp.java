/*
 * Runs the app's first start under Robolectric and records each screen it passes through. The
 * launcher activity is taken from the package manager's launch intent, so the manifest decides
 * what starts. Each later screen is reached by waiting until a start is queued and then following
 * it. The login uses the code the stub server recorded for the phone. Native graphics mode is what
 * makes drawing a view into a bitmap paint real pixels.
 */
package com.brimelor.rediodramas.start;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodramas.AppTestCase;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The start (README: mvn -B -Pstart test): the stub server, then the app as Android starts it
 * (the Application and the launcher activity from the manifest), through the first run: privacy
 * terms, agree, the login screen, a login with the SMS code the stub's console shows, and the main
 * screen's three tabs. What each screen shows is saved under target/screens (PNG and texts).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    private final File out = new File("target/screens");
    /**
     * Numbers the captures so the files sort in the order taken: 01-privacy-terms, 02-login, then
     * 03 to 05 for the tabs.
     */
    private int shots;

    @Test
    public void run() throws Exception {
        out.mkdirs();
        System.out.println("stub server: " + server.baseUrl());
        // Without this, a flag kept from an earlier run could skip the dialog that getLatestDialog
        // picks up next.
        MMKVUtil.remove("is_show_privacy_policy"); // a first run

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity loading = launch(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher);
        // The dialog must already be showing when launch returns; getLatestDialog gives the most
        // recently shown one.
        Dialog privacy = ShadowDialog.getLatestDialog();
        save("privacy-terms", privacy.getWindow().getDecorView());
        // The button id comes from the library module's R, not the app's.
        privacy.findViewById(com.brimelor.rediodrama.lib.R.id.confirm_button).performClick();

        // peekNextStartedActivity leaves the intent queued, so followStartedActivity can still
        // take it.
        waitFor("the login screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        FragmentActivity login = (FragmentActivity) followStartedActivity();
        save("login", login.getWindow().getDecorView());

        String phone = "13800138000";
        // The login activity holds several fragments; the one whose view is shown is the page on
        // screen, and orElseThrow fails the run if none is.
        View page = login.getSupportFragmentManager().getFragments().stream().map(Fragment::getView)
                .filter(v -> v != null && v.isShown()).findFirst().orElseThrow();
        ((EditText) page.findViewById(R.id.et_phone)).setText(phone);
        page.findViewById(R.id.tv_get_code).performClick();
        // The stub server keeps the code it would have sent, so this waits until the code request
        // reaches it.
        waitFor("the SMS code", () -> server.lastVerifyCode(phone) != null);
        ((EditText) page.findViewById(R.id.et_code)).setText(server.lastVerifyCode(phone));
        login.findViewById(R.id.cb_private).performClick();
        login.findViewById(R.id.tv_login).performClick();

        waitFor("the main screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        MainActivity main = (MainActivity) followStartedActivity();
        int[] tabs = {R.id.rb_home, R.id.rb_shop, R.id.rb_mine};
        String[] names = {"home", "shop", "mine"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            settle(3000);
            save("main-" + names[i], main.getWindow().getDecorView());
        }
        assertNotNull(loading);
    }

    /** Lets the screen load: runs the main looper for about that long. */
    private void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // idleFor advances the looper's clock by 10 ms and runs whatever falls due, while the
            // real sleep gives background threads time to finish.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    private void save(String name, View view) throws Exception {
        String file = String.format("%02d-%s", ++shots, name);
        // createBitmap throws if the view has not been laid out and its width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, file + ".png"))) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        // UTF-8 keeps the Chinese texts readable, with one line per text found in the view.
        Files.write(new File(out, file + ".txt").toPath(),
                String.join("\n", texts(view)).getBytes(StandardCharsets.UTF_8));
        System.out.println("saved target/screens/" + file + ".png");
    }
}
