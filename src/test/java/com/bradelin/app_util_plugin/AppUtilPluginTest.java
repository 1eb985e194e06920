/*
 * Drives the plug-in as its host would. Each test gets a fresh plug-in and messenger, and attach
 * binds the plug-in to the Robolectric application through a FlutterPluginBinding. call then sends
 * a method with no arguments on the "app_util_plugin" channel, into an Answer that records every
 * reply as a string. Tests compare that record and the activities started on the shadowed
 * application. An empty record means the plug-in sent no reply at all, which the home and update
 * methods are expected to do.
 */
package com.bradelin.app_util_plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import org.robolectric.RuntimeEnvironment;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The host's part: attach the plug-in, call it through its channel, read the answer. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilPluginTest {

    /**
     * JUnit builds a new instance for every test method, so these fields are rebuilt each time and
     * no attachment carries over between tests.
     */
    private final BinaryMessenger messenger = new BinaryMessenger();
    private final AppUtilPlugin plugin = new AppUtilPlugin();
    private Application app;
    private FlutterPlugin.FlutterPluginBinding binding;

    /** Records what the plug-in answers. */
    private static class Answer implements MethodChannel.Result {
        final List<String> got = new ArrayList<>();

        @Override public void success(Object result) { got.add("success:" + result); }

        @Override public void error(String code, String msg, Object details) { got.add("error:" + code); }

        @Override public void notImplemented() { got.add("notImplemented"); }
    }

    @Before
    public void attach() {
        app = RuntimeEnvironment.getApplication();
        binding = new FlutterPlugin.FlutterPluginBinding(app, messenger);
        plugin.onAttachedToEngine(binding);
    }

    private Answer call(String method) {
        Answer answer = new Answer();
        messenger.send("app_util_plugin", new MethodCall(method, null), answer);
        return answer;
    }

    @Test
    public void getPlatformVersionAnswersTheRelease() {
        assertEquals(List.of("success:Android " + Build.VERSION.RELEASE), call("getPlatformVersion").got);
    }

    @Test
    public void navigateToSystemHomeStartsTheHomeScreenInANewTask() {
        assertTrue(call("navigateToSystemHome").got.isEmpty());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, started.getAction());
        assertTrue(started.hasCategory(Intent.CATEGORY_HOME));
        // The mask checks that FLAG_ACTIVITY_NEW_TASK is set while allowing other flags; Android
        // requires it when starting an activity from an application context.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void checkUpdateAppDoesNothingAndOtherMethodsAreNotImplemented() {
        assertTrue(call("checkUpdateApp").got.isEmpty());
        // No started activity is queued, so checkUpdateApp neither replies nor opens any screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(List.of("notImplemented"), call("openSettings").got);
    }

    @Test
    public void afterDetachCallsNoLongerReachIt() {
        plugin.onDetachedFromEngine(binding);
        // The same getPlatformVersion that succeeds while attached is answered notImplemented
        // here, so detaching must unhook the plug-in from the channel.
        assertEquals(List.of("notImplemented"), call("getPlatformVersion").got);
    }
}
