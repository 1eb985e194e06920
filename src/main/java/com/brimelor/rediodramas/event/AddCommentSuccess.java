/*
 * Marker class with no fields; an instance signals only by its type.
 */
package com.brimelor.rediodramas.event;

/**
 * 添加评论成功
 */
public class AddCommentSuccess {
    public AddCommentSuccess() {
    }
}
