/*
 * Binds the sign-in dialog layout to typed view references: inflate turns the layout resource into
 * a view tree, bind looks up each required child by ID and throws if one is absent, and the
 * private constructor only stores what bind found. getRoot returns the outermost ConstraintLayout,
 * which is the same object exposed as llContent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;

public final class DialogFragmentSignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTop;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so it and getRoot() return
   * the same view.
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDaysPrefix;

  private DialogFragmentSignInBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTop,
      @NonNull ConstraintLayout llContent, @NonNull RecyclerView rvList,
      @NonNull TextView tvDaysPrefix) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.llContent = llContent;
    this.rvList = rvList;
    this.tvDaysPrefix = tvDaysPrefix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it while false defers attaching;
    // when attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSignInBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the first missing view;
    // the order is iv_top, then rv_list, then tv_days_prefix.
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = (ImageView) rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      ConstraintLayout llContent = (ConstraintLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_days_prefix;
      TextView tvDaysPrefix = (TextView) rootView.findViewById(id);
      if (tvDaysPrefix == null) {
        break missingId;
      }

      return new DialogFragmentSignInBinding((ConstraintLayout) rootView, ivTop, llContent, rvList,
          tvDaysPrefix);
    }
    // getResourceName gives the full resource name, so a missing rv_list yields a message ending
    // in :id/rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
