// Stand-in for the JVerification one-click sign-in SDK (not served): a plain replacement with the members this app calls.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
