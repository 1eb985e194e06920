/*
 * Three public fields per part: its id, its name and whether it is current. There are no
 * accessors, so callers read and write the fields directly.
 */
package com.brimelor.rediodramas.bean;

/**
 * One published part of a drama from v1/works/collect, read through its public fields; the
 * detail page and the player turn each entry into a part (id and radioId both take radioId).
 */
public class CollectDramaBean {

    public long radioId;//部的ID

    public String name;//部名称

    /**
     * True for the part the drama currently updates.
     */
    public boolean current;
}
