/*
 * Studio profile model read by the studio screens; the follow count and the follow state have
 * setters, so the client can update both in the instance it already holds after a follow or
 * unfollow.
 */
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
    /**
     * Primitive int, so a missing field reads as 0, which under the 2 convention means not
     * followed.
     */
    private int selfAttention;

    public long getId() {
        return id;
    }

    public String getStudioName() {
        return studioName;
    }

    public String getStudioImg() {
        return studioImg;
    }

    public String getStudioBg() {
        return studioBg;
    }

    public String getIntroduction() {
        return introduction;
    }

    public long getWorksCount() {
        return worksCount;
    }

    public long getAttentionCount() {
        return attentionCount;
    }

    /**
     * Nothing here ties this count to selfAttention; the two are set separately and must be
     * changed together by the caller.
     */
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
