// Stand-in for the JVerification one-click sign-in SDK (not served): a plain replacement with the members this app calls.
package cn.jiguang.verifysdk.api;

public class LoginSettings {
    public void setAutoFinish(boolean autoFinish) {
    }

    /**
     * @param timeout ms
     */
    public void setTimeout(int timeout) {
    }
}
