/*
 * Row holder for RecyclerView adapters: the adapter binds a row through chained setters that each
 * find a child by id once and cache it. Each setter returns the holder so calls can chain, e.g.
 * holder.setText(...).setVisible(...).
 */
package com.brimelor.rediodramas.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description: 通用ViewHolder，按 id 缓存子控件
 */
public class ComHolder extends RecyclerView.ViewHolder {

    /**
     * Child views keyed by view id, filled lazily by getView.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    public ComHolder(Context context, ViewGroup parent, int layoutId) {
        this(context, LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    public ComHolder(Context context, @NonNull View itemView) {
        super(itemView);
    }

    /**
     * Looks the view up once and keeps it, so rebinding a recycled row does no new search.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        // When findViewById returns null, null is cached, and because of the null check the next
        // call searches again.
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked: the wrong view type fails with a ClassCastException at the
        // caller's assignment, not here.
        return (V) view;
    }

    public ComHolder setText(int viewId, CharSequence text) {
        // Throws a ClassCastException if the id is not a TextView, or a NullPointerException if
        // the row has no such id.
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ComHolder setTextColor(int viewId, int color) {
        TextView tv = getView(viewId);
        tv.setTextColor(color);
        return this;
    }

    /**
     * visible is View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public ComHolder setVisible(int viewId, int visible) {
        getView(viewId).setVisibility(visible);
        return this;
    }

    /**
     * resId is a drawable resource; 0 clears the background.
     */
    public ComHolder setBackground(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    public ComHolder setImageView(int viewId, int resId) {
        // resId is a drawable resource; like the other setters, this needs the id to exist in the
        // row.
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    public ComHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public ComHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        getView(viewId).setOnLongClickListener(listener);
        return this;
    }

    /**
     * Click on the whole row.
     */
    public ComHolder setOnItemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
        return this;
    }
}
