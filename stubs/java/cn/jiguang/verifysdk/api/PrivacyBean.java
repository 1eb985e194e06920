// Stand-in for the JVerification one-click sign-in SDK (not served): a plain replacement with the members this app calls.
package cn.jiguang.verifysdk.api;

/**
 * One agreement linked from the authorization page.
 */
public class PrivacyBean {
    /**
     * Unlike the SDK's bean, this keeps nothing.
     */
    public PrivacyBean(String name, String url, String separator) {
    }
}
