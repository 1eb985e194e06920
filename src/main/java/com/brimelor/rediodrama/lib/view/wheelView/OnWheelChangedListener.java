/*
 * Callback from WheelView with the index of the centered item before and after it changes.
 */
package com.brimelor.rediodrama.lib.view.wheelView;

/**
 * 滚轮选中项变化的回调。
 */
public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldIndex, int newIndex);
}
