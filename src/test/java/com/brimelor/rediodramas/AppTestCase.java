/*
 * Base for the app's screen tests. Before each test it starts a new StubServer and points
 * ServerConfig's API and file URLs at it. It also resets the OSS state left by earlier tests,
 * marks the privacy terms accepted and registers a bound MyPlayerService. After each test it
 * clears the activity stack, drops the EventBus default instance and stops the server. Subclasses
 * log in with login, open screens with launch or followStartedActivity, pump the main looper with
 * waitFor or waitForCalls until HTTP answers show, and read what a window shows with texts and
 * findText.
 */
package com.brimelor.rediodramas;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimelor.rediodrama.lib.config.ServerConfig;
import com.brimelor.rediodrama.lib.http.HttpClient;
import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodrama.lib.oss.ALiyunOSS;
import com.brimelor.rediodramas.activity.player.service.MyPlayerService;
import com.brimelor.rediodramas.utils.ActivityStack;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import stubserver.StubServer;

/**
 * Runs the app under Robolectric against a fresh stub server: the Application comes from the
 * manifest, ServerConfig points at the stub, and the privacy terms count as accepted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestCase {

    /**
     * New for every test; subclasses seed and read its state, and call sends requests to its
     * baseUrl.
     */
    protected StubServer server;
    protected Application app;

    @Before
    public void startStubServer() throws Exception {
        server = StubServer.start(0);
        // Both URLs are set before any screen or request is made in the test, so the app's calls
        // reach this test's stub.
        ServerConfig.setApiUrl(server.baseUrl());
        ServerConfig.setFileUrl(server.fileBaseUrl());
        app = RuntimeEnvironment.getApplication();
        // OSS credentials and client of an earlier test name its stopped server.
        ALiyunOSS.stsBean = null;
        ReflectionHelpers.setStaticField(ALiyunOSS.class, "oss", null);
        // Set true here so screens open without the consent dialog; StartTest removes it to see a
        // first run.
        MMKVUtil.putBoolean("is_show_privacy_policy", true);
        // The device would start the player service when the app binds it.
        Intent bind = new Intent(app, MyPlayerService.class);
        // The bind is answered with the binder of a MyPlayerService created here, so screens that
        // bind the player get a connection to a real service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(),
                Robolectric.buildService(MyPlayerService.class, bind).create().get().onBind(bind));
    }

    @After
    public void stopStubServer() {
        // Activities launched in this test are removed from the app's stack, so the next test
        // starts without them.
        ActivityStack.getActivityList().clear();
        // Screens of this test stay subscribed to the process-wide EventBus; the next test
        // starts with a new one, as a new process would.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        server.stop();
    }

    /**
     * Runs the main looper (HTTP answers arrive on it), its clock keeping pace with real time,
     * until the condition holds; 10 s at most.
     */
    protected void waitFor(String what, BooleanSupplier condition) {
        // The deadline is wall-clock; with 10 ms of sleep per round it allows at most about 1000
        // rounds.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // Each round advances the looper's simulated clock by 10 ms and then sleeps 10 ms, so
            // delayed messages such as countdowns fire at about the pace at which real HTTP
            // answers arrive from the stub.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of silently ending the sleep.
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the app's HTTP calls have answered, and none is started by their answers. */
    protected void waitForCalls(String what) {
        // sClient is private, so its dispatcher is read by reflection; runningCallsCount counts
        // calls still in flight on that client.
        Dispatcher calls = ReflectionHelpers.<OkHttpClient>getStaticField(HttpClient.class, "sClient").dispatcher();
        waitFor(what, () -> {
            if (calls.runningCallsCount() > 0) {
                return false;
            }
            // With none running, idling delivers the answers already posted to the main looper.
            // Their handlers may start new calls, so the count is read again, and the wait ends
            // only when this second read is still zero. For example, a list answer that triggers a
            // detail request makes the second read 1, and the loop goes on.
            shadowOf(Looper.getMainLooper()).idle();
            return calls.runningCallsCount() == 0;
        });
    }

    /** Logs in by SMS code at the stub, as the login screen does, and stores the login. */
    protected String login(String phone) throws Exception {
        // The first request makes the stub issue a code for the phone, which lastVerifyCode hands
        // back, so no SMS is involved.
        call("POST", "v1/common/verifyCode", "{\"account\":\"" + phone + "\",\"sendType\":1}", null);
        String answer = call("POST", "v1/user/loginV2", "{\"loginType\":1,\"account\":\"" + phone
                + "\",\"verifyCode\":\"" + server.lastVerifyCode(phone) + "\"}", null);
        com.google.gson.JsonObject result = com.google.gson.JsonParser.parseString(answer)
                .getAsJsonObject().getAsJsonObject("result");
        // The token and userID are saved under these keys; call reads userID back from here
        // whenever it is given a token.
        MMKVUtil.putString("token", result.get("token").getAsString());
        MMKVUtil.putString("userID", result.get("userId").getAsString());
        return result.get("token").getAsString();
    }

    /** A request straight to the stub server, as another client would send it. */
    protected String call(String method, String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        // Authenticated requests carry both headers; with a null token neither is sent.
        if (token != null) {
            c.setRequestProperty("token", token);
            c.setRequestProperty("userID", MMKVUtil.getString("userID"));
        }
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws for an error status, so a 4xx or 5xx answer fails the calling test
        // with an IOException instead of returning a body; the body's lines are joined with a
        // newline.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))) {
            return in.lines().collect(Collectors.joining("\n"));
        }
    }

    /** Starts an activity the way the app starts it, and shows it. */
    protected <A extends Activity> A launch(Class<A> type, Intent intent) {
        // setup runs the activity through create, start and resume, visible attaches its window,
        // and idling then runs the work posted during those steps.
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Starts the activity that the last startActivity call asked for. */
    protected Activity followStartedActivity() throws Exception {
        // getNextStartedActivity takes the intent off the queue, so each started activity is
        // followed once; the intent must name a component, because the class is loaded from its
        // name.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertTrue("no activity was started", next != null);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return launch(type, next);
    }

    /** The activity's whole window. */
    protected static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Waits until the activity shows a text starting with the prefix. */
    protected void waitText(Activity a, String prefix) {
        waitFor(prefix, () -> findText(root(a), prefix) != null);
    }

    /** Clicks the nearest view at or above v that has a click listener (a list item). */
    protected static void clickItem(View v) {
        // Climbs from a text to its row, so tapping a label inside a list item fires the row's
        // listener.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The texts a view shows, in drawing order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collectTexts(view, out);
        return out;
    }

    /** The first visible view whose text starts with the prefix. */
    protected static TextView findText(View root, String prefix) {
        // Depth-first, parent before children. Only the view's own visibility is checked, so the
        // search still descends into a hidden group, whereas collectTexts skips a hidden view and
        // everything below it.
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView
                && ((TextView) root).getText().toString().startsWith(prefix)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collectTexts(View view, List<String> out) {
        // A hidden view ends the walk for its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
