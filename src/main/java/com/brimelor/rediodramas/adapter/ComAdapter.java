/*
 * Generic RecyclerView adapter base that holds a context, a single layout id and a data list.
 * Every row inflates that one layout into a ComHolder, and onBindViewHolder hands the item at that
 * position to the subclass's convert. The data can be swapped without notifying (setData),
 * replaced in place (updateWithClear), appended (loadMore) or cleared. mOnItemClickListener is
 * only stored here; subclasses decide when to call it.
 */
package com.brimelor.rediodramas.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 通用适配器
 */
public abstract class ComAdapter<T> extends RecyclerView.Adapter<ComHolder> {

    protected Context mContext;
    /**
     * With the three-argument constructor this is the caller's own list, so clear and addAll
     * change it too. An immutable list would make them throw UnsupportedOperationException.
     */
    protected List<T> mData;
    int mLayoutId;
    public OnItemClickListener mOnItemClickListener;

    public ComAdapter(Context context, int layoutId, List<T> data) {
        mContext = context;
        mLayoutId = layoutId;
        mData = data;
    }

    public ComAdapter(Context context, int layoutId) {
        mContext = context;
        mData = new ArrayList<>();
        mLayoutId = layoutId;
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * Does not notify the RecyclerView, so the caller must refresh after swapping the list.
     */
    public void setData(List<T> mData) {
        this.mData = mData;
    }

    /**
     * Clears before checking the input, so null or empty input leaves an empty list. mData must be
     * non-null here.
     */
    public void updateWithClear(List<T> mDatas) {
        this.mData.clear();
        if (mDatas == null || mDatas.size() <= 0) {
            notifyDataSetChanged();
            return;
        }
        this.mData.addAll(mDatas);
        notifyDataSetChanged();
    }

    /**
     * Notifies even when nothing was added, which rebinds every visible row.
     */
    public void loadMore(List<T> mDatas) {
        if (mDatas != null && mDatas.size() > 0) {
            this.mData.addAll(mDatas);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ComHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored; all rows use mLayoutId.
        return new ComHolder(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(@NonNull ComHolder holder, int position) {
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        // mData can be null after setData(null), which shows as zero items.
        if (null == mData) {
            return 0;
        } else {
            return mData.size();
        }
    }

    public void clearAll() {
        if (mData != null) {
            mData.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Subclasses fill the holder's views from one item and attach any click handlers here.
     */
    public abstract void convert(ComHolder holder, T t);

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
