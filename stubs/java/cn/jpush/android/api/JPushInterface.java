// Stand-in for the JPush push SDK (not served): a plain replacement with the members this app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Push registration. No push connection is made; the registration id is a stable value derived
 * from the device id and the app's package, the same on every call.
 */
public class JPushInterface {
    private static boolean sStopped;

    /**
     * Nothing is logged by this stand-in.
     */
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        sStopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return sStopped;
    }

    public static void resumePush(Context context) {
        sStopped = false;
    }

    public static String getRegistrationID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = androidId + "/" + context.getPackageName();
        // Unlike JPush, whose server assigns the id and which gives "" before registering, this
        // computes an id at once.
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}
