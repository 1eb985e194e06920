/*
 * Wraps the adapter_order_list_goods_item layout, whose root is a ConstraintLayout, and exposes no
 * child views. inflate builds the layout and hands it to bind, which only checks and casts the
 * root.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;

import java.util.Objects;

public final class AdapterOrderListGoodsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AdapterOrderListGoodsItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderListGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderListGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_order_list_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderListGoodsItemBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView". A root that is not a
    // ConstraintLayout fails the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new AdapterOrderListGoodsItemBinding((ConstraintLayout) rootView);
  }
}
