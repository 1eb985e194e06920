/*
 * Holds one banner page and casts its root view to ImageView, so a non-image view throws
 * ClassCastException.
 */
package com.brimelor.rediodrama.lib.view.banner.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class BannerImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public BannerImageHolder(View view) {
        super(view);
        this.imageView = (ImageView) view;
    }
}
