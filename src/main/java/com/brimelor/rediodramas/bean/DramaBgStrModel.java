/*
 * Pairs a background path with an int time value, both public.
 */
package com.brimelor.rediodramas.bean;

public class DramaBgStrModel {

    public String bgPath;

    public int time;
}
