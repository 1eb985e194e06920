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

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public String getJumpValue() {
        return jumpValue;
    }

    public void setJumpValue(String jumpValue) {
        this.jumpValue = jumpValue;
    }
}
