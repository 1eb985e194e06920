/*
 * Marker class with no fields; PayActivity posts it when Alipay reports status 6001.
 */
package com.brimelor.rediodramas.event;

/**
 * 执行取消支付
 */
public class PayCancelMsg {
    public PayCancelMsg() {
    }
}
