/*
 * Marker class with no fields; PayActivity posts it for Alipay statuses 9000 and 8000.
 */
package com.brimelor.rediodramas.event;

/**
 * 支付成功
 */
public class PaySuccessMsg {
    public PaySuccessMsg() {
    }
}
