/*
 * Gives typed access to the dot image, info container, two text views and a line view of the
 * adapter_express_item layout, whose root is a ConstraintLayout. The inflate overloads inflate the
 * layout, optionally attach it to a parent, and pass it to bind. bind looks up the five ids in
 * order and returns a binding only when all are found, throwing otherwise with the name of the
 * first missing id.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;

public final class AdapterExpressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so the layout may use any view class for view_line.
   */
  @NonNull
  public final View viewLine;

  private AdapterExpressItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDot,
      @NonNull LinearLayout llInfo, @NonNull TextView tvContext, @NonNull TextView tvTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.llInfo = llInfo;
    this.tvContext = tvContext;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterExpressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterExpressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent, which is the view bind
    // must search; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_express_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterExpressItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_dot;
      ImageView ivDot = rootView.findViewById(id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.ll_info;
      // The found view is cast to LinearLayout on assignment, so an ll_info of another class
      // throws ClassCastException.
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_context;
      TextView tvContext = rootView.findViewById(id);
      if (tvContext == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Since the target type is View, this lookup fails only when no view with the id exists,
      // never because of its class.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast without a check and must be a ConstraintLayout.
      return new AdapterExpressItemBinding((ConstraintLayout) rootView, ivDot, llInfo, tvContext,
          tvTime, viewLine);
    }
    // id holds the failed lookup's id: with iv_dot and ll_info present but tv_context absent, the
    // message names tv_context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
