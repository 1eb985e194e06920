/*
 * Holds one auth code, fixed at construction and only read back through getCode; nothing in the
 * class changes it.
 */
package com.brimelor.rediodramas.wxapi;

/**
 * EventBus message from WXEntryActivity to the login screen carrying the WeChat auth code.
 */
public class WXLoginCode {
    private String code;

    public WXLoginCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
