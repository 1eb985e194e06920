// Stand-in for the JVerification one-click sign-in SDK (not served): a plain replacement with the members this app calls.
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String message);
}
