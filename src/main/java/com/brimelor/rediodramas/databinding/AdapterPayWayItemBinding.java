/*
 * Binds adapter_pay_way_item, a RelativeLayout row with two image views, an inner rl_item
 * RelativeLayout and two text views. inflate builds the layout and delegates to bind. bind finds
 * the five children by ID in a fixed order and either returns a binding with all fields non-null
 * or throws naming the first ID not found.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;

public final class AdapterPayWayItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPayIcon;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Looked up with findViewById like the other children, not aliased to the root.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  private AdapterPayWayItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPayIcon,
      @NonNull ImageView ivSelect, @NonNull RelativeLayout rlItem, @NonNull TextView tvMsg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPayIcon = ivPayIcon;
    this.ivSelect = ivSelect;
    this.rlItem = rlItem;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPayWayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPayWayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is left to addView, which fails on a null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_pay_way_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPayWayItemBinding bind(@NonNull View rootView) {
    int id;
    // Order is iv_pay_icon, iv_select, rl_item, tv_msg, tv_title. For example, if both tv_msg and
    // tv_title are absent, the break at tv_msg comes first, so only tv_msg is reported.
    missingId: {
      id = R.id.iv_pay_icon;
      ImageView ivPayIcon = (ImageView) rootView.findViewById(id);
      if (ivPayIcon == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rl_item;
      // The cast assumes the view with ID rl_item is a RelativeLayout; a view of another type
      // throws ClassCastException. A null result passes the cast and is caught by the check below.
      RelativeLayout rlItem = (RelativeLayout) rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = (TextView) rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterPayWayItemBinding((RelativeLayout) rootView, ivPayIcon, ivSelect, rlItem,
          tvMsg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
