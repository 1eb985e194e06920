// Stand-in for the JVerification one-click sign-in SDK (not served): a plain replacement with the members this app calls.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One-click sign-in through the phone carrier. Here initialisation succeeds but one-click sign-in
 * is never available: checkVerifyEnable answers false and preLogin/loginAuth fail, so the app
 * falls back to signing in with an SMS code. Results arrive later on the main thread.
 */
public class JVerificationInterface {
    public static final int CODE_INIT_SUCCESS = 8000;
    public static final int CODE_PRELOGIN_FAILED = 7001;
    public static final int CODE_LOGIN_FAILED = 6001;
    private static final String UNAVAILABLE = "one-click login is not available";

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static boolean sInitSuccess;

    /**
     * Unlike the SDK, whose init can report failure codes, this ignores the timeout, sets success
     * at once and always posts 8000.
     */
    public static void init(Context context, int timeout, RequestCallback<String> callback) {
        sInitSuccess = true;
        HANDLER.post(() -> callback.onResult(CODE_INIT_SUCCESS, "init success"));
    }

    public static boolean isInitSuccess() {
        return sInitSuccess;
    }

    /**
     * Nothing is logged by this stand-in.
     */
    public static void setDebugMode(boolean debug) {
    }

    /**
     * Whether the network allows one-click sign-in: never here.
     */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void clearPreLoginCache() {
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        HANDLER.post(() -> listener.onResult(CODE_PRELOGIN_FAILED, UNAVAILABLE));
    }

    /**
     * The authorization page is never shown, so the config is not kept.
     */
    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        HANDLER.post(() -> listener.onResult(CODE_LOGIN_FAILED, UNAVAILABLE, ""));
    }
}
