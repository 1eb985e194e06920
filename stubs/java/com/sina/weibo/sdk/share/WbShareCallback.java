// Stand-in for the Weibo SDK (served, but it loads a native library that does not load on the
// JVM and signs in against Weibo's servers): Weibo is never installed here.
package com.sina.weibo.sdk.share;

import com.sina.weibo.sdk.common.UiError;

public interface WbShareCallback {
    void onComplete();

    void onError(UiError error);

    void onCancel();
}
