/*
 * Marker class with no fields; PayActivity posts it after a payment succeeds.
 */
package com.brimelor.rediodramas.event;

/**
 * 刷新用户信息
 */
public class UserMsg {
    public UserMsg() {
    }
}
