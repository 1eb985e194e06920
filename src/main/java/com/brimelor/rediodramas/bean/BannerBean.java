/*
 * One banner made of an image address and an opaque jump value; both are read-only Strings that
 * stay null if absent.
 */
package com.brimelor.rediodramas.bean;

/**
 * One banner image; jumpValue is handed to JumpPageUtil on tap.
 */
public class BannerBean {
    private String bannerImg;
    private String jumpValue;

    public String getBannerImg() {
        return bannerImg;
    }

    public String getJumpValue() {
        return jumpValue;
    }
}
