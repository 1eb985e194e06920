/*
 * Connects the activity_submit_order layout to typed references for its root LinearLayout and 18
 * child views. Callers either inflate the layout through one of the inflate overloads, which both
 * end in bind, or pass a tree inflated elsewhere straight to bind. bind looks up each child by id
 * in a fixed order and calls the private constructor only when every lookup succeeded, so every
 * public field of a returned instance is non-null. The first child not found ends the lookup with
 * a NullPointerException that names its resource.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodrama.lib.view.TitleBar;
import com.brimelor.rediodramas.R;

public final class ActivitySubmitOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlExpressFee;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChooseAddress;

  @NonNull
  public final TextView tvDetailAddress;

  @NonNull
  public final TextView tvExpressFee;

  @NonNull
  public final TextView tvExpressFeeDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSubmitOrder;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so bind is the only way to build an instance; it stores the references as given and
   * runs no checks of its own.
   */
  private ActivitySubmitOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAddress, @NonNull ImageView ivAddress,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlAddress,
      @NonNull RelativeLayout rlExpressFee, @NonNull RecyclerView rvList,
      @NonNull TitleBar titleBar, @NonNull TextView tvAddress, @NonNull TextView tvChooseAddress,
      @NonNull TextView tvDetailAddress, @NonNull TextView tvExpressFee,
      @NonNull TextView tvExpressFeeDes, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvSubmitOrder, @NonNull TextView tvSubtotal, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.ivAddress = ivAddress;
    this.ivArrow = ivArrow;
    this.llBottom = llBottom;
    this.rlAddress = rlAddress;
    this.rlExpressFee = rlExpressFee;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
    this.tvChooseAddress = tvChooseAddress;
    this.tvDetailAddress = tvDetailAddress;
    this.tvExpressFee = tvExpressFee;
    this.tvExpressFeeDes = tvExpressFeeDes;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSubmitOrder = tvSubmitOrder;
    this.tvSubtotal = tvSubtotal;
    this.tvTotal = tvTotal;
  }

  /**
   * Returns the outermost view of the layout, the one a host attaches as its content; every child
   * field lies inside it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is left to the next step because inflate with attachToRoot true returns the parent, and bind
    // needs this layout's own root.
    View root = inflater.inflate(R.layout.activity_submit_order, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The id is recorded before each lookup, so a break leaves it naming the absent view. Order
      // only affects reporting: if cl_address and tv_total were both missing, the message names
      // cl_address because it is checked first.
      id = R.id.cl_address;
      // findViewById searches rootView and its whole subtree, and the result is cast to the
      // declared type. A view with this id but of another class fails with ClassCastException
      // instead of producing the missing-view message.
      ConstraintLayout clAddress = rootView.findViewById(id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = rootView.findViewById(id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = rootView.findViewById(id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rl_express_fee;
      RelativeLayout rlExpressFee = rootView.findViewById(id);
      if (rlExpressFee == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_choose_address;
      TextView tvChooseAddress = rootView.findViewById(id);
      if (tvChooseAddress == null) {
        break missingId;
      }

      id = R.id.tv_detail_address;
      TextView tvDetailAddress = rootView.findViewById(id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_express_fee;
      TextView tvExpressFee = rootView.findViewById(id);
      if (tvExpressFee == null) {
        break missingId;
      }

      id = R.id.tv_express_fee_des;
      TextView tvExpressFeeDes = rootView.findViewById(id);
      if (tvExpressFeeDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_submit_order;
      TextView tvSubmitOrder = rootView.findViewById(id);
      if (tvSubmitOrder == null) {
        break missingId;
      }

      id = R.id.tv_subtotal;
      TextView tvSubtotal = rootView.findViewById(id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // even after all child lookups succeeded.
      return new ActivitySubmitOrderBinding((LinearLayout) rootView, clAddress, ivAddress, ivArrow,
          llBottom, rlAddress, rlExpressFee, rvList, titleBar, tvAddress, tvChooseAddress,
          tvDetailAddress, tvExpressFee, tvExpressFeeDes, tvName, tvPhone, tvSubmitOrder,
          tvSubtotal, tvTotal);
    }
    // Turns the numeric id into its resource name, of the form package:id/tv_total, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown before the constructor runs, so no partly filled binding ever
    // exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
