/*
 * Models a node of a comment thread. One class serves both top-level comments and replies, and a
 * comment can hold its replies in subComments, which gives a tree. Most fields have setters, so a
 * screen can build a local comment after posting or adjust praise and reply counts after a tap
 * without fetching again. Serializable lets a whole comment, its replies included, travel as one
 * object, because the nested list holds the same Serializable type.
 */
package com.brimelor.rediodramas.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A comment or a reply. Serializable because it is passed to CommentDetailActivity. Replies of a
 * top-level comment share its id as parentId; hasPraise 2 means the user praised it. expanded is
 * view state only.
 */
public class CommentBean implements Serializable {
    private long id;
    /**
     * Boxed: null marks a top-level comment, so test for null instead of unboxing to a long.
     */
    private Long parentId;//顶级评论为空
    private long userId;
    private String nickName;
    private String headImg;
    private String content;
    /**
     * All images are joined in one String, so the caller splits it; it stays null when absent.
     */
    private String contentImg;//逗号分隔的图片
    private String createTime;
    private String dramaName;
    private String category;//drama goods ...
    private long relativedId;
    /**
     * Boxed, so an absent episode id stays null; unboxing it without a check throws.
     */
    private Long relativedSecondId;//单集ID
    private int currentFloor;//楼层
    /**
     * praiseCount and hasPraise are mutable so that a praise tap can update both at once. Keeping
     * them in step is the caller's job, for example 4 unpraised becomes 5 with the flag set to 2.
     */
    private long praiseCount;
    private int hasPraise;//2 已点赞
    private long commentCount;//回复数
    private long replyUserId;
    private String replyUserNickName;
    /**
     * Stays null when no replies are attached, so iterate only after a null check.
     */
    private List<CommentBean> subComments;
    /**
     * Not transient, so Java serialization keeps it, and a comment passed to another screen
     * arrives with the same expanded state.
     */
    private boolean expanded;//内容是否展开

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentImg() {
        return contentImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDramaName() {
        return dramaName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public long getRelativedId() {
        return relativedId;
    }

    public void setRelativedId(long relativedId) {
        this.relativedId = relativedId;
    }

    public Long getRelativedSecondId() {
        return relativedSecondId;
    }

    public void setRelativedSecondId(Long relativedSecondId) {
        this.relativedSecondId = relativedSecondId;
    }

    public int getCurrentFloor() {
        return currentFloor;
    }

    public long getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(long praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getHasPraise() {
        return hasPraise;
    }

    public void setHasPraise(int hasPraise) {
        this.hasPraise = hasPraise;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public long getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(long replyUserId) {
        this.replyUserId = replyUserId;
    }

    public String getReplyUserNickName() {
        return replyUserNickName;
    }

    public void setReplyUserNickName(String replyUserNickName) {
        this.replyUserNickName = replyUserNickName;
    }

    public List<CommentBean> getSubComments() {
        return subComments;
    }

    public void setSubComments(List<CommentBean> subComments) {
        this.subComments = subComments;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
