// Stand-in for the Tencent QQ open SDK (not served): a plain replacement with the members this app calls.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();

    void onWarning(int status);
}
