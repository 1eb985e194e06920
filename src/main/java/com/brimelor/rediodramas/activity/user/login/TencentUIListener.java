/*
 * Adapts the Tencent SDK's IUiListener to a single three-string Callback. A successful response is
 * read as a JSON object for openid, access_token and expires_in. Errors and cancellation both
 * deliver three empty strings, which TencentLogin treats as a failed login. With the no-argument
 * constructor the callback stays null and every event is ignored.
 */
package com.brimelor.rediodramas.activity.user.login;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class TencentUIListener implements IUiListener {
    private Callback callback;

    public TencentUIListener(){
        super();
    }

    public TencentUIListener(Callback callback){
        this.callback=callback;
    }


    @Override
    public void onComplete(Object response) {
        try {


            if(null!=callback){
                // The response is cast to JSONObject; if any of the three keys is missing,
                // getString throws before the callback runs.
                callback.callback(((JSONObject) response).getString("openid"),
                        ((JSONObject) response).getString("access_token"),
                        ((JSONObject) response).getString("expires_in"));
            }
        } catch (JSONException e) {
            // When a key is missing the event ends here, and the callback is not invoked at all.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(UiError uiError) {
        if(null!=callback){
            callback.callback("","","");
        }
    }

    @Override
    public void onCancel() {
        if(null!=callback){
            callback.callback("","","");
        }
    }

    @Override
    public void onWarning(int status) {

    }


    public interface Callback{
         void callback(String openId,String token,String expires_in);
    }

}
