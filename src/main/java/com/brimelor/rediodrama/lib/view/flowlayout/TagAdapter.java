/*
 * Supplies the tag count, items and views for TagFlowLayout, which reads them once when the
 * adapter is set.
 */
package com.brimelor.rediodrama.lib.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * TagFlowLayout 的数据适配器，getView 为每条数据创建标签 View。
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        mTagDatas = datas == null ? new ArrayList<>() : datas;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
