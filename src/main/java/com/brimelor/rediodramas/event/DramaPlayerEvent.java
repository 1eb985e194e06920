/*
 * Carries a player event with a numeric type, a progress value and an optional DramaPlayerResult;
 * all three stay mutable through setters. Each constructor fills a different subset, so the fields
 * it skips keep their defaults: type 0, process 0, and a null result.
 */
package com.brimelor.rediodramas.event;

import com.brimelor.rediodramas.bean.DramaPlayerResult;

/**
 * 播放器状态刷新
 */
public class DramaPlayerEvent {

    private int type = 0;// 默认0
    private int process;

    private DramaPlayerResult dramaPlayerResult;

    /**
     * Progress-only form: dramaPlayerResult stays null here.
     */
    public DramaPlayerEvent(int type, int process) {
        this.process = process;
        this.type=type;
    }

    public DramaPlayerEvent(DramaPlayerResult dramaPlayerResult) {
        this.dramaPlayerResult = dramaPlayerResult;
        this.type=0;
    }

    public DramaPlayerEvent(DramaPlayerResult dramaPlayerResult, int type) {
        this.dramaPlayerResult = dramaPlayerResult;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DramaPlayerResult getDramaPlayerResult() {
        return dramaPlayerResult;
    }

    public void setDramaPlayerResult(DramaPlayerResult dramaPlayerResult) {
        this.dramaPlayerResult = dramaPlayerResult;
    }
}
