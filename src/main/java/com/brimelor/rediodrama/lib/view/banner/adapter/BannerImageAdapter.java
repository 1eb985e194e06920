/*
 * Base adapter for image banners that creates each page as a rounded-corner image view filling its
 * parent. The image is centre-cropped. Subclasses still supply the data binding.
 */
package com.brimelor.rediodrama.lib.view.banner.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.brimelor.rediodrama.lib.util.DensityUtil;
import com.brimelor.rediodrama.lib.view.CustomRoundAngleImageView;
import com.brimelor.rediodrama.lib.view.banner.holder.BannerImageHolder;

import java.util.List;

public abstract class BannerImageAdapter<T> extends BannerAdapter<T, BannerImageHolder> {

    /**
     * Corner radius in dp, default 3, converted to pixels through DensityUtil.dp2px when each
     * holder is created.
     */
    private int radius = 3;

    public BannerImageAdapter(List<T> mData) {
        super(mData);
    }

    public BannerImageAdapter(List<T> mData, int radius) {
        super(mData);
        this.radius = radius;
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        CustomRoundAngleImageView imageView = new CustomRoundAngleImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setRadius(DensityUtil.dp2px(radius));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerImageHolder(imageView);
    }
}
