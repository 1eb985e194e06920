/*
 * Marker class with no fields; an instance signals only by its type.
 */
package com.brimelor.rediodramas.event;

/**
 * 播放数据
 */
public class PlayerDataEvent {
    public PlayerDataEvent() {
    }
}
