// Stand-in for the JVerification one-click sign-in SDK (not served): a plain replacement with the members this app calls.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T msg);
}
