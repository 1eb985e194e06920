/*
 * Describes one drama for playback in three nested levels: the drama itself, its parts, and the
 * episodes of one part. All fields are public with no accessors, so any holder can read or
 * overwrite them, for example by replacing partList. Every nested type implements Serializable,
 * because serializing the outer result walks the whole object graph and a single non-Serializable
 * element would make it fail.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.io.Serializable;
import java.util.List;

/**
 * Player data of one drama from v2/works/drama/detail, read through public fields. It is passed
 * as a Serializable extra and cached as JSON per part and episode, so every nested type must be
 * Serializable and survive a Gson round trip.
 */
public class DramaPlayerResult extends BaseResultBean implements Serializable {

    public DramaPlayerInfo result;

    /**
     * The drama with its counters, purchase state and lists. partList is replaced on the client by
     * the parts from v1/works/collect.
     */
    public static class DramaPlayerInfo implements Serializable {

        public long id;//广播剧ID

        public long studioId;//工作室ID

        public String radioDramaName;

        public String radioImg;

        public String category;//drama music

        /**
         * 1 only the whole drama can be bought; anything else also offers buying one episode.
         */
        public int buyType;

        public double fee;//整部价格

        public double oriFee;//整部原价

        public double partDramaFee;//单集价格

        /**
         * Boxed flags, null when absent: partDramaNeedFee 2 means the episode needs paying,
         * partDramaBought and bought 2 mean the episode or the whole drama is bought.
         */
        public Integer partDramaNeedFee;

        /**
         * Compare these flags with Integer.valueOf(2).equals(...) or check for null first, because
         * an unchecked == 2 unboxes and throws on null.
         */
        public Integer partDramaBought;

        public Integer bought;

        /**
         * Free preview in seconds; null or 0 means no preview.
         */
        public Long freeDuration;

        /**
         * Primitive ints, so an absent value reads as 0 rather than null.
         */
        public int selfChase;//2 已追剧

        public int openReward;//2 关闭打赏

        public long chaseNum;

        public long shareCount;

        public long commentNum;

        public long awardCount;

        public long rewardCount;

        /**
         * Null until set. Because the field is public, replacing the list changes what every
         * reader of this instance sees.
         */
        public List<PartInfoBean> partList;

        public List<PartDramaInfoBean> partDramas;
    }

    /**
     * One part (season). id is boxed, so a missing id throws where it is unboxed.
     */
    public static class PartInfoBean implements Serializable {

        public Integer id;

        public int radioId;

        public String partName;

        public boolean isCurrent;
    }

    /**
     * One episode of the current part; it also travels alone in each playlist item's extras.
     */
    public static class PartDramaInfoBean implements Serializable {

        public Integer id;//单集ID

        public int radioId;//所属部ID

        public String dramaName;

        public String dramaImg;

        public String dramaPath;//音频/视频地址

        public String subtitlePath;//字幕地址

        public String bgStr;//背景图配置 JSON

        /**
         * Int code: a missing value leaves 0, which is not the video code.
         */
        public int fileType;//2 视频

        public String category;

        public double oriFee;
    }
}
