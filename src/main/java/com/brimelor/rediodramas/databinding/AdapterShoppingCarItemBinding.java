/*
 * Binds the shopping-cart row, a ConstraintLayout root. It holds a NumberAddSubView, a CheckBox,
 * an inner ConstraintLayout, a CustomRoundAngleImageView, delete, name and price text views, and a
 * plain View with ID view_line. Inflation funnels into bind, which looks up all eight children in
 * alphabetical ID order. The binding is built only when every one is found. Callers then reach
 * controls such as cbCheck and addSub through the public fields without repeated findViewById
 * calls.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodrama.lib.view.CustomRoundAngleImageView;
import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.view.NumberAddSubView;

public final class AdapterShoppingCarItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberAddSubView addSub;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final CustomRoundAngleImageView ivImg;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View viewLine;

  private AdapterShoppingCarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberAddSubView addSub, @NonNull CheckBox cbCheck,
      @NonNull ConstraintLayout clRight, @NonNull CustomRoundAngleImageView ivImg,
      @NonNull TextView tvDelete, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.addSub = addSub;
    this.cbCheck = cbCheck;
    this.clRight = clRight;
    this.ivImg = ivImg;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShoppingCarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShoppingCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches. Attaching happens
    // below by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_shopping_car_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShoppingCarItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id first, so after a break id names the child that failed.
    // Children are checked from add_sub to view_line, and only the first missing one is reported.
    missingId: {
      id = R.id.add_sub;
      NumberAddSubView addSub = (NumberAddSubView) rootView.findViewById(id);
      if (addSub == null) {
        break missingId;
      }

      id = R.id.cb_check;
      CheckBox cbCheck = (CheckBox) rootView.findViewById(id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.cl_right;
      // cl_right is a ConstraintLayout found inside the root, separate from the root
      // ConstraintLayout returned by getRoot.
      ConstraintLayout clRight = (ConstraintLayout) rootView.findViewById(id);
      if (clRight == null) {
        break missingId;
      }

      id = R.id.iv_img;
      CustomRoundAngleImageView ivImg = (CustomRoundAngleImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.view_line;
      // view_line is kept as a plain View, so no cast is needed and any widget type carrying that
      // ID is accepted.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new AdapterShoppingCarItemBinding((ConstraintLayout) rootView, addSub, cbCheck,
          clRight, ivImg, tvDelete, tvName, tvPrice, viewLine);
    }
    // Example: if tv_price is absent, the six lookups before it succeed, id holds R.id.tv_price,
    // and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
