/*
 * Holds the data for one drama work and related content as private fields, each with one getter
 * and one setter that only read or assign it, with no checks, conversion or copying. Besides ids,
 * names, image paths, fees and counters, several fields are lists of further DramaBean objects, so
 * one instance can carry nested works, parts or recommendations, and others hold PartBean, CVBean
 * and AwardBean lists. Because the class implements Serializable, Java serialization of an
 * instance writes every non-transient field, nested lists included.
 */
package com.brimelor.rediodramas.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Primitive fields start at 0, 0.0 or false and references at null until a setter runs, so an
 * unset counter reads the same as a real zero.
 */
public class DramaBean implements Serializable {

    /**
     * Kept apart from id, worksId, radioId, modelId and the other identifiers; no method here
     * copies or links one to another.
     */
    private long dramaId;//作品ID
    private long id;
    private long studioId;//工作室ID
    private long radioId;
    private long radioPartId;
    private long modelId;

    /**
     * Type-like values such as radioType, classType, category and radioStyle are free strings; no
     * allowed set of values is enforced here.
     */
    private String radioType;
    private String classType;
    /**
     * dramaName and radioDramaName are independent; setting one leaves the other as it was, so
     * readers must pick the field they need.
     */
    private String dramaName;
    private String radioDramaName;//作品名称
    private String dramaSubName;//子标题
    private String dramaPath;// 音频地址
    private String subtitlePath;
    /**
     * This and the other image fields hold path strings only; nothing in this class loads or
     * validates them.
     */
    private String dramaImg;//封面图
    private String author;//作者
    private String producer;//出品方
    private String introduction;//介绍
    /**
     * Time values here, such as createTime, updateTimeDesc and planFormat, stay as text, so
     * comparing or computing with them needs parsing first.
     */
    private String createTime;
    private int  fileType;
    /**
     * For example, 1800 means 30 minutes; as a long it holds lengths far past the int range.
     */
    private long duration;//音频时长 秒
    /**
     * Same unit as duration, so 90 means one and a half minutes; nothing here keeps it at or below
     * duration.
     */
    private long freeDuration;//音频试听时长 秒
    /**
     * An int rather than a boolean, so any integer fits; this class does not say which values mean
     * charged.
     */
    private int needFee;//是否收费
    private int objectType;//收费类型
    /**
     * fee and oriFee are stored separately; no method checks fee against oriFee or computes a
     * discount from the pair.
     */
    private double fee;//收费金额
    private double oriFee;//原价
    private String category;
    private String latestName;
    private String studioName;
    /**
     * Stored as given; nothing in this class orders beans by it.
     */
    private int sort;
    private long dramaNum;

    private int bought;
    /**
     * chaseNum, chaseCount, commentCount and commentNum are separate fields with similar names;
     * none is computed from another, so each must be set on its own.
     */
    private long chaseNum;
    private long commentCount;
    private long listenedCount;
    private long chaseCount;
    /**
     * Spelled collecCount, so its accessors are getCollecCount and setCollecCount and a JavaBeans
     * property mapping sees the name collecCount.
     */
    private long collecCount;
    private long goodsId;
    private String goodsName;
    /**
     * A third amount beside fee and oriFee, held as given rather than derived from them.
     */
    private double showFee;
    private long commentNum;
    private  String nickName;
    private String modelAlias;
    private  String bannerImg;
    private  String backgroundImg;
    /**
     * The one boxed Integer field, so unlike the int flags it can be null; unboxing a null from
     * getAttention into an int throws NullPointerException.
     */
    private Integer attention;
    private int selfChase;
    private String updateTimeDesc;
    private String jumpValue;

    private String planFormat;

    private long worksId;
    private String bgStr;
    private  String radioImg;
    private  String radioGridImg;
    private long leftSendNum;

    private String  mainImg;

    private String headImg;

    /**
     * A String, unrelated to the rewards list below apart from the name.
     */
    private String reward;

    private int studioChase;
    /**
     * These lists hold more DramaBean objects, so beans nest; code walking them recursively meets
     * whatever depth of nesting the data has.
     */
    private List<DramaBean> rewards;
    private List<DramaBean> radios;
    private List<DramaBean> frees;
    private List<DramaBean> todays;

    private long rewardCount;
    private long shareCount;

    private String studioImg;

    /**
     * partAll is set on its own, so it need not equal partList's size; for example, three parts
     * listed beside a partAll of 10 is accepted.
     */
    private List<PartBean> partList;

    private int partAll;

    /**
     * Two separate CVBean lists; nothing here stops a CV appearing in both or in neither.
     */
    private List<CVBean> mainCvList;
    private List<CVBean> subCvList;
    /**
     * A single id, independent of the CV lists above.
     */
    private long cvId;

    private List<DramaBean> partDramas;

    private List<DramaBean>  recDramaList;

    /**
     * sevenDayAwardCount, awardCount and the size of awardList are stored apart, so none has to
     * agree with another.
     */
    private long sevenDayAwardCount;
    private long awardCount;
    private List<AwardBean> awardList;

    private int partDramaBought;

    /**
     * exchangeId, exchangeableNum and canExchange are set one by one; canExchange is not derived
     * from exchangeableNum, so 0 beside true is possible.
     */
    private long exchangeId;

    private long exchangeableNum;

    private boolean canExchange;

    /**
     * Leaves all fields at their defaults; callers fill the bean through the setters.
     */
    public DramaBean() {
    }

    public long getDramaId() {
        return dramaId;
    }

    public void setDramaId(long dramaId) {
        this.dramaId = dramaId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getModelId() {
        return modelId;
    }

    public void setModelId(long modelId) {
        this.modelId = modelId;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public long getRadioId() {
        return radioId;
    }

    public void setRadioId(long radioId) {
        this.radioId = radioId;
    }

    public long getRadioPartId() {
        return radioPartId;
    }

    /**
     * The parameter is named radioId but the value goes to radioPartId; the radioId field is
     * untouched.
     */
    public void setRadioPartId(long radioId) {
        this.radioPartId = radioId;
    }

    /**
     * Seconds, as the field comment gives; divide by 60 for minutes, for example 150 gives 2 with
     * integer division.
     */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getFreeDuration() {
        return freeDuration;
    }

    public void setFreeDuration(long freeDuration) {
        this.freeDuration = freeDuration;
    }

    public String getDramaPath() {
        return dramaPath;
    }

    public void setDramaPath(String dramaPath) {
        this.dramaPath = dramaPath;
    }

    public String getDramaImg() {
        return dramaImg;
    }

    public void setDramaImg(String dramaImg) {
        this.dramaImg = dramaImg;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    /**
     * Returns the raw int; callers compare it with whatever values the data uses.
     */
    public int getNeedFee() {
        return needFee;
    }

    public void setNeedFee(int needFee) {
        this.needFee = needFee;
    }

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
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

    public String getSubtitlePath() {
        return subtitlePath;
    }

    public void setSubtitlePath(String subtitlePath) {
        this.subtitlePath = subtitlePath;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getLatestName() {
        return latestName;
    }

    public void setLatestName(String latestName) {
        this.latestName = latestName;
    }

    public String getRadioDramaName() {
        return radioDramaName;
    }

    public void setRadioDramaName(String radioDramaName) {
        this.radioDramaName = radioDramaName;
    }

    public String getDramaName() {
        return dramaName;
    }

    public void setDramaName(String dramaName) {
        this.dramaName = dramaName;
    }

    public String getDramaSubName() {
        return dramaSubName;
    }

    public void setDramaSubName(String dramaSubName) {
        this.dramaSubName = dramaSubName;
    }

    public String getRadioImg() {
        return radioImg;
    }

    public void setRadioImg(String radioImg) {
        this.radioImg = radioImg;
    }

    public String getRadioGridImg() {
        return radioGridImg;
    }

    public void setRadioGridImg(String radioGridImg) {
        this.radioGridImg = radioGridImg;
    }

    public String getRadioType() {
        return radioType;
    }

    public void setRadioType(String radioType) {
        this.radioType = radioType;
    }

    public String getPlanFormat() {
        return planFormat;
    }

    public void setPlanFormat(String planFormat) {
        this.planFormat = planFormat;
    }

    public String getUpdateTimeDesc() {
        return updateTimeDesc;
    }

    public void setUpdateTimeDesc(String updateTimeDesc) {
        this.updateTimeDesc = updateTimeDesc;
    }

    public long getListenedCount() {
        return listenedCount;
    }

    public void setListenedCount(long listenedCount) {
        this.listenedCount = listenedCount;
    }

    public long getCollecCount() {
        return collecCount;
    }

    public void setCollecCount(long collecCount) {
        this.collecCount = collecCount;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public long getChaseCount() {
        return chaseCount;
    }

    public void setChaseCount(long chaseCount) {
        this.chaseCount = chaseCount;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getStudioName() {
        return studioName;
    }

    public void setStudioName(String studioName) {
        this.studioName = studioName;
    }

    public String getModelAlias() {
        return modelAlias;
    }

    public void setModelAlias(String modelAlias) {
        this.modelAlias = modelAlias;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getJumpValue() {
        return jumpValue;
    }

    public void setJumpValue(String jumpValue) {
        this.jumpValue = jumpValue;
    }

    public long getCvId() {
        return cvId;
    }

    public void setCvId(long cvId) {
        this.cvId = cvId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * May return null, so check before unboxing.
     */
    public Integer getAttention() {
        return attention;
    }

    public void setAttention(Integer attention) {
        this.attention = attention;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getShowFee() {
        return showFee;
    }

    public void setShowFee(double showFee) {
        this.showFee = showFee;
    }

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getBgStr() {
        return bgStr;
    }

    public void setBgStr(String bgStr) {
        this.bgStr = bgStr;
    }

    public int getBought() {
        return bought;
    }

    public void setBought(int bought) {
        this.bought = bought;
    }

    public long getLeftSendNum() {
        return leftSendNum;
    }

    public void setLeftSendNum(long leftSendNum) {
        this.leftSendNum = leftSendNum;
    }

    public long getWorksId() {
        return worksId;
    }

    public void setWorksId(long worksId) {
        this.worksId = worksId;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this bean; every list
     * getter here works the same way.
     */
    public List<DramaBean> getRewards() {
        return rewards;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through this bean; every list setter here does the same.
     */
    public void setRewards(List<DramaBean> rewards) {
        this.rewards = rewards;
    }

    public List<DramaBean> getRadios() {
        return radios;
    }

    public void setRadios(List<DramaBean> radios) {
        this.radios = radios;
    }

    public List<DramaBean> getFrees() {
        return frees;
    }

    public void setFrees(List<DramaBean> frees) {
        this.frees = frees;
    }

    public List<DramaBean> getTodays() {
        return todays;
    }

    public void setTodays(List<DramaBean> todays) {
        this.todays = todays;
    }

    public long getStudioId() {
        return studioId;
    }

    public void setStudioId(long studioId) {
        this.studioId = studioId;
    }

    /**
     * radioStyle is declared just below its accessors; inside methods Java lets a field be used
     * before its declaration line.
     */
    public String getRadioStyle() {
        return radioStyle;
    }

    public void setRadioStyle(String radioStyle) {
        this.radioStyle = radioStyle;
    }

    private String radioStyle;

    public long getChaseNum() {
        return chaseNum;
    }

    public void setChaseNum(long chaseNum) {
        this.chaseNum = chaseNum;
    }

    /**
     * openReward is declared further down, after setPartDramaBought, and starts at 0 like any int
     * field.
     */
    public int getOpenReward() {
        return openReward;
    }

    public void setOpenReward(int openReward) {
        this.openReward = openReward;
    }


    public int getPartAll() {
        return partAll;
    }

    public void setPartAll(int partAll) {
        this.partAll = partAll;
    }


    public long getRewardCount() {
        return rewardCount;
    }

    public void setRewardCount(long rewardCount) {
        this.rewardCount = rewardCount;
    }

    public long getShareCount() {
        return shareCount;
    }

    public void setShareCount(long shareCount) {
        this.shareCount = shareCount;
    }



    public String getStudioImg() {
        return studioImg;
    }

    public void setStudioImg(String studioImg) {
        this.studioImg = studioImg;
    }


    public int getSelfChase() {
        return selfChase;
    }

    public void setSelfChase(int selfChase) {
        this.selfChase = selfChase;
    }


    /**
     * Returns the PartBean list as stored; it is null when never set.
     */
    public List<PartBean> getPartList() {
        return partList;
    }

    public void setPartList(List<PartBean> partList) {
        this.partList = partList;
    }

    public List<DramaBean> getPartDramas() {
        return partDramas;
    }

    public void setPartDramas(List<DramaBean> partDramas) {
        this.partDramas = partDramas;
    }

    /**
     * Returns the main CV list as stored, null until setMainCvList runs.
     */
    public List<CVBean> getMainCvList() {
        return mainCvList;
    }

    public void setMainCvList(List<CVBean> mainCvList) {
        this.mainCvList = mainCvList;
    }

    public List<CVBean> getSubCvList() {
        return subCvList;
    }

    public void setSubCvList(List<CVBean> subCvList) {
        this.subCvList = subCvList;
    }

    public List<DramaBean> getRecDramaList() {
        return recDramaList;
    }

    public void setRecDramaList(List<DramaBean> recDramaList) {
        this.recDramaList = recDramaList;
    }

    public int getStudioChase() {
        return studioChase;
    }

    public void setStudioChase(int studioChase) {
        this.studioChase = studioChase;
    }

    public long getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(long commentNum) {
        this.commentNum = commentNum;
    }

    public long getAwardCount() {
        return awardCount;
    }

    public void setAwardCount(long awardCount) {
        this.awardCount = awardCount;
    }

    /**
     * Returns the stored award list; its size is not kept in step with awardCount.
     */
    public List<AwardBean> getAwardList() {
        return awardList;
    }

    public void setAwardList(List<AwardBean> awardList) {
        this.awardList = awardList;
    }

    public long getSevenDayAwardCount() {
        return sevenDayAwardCount;
    }

    public void setSevenDayAwardCount(long sevenDayAwardCount) {
        this.sevenDayAwardCount = sevenDayAwardCount;
    }

    public int getPartDramaBought() {
        return partDramaBought;
    }

    public void setPartDramaBought(int partDramaBought) {
        this.partDramaBought = partDramaBought;
    }

    private int openReward;

    public long getDramaNum() {
        return dramaNum;
    }

    public void setDramaNum(long dramaNum) {
        this.dramaNum = dramaNum;
    }

    /**
     * radioState is declared right after these accessors and defaults to 0.
     */
    public int getRadioState() {
        return radioState;
    }

    public void setRadioState(int radioState) {
        this.radioState = radioState;
    }

    private int radioState;

    public long getExchangeId() {
        return exchangeId;
    }

    public void setExchangeId(long exchangeId) {
        this.exchangeId = exchangeId;
    }

    public long getExchangeableNum() {
        return exchangeableNum;
    }

    public void setExchangeableNum(long exchangeableNum) {
        this.exchangeableNum = exchangeableNum;
    }

    /**
     * Uses the is prefix that JavaBeans gives boolean getters, so the property name stays
     * canExchange.
     */
    public boolean isCanExchange() {
        return canExchange;
    }

    /**
     * Stores the flag as given; exchangeableNum is not updated to match.
     */
    public void setCanExchange(boolean canExchange) {
        this.canExchange = canExchange;
    }
}
