package com.brimelor.rediodrama.lib.view.banner.holder;

import android.view.ViewGroup;

/**
 * T is the page data type, VH the holder created and bound per page.
 */
public interface IViewHolder<T, VH> {
    VH onCreateHolder(ViewGroup parent, int viewType);

    /**
     * @param holder holder
     * @param data   data
     * @param realPosition 真实的position，不包含 0 to viewpager 2，和viewpager-2 to 0
     * @param pageSize 总数据
     */
    void onBindView(VH holder, T data, int realPosition, int pageSize);

}
