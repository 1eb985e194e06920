/*
 * Inflates the adapter_time_table_item layout and keeps typed references to its ConstraintLayout
 * root, two image views and three text views. Both inflate overloads end in bind, which finds each
 * child by id under the root. bind either returns an instance with every field filled or throws an
 * exception naming the first id it could not find, so callers can use the fields without null
 * checks.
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

/**
 * The constructor is private, so instances come only from bind; each field is assigned once and
 * never changes.
 */
public final class AdapterTimeTableItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDecorate;

  @NonNull
  public final CustomRoundAngleImageView ivImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  private AdapterTimeTableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDecorate, @NonNull CustomRoundAngleImageView ivImg,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.ivDecorate = ivDecorate;
    this.ivImg = ivImg;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTimeTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTimeTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching the view;
    // addView attaches it only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_time_table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTimeTableItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_decorate;
      ImageView ivDecorate = rootView.findViewById(id);
      if (ivDecorate == null) {
        break missingId;
      }

      id = R.id.iv_img;
      CustomRoundAngleImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout; any other root
      // type fails here with ClassCastException.
      return new AdapterTimeTableItemBinding((ConstraintLayout) rootView, ivDecorate, ivImg,
          tvContent, tvTitle, tvUpdate);
    }
    // Reached only through a break, when id still holds the lookup that returned null;
    // getResourceName turns that integer into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
