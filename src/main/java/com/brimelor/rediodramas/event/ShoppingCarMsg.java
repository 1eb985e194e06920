/*
 * Marker class with no fields; an instance signals only by its type.
 */
package com.brimelor.rediodramas.event;

/**
 * 购物车事件
 */
public class ShoppingCarMsg {
    public ShoppingCarMsg() {
    }
}
