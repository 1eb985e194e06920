/*
 * A single flat voice-actor type serves two shapes. One is the identity and counters, and the
 * other is the cv-prefixed fields plus the role played, so an instance usually has only one group
 * filled. Only attention and attentionCount have setters, which lets a follow toggle update a
 * listed item in place.
 */
package com.brimelor.rediodramas.bean;

import java.io.Serializable;

/**
 * A voice actor. Lists and the CV detail fill id/headImg/nickName/sign and the counts; the main-CV
 * list of a drama fills the cv* fields and the role name. Serializable because it travels inside
 * DramaBean.
 */
public class CVBean implements Serializable {
    private long id;
    private String headImg;
    private String nickName;
    private String sign;//签名
    private long worksCount;
    private long attentionCount;
    /**
     * Boxed, so an absent value stays null; compare with equals or check for null, because
     * unboxing null throws a NullPointerException.
     */
    private Integer attention;//2 已关注，可能为空
    private long cvId;
    private String cvName;
    private String cvHeadIng;//CV头像
    private String playName;//饰演角色

    public long getId() {
        return id;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSign() {
        return sign;
    }

    public long getWorksCount() {
        return worksCount;
    }

    public long getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(long attentionCount) {
        this.attentionCount = attentionCount;
    }

    public Integer getAttention() {
        return attention;
    }

    public void setAttention(Integer attention) {
        this.attention = attention;
    }

    public long getCvId() {
        return cvId;
    }

    public String getCvName() {
        return cvName;
    }

    public String getCvHeadIng() {
        return cvHeadIng;
    }

    public String getPlayName() {
        return playName;
    }
}
