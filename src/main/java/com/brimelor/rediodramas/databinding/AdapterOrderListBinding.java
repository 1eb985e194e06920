/*
 * Wraps the adapter_order_list layout, a LinearLayout holding a nested RecyclerView and four text
 * views, and exposes each as a final field. Callers get an instance from inflate, which inflates
 * the layout and hands the root to bind, or call bind on a view already inflated from this layout.
 * bind resolves every child once by ID, so later code reads fields instead of repeating lookups.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;

public final class AdapterOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvListItem;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubtotal;

  private AdapterOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvListItem, @NonNull TextView tvCreateTime,
      @NonNull TextView tvOrderNo, @NonNull TextView tvStatus, @NonNull TextView tvSubtotal) {
    this.rootView = rootView;
    this.rvListItem = rvListItem;
    this.tvCreateTime = tvCreateTime;
    this.tvOrderNo = tvOrderNo;
    this.tvStatus = tvStatus;
    this.tvSubtotal = tvSubtotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it while leaving the view
    // unattached. Attaching happens afterwards through addView, so attachToParent true with a null
    // parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.adapter_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found. For example, if tv_order_no is absent, id holds R.id.tv_order_no when control
    // reaches the throw.
    missingId: {
      id = R.id.rv_list_item;
      RecyclerView rvListItem = (RecyclerView) rootView.findViewById(id);
      if (rvListItem == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = (TextView) rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = (TextView) rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_subtotal;
      TextView tvSubtotal = (TextView) rootView.findViewById(id);
      if (tvSubtotal == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new AdapterOrderListBinding((LinearLayout) rootView, rvListItem, tvCreateTime,
          tvOrderNo, tvStatus, tvSubtotal);
    }
    // getResourceName turns the integer ID into its full resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
