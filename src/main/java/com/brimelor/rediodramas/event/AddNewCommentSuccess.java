/*
 * Carries one CommentBean, stored at construction in a package-visible field and exposed through a
 * getter and setter.
 */
package com.brimelor.rediodramas.event;

import com.brimelor.rediodramas.bean.CommentBean;

public class AddNewCommentSuccess {
    CommentBean tempCommentBean;

    public AddNewCommentSuccess(CommentBean item) {
        tempCommentBean = item;
    }

    public CommentBean getTempCommentBean() {
        return tempCommentBean;
    }

    public void setTempCommentBean(CommentBean tempCommentBean) {
        this.tempCommentBean = tempCommentBean;
    }
}
