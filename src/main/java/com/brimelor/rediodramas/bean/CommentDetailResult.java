/*
 * Wraps a list of CommentBean replies on top of BaseResultBean; the list stays null until
 * populated.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.util.List;

/**
 * Replies under one top-level comment (v1/comment/sub/list).
 */
public class CommentDetailResult extends BaseResultBean {
    private List<CommentBean> result;

    public List<CommentBean> getResult() {
        return result;
    }
}
