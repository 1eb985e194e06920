/*
 * Marker class with no fields; an instance signals only by its type.
 */
package com.brimelor.rediodramas.event;

/**
 * 是/否关注
 */
public class AttentionMsg {

    public AttentionMsg() {
    }
}
