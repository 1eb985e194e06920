/*
 * Binds adapter_pic_scan_page, a RelativeLayout page holding one SubsamplingScaleImageView.
 * inflate inflates the layout and hands it to bind, which requires that image view to be present.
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

public final class AdapterPicScanPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView imageView;

  private AdapterPicScanPageBinding(@NonNull RelativeLayout rootView,
      @NonNull SubsamplingScaleImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPicScanPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPicScanPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The page is attached by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_pic_scan_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPicScanPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      // The cast requires the view with ID imageView to be a SubsamplingScaleImageView. A null
      // result passes the cast unchanged and is handled by the check below.
      SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the child has
      // already been found.
      return new AdapterPicScanPageBinding((RelativeLayout) rootView, imageView);
    }
    // Reached only when the imageView lookup returned null, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
