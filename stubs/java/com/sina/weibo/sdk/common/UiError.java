// Stand-in for the Weibo SDK (served, but it loads a native library that does not load on the
// JVM and signs in against Weibo's servers): Weibo is never installed here.
package com.sina.weibo.sdk.common;

public class UiError {
    public final int errorCode;
    public final String errorMessage;

    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
