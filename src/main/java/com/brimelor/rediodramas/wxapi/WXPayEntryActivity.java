/*
 * Handles payment callbacks only. Intents go through IWXAPI.handleIntent as in the login entry
 * screen, and onResp turns a pay result into a toast, an EventBus message or both before
 * finishing. Requests are ignored, and responses of other types are ignored without finishing.
 */
package com.brimelor.rediodramas.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.brimelor.rediodramas.event.PayCancelMsg;
import com.brimelor.rediodramas.event.PaySuccessMsg;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        try {
            Intent intent = getIntent();
            // An unhandled intent closes the screen; exceptions are only logged.
            if (!api.handleIntent(intent, this)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int errorCode = baseResp.errCode;
            // 0 posts PaySuccessMsg, -2 shows a cancel toast and posts PayCancelMsg, -1 shows an
            // error toast; any other code only finishes.
            switch (errorCode) {
                case -1:
                    showToast("支付出错了");
                    break;
                case -2:
                    showToast("您取消了支付");
                    EventBus.getDefault().post(new PayCancelMsg());
                    break;
                case 0:
                    EventBus.getDefault().post(new PaySuccessMsg());
                    break;
            }
            finish();
        }
    }
}
