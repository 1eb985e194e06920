/*
 * Marker class with no fields; PayActivity posts it right after launching a payment SDK.
 */
package com.brimelor.rediodramas.event;

/**
 * 创建订单事件
 */
public class CreateOrderMsg {
    public CreateOrderMsg() {
    }
}
