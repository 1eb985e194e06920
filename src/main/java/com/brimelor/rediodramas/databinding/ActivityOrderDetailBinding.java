/*
 * Turns the activity_order_detail layout into one object holding typed references to its twenty
 * required child views. inflate builds the view tree and hands its root to bind. bind looks up
 * each id in a fixed order. It throws on the first id it cannot find, naming that id, and
 * otherwise passes every view to the private constructor. Callers then read views from the public
 * final fields instead of searching again, and getRoot returns the top LinearLayout.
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

/**
 * Each public field is filled only from a successful lookup in bind, so the set of fields and the
 * ids bind checks must stay in step.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the incoming view to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivEditAddress;

  @NonNull
  public final ImageView ivPay;

  @NonNull
  public final LinearLayout llPayState;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChooseAddress;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDetailAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOperator1;

  @NonNull
  public final TextView tvOperator2;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvViewLogistics;

  /**
   * Private, so the only way to get an instance is bind, which passes in views already found under
   * the same root.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAddress, @NonNull ImageView ivAddress,
      @NonNull ImageView ivEditAddress, @NonNull ImageView ivPay,
      @NonNull LinearLayout llPayState, @NonNull RelativeLayout rlAddress,
      @NonNull RecyclerView rvList, @NonNull TitleBar titleBar, @NonNull TextView tvAddress,
      @NonNull TextView tvChooseAddress, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDetailAddress, @NonNull TextView tvName, @NonNull TextView tvOperator1,
      @NonNull TextView tvOperator2, @NonNull TextView tvOrderNo, @NonNull TextView tvPhone,
      @NonNull TextView tvStatus, @NonNull TextView tvSubtotal, @NonNull TextView tvViewLogistics) {
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.ivAddress = ivAddress;
    this.ivEditAddress = ivEditAddress;
    this.ivPay = ivPay;
    this.llPayState = llPayState;
    this.rlAddress = rlAddress;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
    this.tvChooseAddress = tvChooseAddress;
    this.tvCreateTime = tvCreateTime;
    this.tvDetailAddress = tvDetailAddress;
    this.tvName = tvName;
    this.tvOperator1 = tvOperator1;
    this.tvOperator2 = tvOperator2;
    this.tvOrderNo = tvOrderNo;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
    this.tvSubtotal = tvSubtotal;
    this.tvViewLogistics = tvViewLogistics;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root gets layout params that fit it.
   * LayoutInflater returns the parent rather than the new view when asked to attach, and bind
   * needs the layout's own root, so attaching is done here by addView instead. When attachToParent
   * is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // The root is added to the parent before bind runs, so it is already attached if bind then
    // throws for a missing child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants, so a view's nesting depth doesn't
   * matter, only whether it is present. Ids are checked in field order and only the first missing
   * one is reported. For example, if cl_address and iv_address are found but iv_edit_address is
   * not, id holds R.id.iv_edit_address at the break and the message names it, even if later views
   * are missing too.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported by name.
    int id;
    missingId: {
      id = R.id.cl_address;
      ConstraintLayout clAddress = rootView.findViewById(id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = rootView.findViewById(id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_edit_address;
      ImageView ivEditAddress = rootView.findViewById(id);
      if (ivEditAddress == null) {
        break missingId;
      }

      id = R.id.iv_pay;
      ImageView ivPay = rootView.findViewById(id);
      if (ivPay == null) {
        break missingId;
      }

      id = R.id.ll_pay_state;
      LinearLayout llPayState = rootView.findViewById(id);
      if (llPayState == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = rootView.findViewById(id);
      if (rlAddress == null) {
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

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_detail_address;
      TextView tvDetailAddress = rootView.findViewById(id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_operator1;
      TextView tvOperator1 = rootView.findViewById(id);
      if (tvOperator1 == null) {
        break missingId;
      }

      id = R.id.tv_operator2;
      TextView tvOperator2 = rootView.findViewById(id);
      if (tvOperator2 == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_subtotal;
      TextView tvSubtotal = rootView.findViewById(id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tv_view_logistics;
      TextView tvViewLogistics = rootView.findViewById(id);
      if (tvViewLogistics == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if the
      // view passed in is not a LinearLayout.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, clAddress, ivAddress,
          ivEditAddress, ivPay, llPayState, rlAddress, rvList, titleBar, tvAddress, tvChooseAddress,
          tvCreateTime, tvDetailAddress, tvName, tvOperator1, tvOperator2, tvOrderNo, tvPhone,
          tvStatus, tvSubtotal, tvViewLogistics);
    }
    // Reached only through a break, so id holds the failed lookup; getResourceName gives the full
    // package:type/entry form of that id rather than just the entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
