/*
 * Three read-only values per rewarding user: the avatar, the nickname and a long total that reads
 * 0 when absent.
 */
package com.brimelor.rediodramas.bean;

import java.io.Serializable;

/**
 * One rewarding user; Serializable because DramaBean.awardList travels inside DramaBean.
 */
public class AwardBean implements Serializable {
    private String headImg;
    private String nickName;
    private long total;//打赏/贡献总数

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public long getTotal() {
        return total;
    }
}
