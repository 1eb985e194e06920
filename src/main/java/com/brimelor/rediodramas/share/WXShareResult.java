/*
 * Callback contract for receiving WeChat SDK requests and responses.
 */
package com.brimelor.rediodramas.share;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface WXShareResult {
    void onReq(BaseReq baseReq);
    void onResp(BaseResp baseResp);
}
