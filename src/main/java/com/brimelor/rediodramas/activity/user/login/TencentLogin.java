/*
 * A shared instance wraps the Tencent SDK to run QQ login. Callers must call createTencent with an
 * Activity before loginByQQ, because loginByQQ does nothing while either the SDK object or the
 * activity is null. createTencent stores the activity and builds the SDK object. loginByQQ checks
 * that QQ is installed and starts login through a TencentUIListener. On a non-empty result it
 * stores the token on the SDK first, then hands openId, token and expiry to the caller's callback.
 */
package com.brimelor.rediodramas.activity.user.login;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.tauth.Tencent;

public class TencentLogin {
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static TencentLogin mInstance;

    private Tencent mTencent;

    /**
     * The activity from the most recent createTencent call, used for the install check, toasts and
     * the login call.
     */
    private Activity activity;

    private TencentLogin(){

    }


    public static TencentLogin getInstance() {
        if(mInstance == null){
            synchronized (TencentLogin.class){
                mInstance = new TencentLogin();
            }
        }
        return mInstance;
    }

    /**
     * Returns this so calls can chain, as in getInstance().createTencent(a).loginByQQ(cb).
     */
    public TencentLogin createTencent(Activity activity){
        this.activity=activity;
        Tencent.setIsPermissionGranted(true);
        // The FileProvider authority comes from the package name, so package com.example.app gives
        // "com.example.app.FileProvider".
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",
                activity.getApplicationContext(),
                String.format("%s.FileProvider",activity.getPackageName()));
        return this;
    }

    public void loginByQQ(TencentUIListener.Callback callback) {
        if(null!=mTencent&&null!=activity){
            if (!mTencent.isQQInstalled(activity)) {
                Toast.makeText(activity, "请先安装QQ", Toast.LENGTH_SHORT).show();
                return;
            }
            mTencent.login(activity, "all", new TencentUIListener(
                    (openId, access_token, expires_in) -> {
                        // TencentUIListener reports errors and cancellation as empty strings, so
                        // both being empty means no login. A result with only one of the two
                        // present still goes down the success path.
                        if (TextUtils.isEmpty(openId) && TextUtils.isEmpty(access_token)) {
                            Toast.makeText(activity, "授权失败，请重试", Toast.LENGTH_SHORT).show();
                        } else {
                            // Stores the token on the SDK object before the caller sees it, so
                            // later SDK calls on mTencent are already authorised.
                            mTencent.setAccessToken(access_token, expires_in);
                            callback.callback(openId,access_token,expires_in);
                        }
                    }));
        }
    }

}
