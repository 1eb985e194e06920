package com.brimelor.rediodramas.bean;

/**
 * A studio; selfAttention 2 means the user follows it.
 */
public class StudioBean {
    private long id;
    private String studioName;
    private String studioImg;
    private String studioBg;
    private String introduction;
    private long worksCount;
    private long attentionCount;
    private int selfAttention;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStudioName() {
        return studioName;
    }

    public void setStudioName(String studioName) {
        this.studioName = studioName;
    }

    public String getStudioImg() {
        return studioImg;
    }

    public void setStudioImg(String studioImg) {
        this.studioImg = studioImg;
    }

    public String getStudioBg() {
        return studioBg;
    }

    public void setStudioBg(String studioBg) {
        this.studioBg = studioBg;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public long getWorksCount() {
        return worksCount;
    }

    public void setWorksCount(long worksCount) {
        this.worksCount = worksCount;
    }

    public long getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(long attentionCount) {
        this.attentionCount = attentionCount;
    }

    public int getSelfAttention() {
        return selfAttention;
    }

    public void setSelfAttention(int selfAttention) {
        this.selfAttention = selfAttention;
    }
}
