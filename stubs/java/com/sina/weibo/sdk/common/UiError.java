// Stand-in for the Weibo SDK (served, but it loads a native library that does not load on the
// JVM and signs in against Weibo's servers): Weibo is never installed here.
package com.sina.weibo.sdk.common;

public class UiError {
    /**
     * Keeps neither argument, unlike the Weibo SDK's UiError, which has public errorCode and
     * errorMessage fields.
     */
    public UiError(int errorCode, String errorMessage) {
    }
}
