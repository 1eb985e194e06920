/*
 * Marker class with no fields; PayActivity posts it after a payment succeeds.
 */
package com.brimelor.rediodramas.event;

/**
 * 刷新订单详情
 */
public class OrderDetailMsg {
    public OrderDetailMsg() {
    }
}
