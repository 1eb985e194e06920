/*
 * Pages through messages using a single Message type that covers every kind. Comment fields,
 * logistics fields (orderId and its goods) and plain title and content entries share one class, so
 * each screen reads only its own subset and the rest stay null or 0. A few setters let a screen
 * mark a message read, or copy user and target details into it, before passing it on as a
 * Serializable extra. Boxed ids can tell absent apart from zero; the primitive ids cannot.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of messages of one type (v1/msg/list).
 */
public class MsgListResult extends BaseResultBean {
    private List<Message> result;

    public List<Message> getResult() {
        return result;
    }

    /**
     * A message of any type; each list uses its own subset. Serializable because it is passed to
     * the detail screens. The c-prefixed fields describe the other user of a comment message;
     * state 2 means read.
     */
    public static class Message implements Serializable {
        private long msgId;
        /**
         * Mutable so that an opened message can be switched to read locally, for example from 1 to
         * 2, without fetching the list again.
         */
        private int state;//1 未读 2 已读
        private String title;
        private String content;
        private String createTime;
        private String nickName;
        private String headImg;
        private String cnickName;
        private String cHeadImg;
        private String repliedContent;//被回复的内容
        private String repliedContentTime;
        private String dramaName;
        /**
         * All images are joined in one String, so the caller splits it.
         */
        private String contentImg;//逗号分隔的图片
        private String category;
        private long commentId;
        /**
         * The boxed ids parentId, relativedSecondId and userId may be null, so check them before
         * unboxing; commentId, relativedId and orderId read 0 when absent.
         */
        private Long parentId;
        private long relativedId;
        private Long relativedSecondId;
        private Long userId;
        /**
         * Reads 0 when the message carries no order.
         */
        private long orderId;//物流消息对应的订单
        /**
         * Null unless the message carries goods. Serializing a Message with a non-null list
         * requires every ShopGoods element to be Serializable.
         */
        private List<ShopGoods> details;//物流消息的商品

        public long getMsgId() {
            return msgId;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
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

        public String getCnickName() {
            return cnickName;
        }

        public String getcHeadImg() {
            return cHeadImg;
        }

        public String getRepliedContent() {
            return repliedContent;
        }

        public String getRepliedContentTime() {
            return repliedContentTime;
        }

        public String getDramaName() {
            return dramaName;
        }

        public String getContentImg() {
            return contentImg;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public long getCommentId() {
            return commentId;
        }

        public Long getParentId() {
            return parentId;
        }

        public void setParentId(Long parentId) {
            this.parentId = parentId;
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

        public Long getUserId() {
            return userId;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }

        public long getOrderId() {
            return orderId;
        }

        public List<ShopGoods> getDetails() {
            return details;
        }
    }
}
