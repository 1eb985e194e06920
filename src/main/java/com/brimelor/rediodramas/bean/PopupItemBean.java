/*
 * Immutable menu entry holding only its display name, set once through the constructor.
 */
package com.brimelor.rediodramas.bean;

/**
 * One entry of the top-right function menu.
 */
public class PopupItemBean {
    private String name;

    public PopupItemBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
