// Stand-in for the Tencent QQ open SDK (not served): a plain replacement with the members this app calls.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;

    /**
     * errorDetail is dropped here; the QQ SDK's UiError keeps it in a field.
     */
    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
