/*
 * Mutable data holder for one part of a drama, carrying the owning radio id and a flag for the
 * part being viewed; the setters let client code build entries as well as the response parser.
 */
package com.brimelor.rediodramas.bean;

import java.io.Serializable;

/**
 * One part (season) of a drama; Serializable because DramaBean.partList travels inside DramaBean.
 */
public class PartBean implements Serializable {
    private long id;
    private long radioId;
    private String partName;
    /**
     * Primitive, so a missing field reads as false.
     */
    private boolean current;//是否当前部

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRadioId(long radioId) {
        this.radioId = radioId;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }
}
