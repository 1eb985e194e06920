/*
 * Binds the studio list row, a ConstraintLayout root with an ImageView (ivHead) and name, intro,
 * attention-count and works-count text views. inflate builds the row from its layout and hands it
 * to bind. bind resolves the five children in alphabetical ID order, from iv_head to
 * tv_works_count. A missing child stops binding with a NullPointerException naming it; otherwise
 * the fields give direct access for filling the row.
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

public final class AdapterStudioItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvAttentionCount;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWorksCount;

  private AdapterStudioItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView tvAttentionCount, @NonNull TextView tvIntro, @NonNull TextView tvName,
      @NonNull TextView tvWorksCount) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvAttentionCount = tvAttentionCount;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvWorksCount = tvWorksCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because the inflater is told not to attach.
    // attachToParent true then adds the row by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_studio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStudioItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so when a check breaks out, id holds the ID of that
    // missing child, not a later one.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_attention_count;
      TextView tvAttentionCount = (TextView) rootView.findViewById(id);
      if (tvAttentionCount == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = (TextView) rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      // Example: if tv_name is absent but the three children before it exist, the break here
      // leaves id as R.id.tv_name, and tv_works_count is never looked up.
      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_works_count;
      TextView tvWorksCount = (TextView) rootView.findViewById(id);
      if (tvWorksCount == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a ConstraintLayout raises
      // ClassCastException here.
      return new AdapterStudioItemBinding((ConstraintLayout) rootView, ivHead, tvAttentionCount,
          tvIntro, tvName, tvWorksCount);
    }
    // getResourceName turns the stored int ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
