/*
 * Receives WeChat SDK callbacks: onCreate and onNewIntent pass the incoming intent to
 * IWXAPI.handleIntent, which calls onReq or onResp, and an unhandled intent finishes the activity.
 * onResp first forwards each response to an optional static WXShareResult and then acts by type. A
 * login approval posts the code as WXLoginCode on EventBus, share results show a toast, pay
 * results post PaySuccessMsg or PayCancelMsg, and mini-program results just close the screen.
 */
package com.brimelor.rediodramas.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.brimelor.rediodramas.event.PayCancelMsg;
import com.brimelor.rediodramas.event.PaySuccessMsg;
import com.brimelor.rediodramas.share.WXShareResult;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * A per-instance guard, so an approval posts one WXLoginCode even if onResp runs again on the
     * same instance, for example after onNewIntent.
     */
    private boolean isCallback = false;
    private IWXAPI api;
    /**
     * Static so it can be set before the SDK starts this activity; onDestroy clears it, so it must
     * be set again for each use.
     */
    private static WXShareResult wxShareResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        try {
            Intent intent = getIntent();
            // A false result means the intent was not a WeChat callback, so the screen closes;
            // exceptions are only logged and leave the activity open.
            if (!api.handleIntent(intent, this)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void setWXShareResult(WXShareResult callback) {
        wxShareResult = callback;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        if (wxShareResult != null) {
            wxShareResult.onReq(baseReq);
        }
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (wxShareResult != null) {
            // Forwarded before any type check, so the listener also sees types not handled below.
            wxShareResult.onResp(baseResp);
        }
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                //用户同意
                //拿到了微信返回的code
                if (!isCallback) {
                    isCallback = true;
                    // The cast holds because the type check above limits this branch to auth
                    // responses.
                    String code = ((SendAuth.Resp) baseResp).code;
                    EventBus.getDefault().post(new WXLoginCode(code));
                }
                // Finishes on approval; cancel or denial also finishes below.
                finish();
            } else {
                //用户取消或拒绝授权
                if (!isCallback) {
                    // Setting the flag on denial too means a later approval on the same instance
                    // posts nothing.
                    isCallback = true;
                }
                finish();
            }
        }
        //分享回调
        else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            // Codes not listed show no toast; the activity finishes in every case.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    showToast("分享被拒绝");
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    showToast("一般错误");
                    break;
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                    showToast("分享失败");
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    showToast("不支持错误");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    showToast("分享取消");
                    break;
            }
            finish();
        }
        //支付回调
        else if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int errorCode = baseResp.errCode;
            // 0 posts PaySuccessMsg, -2 shows a cancel toast and posts PayCancelMsg, -1 shows an
            // error toast only; any other code does nothing.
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
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {//小程序回调
            WXLaunchMiniProgram.Resp miniGram = (WXLaunchMiniProgram.Resp) baseResp;
            String extra = miniGram.extMsg;
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (wxShareResult != null) {
            // Dropping the static reference stops it from outliving this activity.
            wxShareResult = null;
        }
        super.onDestroy();
    }
}
