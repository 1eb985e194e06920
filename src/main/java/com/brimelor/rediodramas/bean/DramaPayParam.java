/*
 * Carries the details of one payment: payment type, drama or part id, names, image, current and
 * original fee and a buyAgain flag. It can be built empty, with five core values, or with seven
 * that add the part name and original fee; anything the chosen constructor skips stays null, 0.0
 * or false until a setter runs. Implementing Serializable lets it be passed as one Java-serialized
 * object.
 */
package com.brimelor.rediodramas.bean;

import java.io.Serializable;

public class DramaPayParam implements Serializable {
    private int objType;// 付费类型
    private long dramaId;//音频ID/剧集ID 根据付费类型变化
    private String dramaName;//音频名称
    private String dramaPartName;//剧集名称
    private String dramaImage;// 音频图片
    private double fee;//付费金额
    private double oriFee;//付费原价
    /**
     * Set by no constructor; it starts false and changes only through setBuyAgain.
     */
    private boolean buyAgain;

    public DramaPayParam() {

    }

    /**
     * Leaves dramaPartName null and oriFee at 0.0, so callers reading oriFee get 0.0 unless
     * setOriFee runs.
     */
    public DramaPayParam(int objType, long dramaId, String dramaName, String dramaImage, double fee) {
        this.objType = objType;
        this.dramaId = dramaId;
        this.dramaName = dramaName;
        this.dramaImage = dramaImage;
        this.fee = fee;
    }

    /**
     * Fills every field except buyAgain.
     */
    public DramaPayParam(int objType, long dramaId, String dramaName, String dramaPartName, String dramaImage, double fee, double oriFee) {
        this.objType = objType;
        this.dramaId = dramaId;
        this.dramaName = dramaName;
        this.dramaPartName = dramaPartName;
        this.dramaImage = dramaImage;
        this.fee = fee;
        this.oriFee = oriFee;
    }

    public int getObjType() {
        return objType;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }

    public long getDramaId() {
        return dramaId;
    }

    public void setDramaId(long dramaId) {
        this.dramaId = dramaId;
    }

    public String getDramaName() {
        return dramaName;
    }

    public void setDramaName(String dramaName) {
        this.dramaName = dramaName;
    }

    public String getDramaPartName() {
        return dramaPartName;
    }

    public void setDramaPartName(String dramaPartName) {
        this.dramaPartName = dramaPartName;
    }

    public String getDramaImage() {
        return dramaImage;
    }

    public void setDramaImage(String dramaImage) {
        this.dramaImage = dramaImage;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public double getOriFee() {
        return oriFee;
    }

    public void setOriFee(double oriFee) {
        this.oriFee = oriFee;
    }

    public boolean isBuyAgain() {
        return buyAgain;
    }

    public void setBuyAgain(boolean buyAgain) {
        this.buyAgain = buyAgain;
    }
}
