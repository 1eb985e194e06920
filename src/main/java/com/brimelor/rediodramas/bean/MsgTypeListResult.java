/*
 * Summarises the message centre with one MsgType per message kind, giving an int type code, a
 * preview of the latest message and an unread count.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.util.List;

/**
 * Message centre overview, one entry per type (v1/msg/type/list).
 */
public class MsgTypeListResult extends BaseResultBean {
    private List<MsgType> result;

    public List<MsgType> getResult() {
        return result;
    }

    /**
     * type 1 comment, 2 logistics, 3 praise, 4 official; content and nickName preview the latest
     * message.
     */
    public static class MsgType {
        private int type;
        private String content;
        private String nickName;
        /**
         * Boxed and may be null, so treat null as no count and check it before unboxing.
         */
        private Integer unRead;//未读数量，可能为空

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getNickName() {
            return nickName;
        }

        public Integer getUnRead() {
            return unRead;
        }
    }
}
