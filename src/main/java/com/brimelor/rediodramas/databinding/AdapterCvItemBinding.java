/*
 * Gives typed access to the head image and four text views of the adapter_cv_item layout, whose
 * root is a ConstraintLayout. The inflate overloads inflate the layout without attaching it,
 * optionally add it to the parent, then call bind. bind checks the five ids in a fixed order and
 * either returns a fully populated binding or throws naming the first id it could not find.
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

import com.brimelor.rediodramas.R;

/**
 * Instances are immutable: every field is final and set once in the private constructor.
 */
public final class AdapterCvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvAttentionCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvWorksCount;

  private AdapterCvItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView tvAttentionCount, @NonNull TextView tvName, @NonNull TextView tvSign,
      @NonNull TextView tvWorksCount) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvAttentionCount = tvAttentionCount;
    this.tvName = tvName;
    this.tvSign = tvSign;
    this.tvWorksCount = tvWorksCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than parent;
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.adapter_cv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCvItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup searches the root and all its descendants, and the inferred view type is cast
      // on assignment, so a view with this id but of another class throws ClassCastException.
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_attention_count;
      TextView tvAttentionCount = rootView.findViewById(id);
      if (tvAttentionCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_works_count;
      TextView tvWorksCount = rootView.findViewById(id);
      if (tvWorksCount == null) {
        break missingId;
      }

      // The root is cast without a check; any root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new AdapterCvItemBinding((ConstraintLayout) rootView, ivHead, tvAttentionCount,
          tvName, tvSign, tvWorksCount);
    }
    // Reports only the first failure in lookup order; if both tv_name and tv_sign are absent, the
    // message names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
