/*
 * Holds the views of one adapter_goods_image_detail layout, whose only required child is the
 * SubsamplingScaleImageView iv_img. Both inflate overloads end in bind, which either builds the
 * holder or throws an exception naming the missing id.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.view.picscan.SubsamplingScaleImageView;

public final class AdapterGoodsImageDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView ivImg;

  private AdapterGoodsImageDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull SubsamplingScaleImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGoodsImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build LayoutParams from the root's layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGoodsImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can supply LayoutParams. Attaching is done by
    // hand, so a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_goods_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGoodsImageDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      SubsamplingScaleImageView ivImg = rootView.findViewById(R.id.iv_img);
      if (ivImg == null) {
        id = R.id.iv_img;
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new AdapterGoodsImageDetailBinding((RelativeLayout) rootView, ivImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
