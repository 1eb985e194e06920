// Stand-in for the Qiyu customer-service SDK (not served): a plain replacement with the members this app calls.
package com.qiyukf.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
