/*
 * Read-only holder of payment parameters; every field is a string exactly as the server sent it,
 * timestamp included, none is checked here, and the fields of the channel not in use are simply
 * left unset.
 */
package com.brimelor.rediodramas.pay.model;

/**
 * Pay parameters from the server: the WeChat PayReq fields (remark is the package value) or, for
 * Alipay, the signed orderString.
 */
public class PayModel {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String remark;//package
    private String noncestr;
    private String timestamp;
    /**
     * Made by the server; the client only carries it and computes no signature itself.
     */
    private String sign;
    private String orderString;//支付宝订单信息

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getRemark() {
        return remark;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getOrderString() {
        return orderString;
    }
}
