// Stand-in for the JVerification one-click sign-in SDK (not served): a plain replacement with the members this app calls.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    /**
     * @param content the operator token on success, otherwise the reason
     */
    void onResult(int code, String content, String operator);
}
