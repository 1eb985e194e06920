/*
 * Holds an event type and a position, both read-only after construction. The no-argument
 * constructor leaves both at -1.
 */
package com.brimelor.rediodramas.event;

public class DramaDetailEvent {
    private int type = -1;
    private int posion = -1;

    public DramaDetailEvent() {
    }

    /**
     * @param type    事件类型，默认 -1
     * @param posion  对应的位置
     */
    public DramaDetailEvent(int type, int posion) {
        this.type = type;
        this.posion = posion;
    }

    public int getType() {
        return type;
    }

    public int getPosion() {
        return posion;
    }
}
