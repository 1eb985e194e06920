/*
 * Wraps a page of CommentBean entries, each of which may carry its own subComments; the list stays
 * null until populated.
 */
package com.brimelor.rediodramas.bean;

import com.brimelor.rediodrama.lib.http.bean.BaseResultBean;

import java.util.List;

/**
 * One page of top-level comments, each with a preview of its replies (v1/comment/list).
 */
public class CommentListResult extends BaseResultBean {
    private List<CommentBean> result;

    public List<CommentBean> getResult() {
        return result;
    }
}
