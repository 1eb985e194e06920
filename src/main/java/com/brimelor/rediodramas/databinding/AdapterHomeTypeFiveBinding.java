/*
 * Holds the decorate image, rounded image and title of one adapter_home_type_five layout, which
 * has a ConstraintLayout root. Both inflate overloads end in bind, which finds the three children
 * in order and either builds the holder or throws an exception naming the first absent id.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodrama.lib.view.CustomRoundAngleImageView;
import com.brimelor.rediodramas.R;

public final class AdapterHomeTypeFiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDecorate;

  @NonNull
  public final CustomRoundAngleImageView ivImg;

  @NonNull
  public final TextView tvTitle;

  private AdapterHomeTypeFiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDecorate, @NonNull CustomRoundAngleImageView ivImg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDecorate = ivDecorate;
    this.ivImg = ivImg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeTypeFiveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeTypeFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply LayoutParams. Attaching is done by hand, so a true flag
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_home_type_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeTypeFiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. A layout missing both iv_decorate
      // and tv_title therefore reports only iv_decorate.
      ImageView ivDecorate = rootView.findViewById(R.id.iv_decorate);
      if (ivDecorate == null) {
        id = R.id.iv_decorate;
        break missingId;
      }

      CustomRoundAngleImageView ivImg = rootView.findViewById(R.id.iv_img);
      if (ivImg == null) {
        id = R.id.iv_img;
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new AdapterHomeTypeFiveBinding((ConstraintLayout) rootView, ivDecorate, ivImg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the full resource name, and the exception thrown is
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
