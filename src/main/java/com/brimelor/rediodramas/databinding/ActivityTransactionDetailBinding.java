/*
 * Connects the activity_transaction_detail layout to its root LinearLayout and 13 children, among
 * them a CustomRoundAngleImageView, a ConstraintLayout and a plain View. inflate builds the tree
 * from the layout resource and hands it to bind. bind looks up each child by id and stops at the
 * first one absent, reporting it in a NullPointerException. Otherwise it fills a binding whose
 * fields are all non-null.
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

import com.brimelor.rediodrama.lib.view.CustomRoundAngleImageView;
import com.brimelor.rediodrama.lib.view.TitleBar;
import com.brimelor.rediodramas.R;

public final class ActivityTransactionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CustomRoundAngleImageView ivImg;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvTradeType;

  /**
   * Declared as plain View, so a widget of any class under the view_line id satisfies the lookup;
   * the other fields need their declared class or a subclass.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which passes references already checked as
   * non-null.
   */
  private ActivityTransactionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRight, @NonNull ImageView ivIcon,
      @NonNull CustomRoundAngleImageView ivImg, @NonNull TitleBar titleBar,
      @NonNull TextView tvCount, @NonNull TextView tvCreateTime, @NonNull TextView tvCustomer,
      @NonNull TextView tvName, @NonNull TextView tvOrderNo, @NonNull TextView tvPrice,
      @NonNull TextView tvSubtotal, @NonNull TextView tvTradeType, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clRight = clRight;
    this.ivIcon = ivIcon;
    this.ivImg = ivImg;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
    this.tvCreateTime = tvCreateTime;
    this.tvCustomer = tvCustomer;
    this.tvName = tvName;
    this.tvOrderNo = tvOrderNo;
    this.tvPrice = tvPrice;
    this.tvSubtotal = tvSubtotal;
    this.tvTradeType = tvTradeType;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView below does the attaching, so bind
    // works on the inflated root and not on the parent.
    View root = inflater.inflate(R.layout.activity_transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_right;
      ConstraintLayout clRight = rootView.findViewById(id);
      if (clRight == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_img;
      // Needs a CustomRoundAngleImageView or a subclass under iv_img. An ordinary ImageView with
      // that id would be found, but it would fail the cast with ClassCastException instead of
      // producing the missing-view message.
      CustomRoundAngleImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = rootView.findViewById(id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_subtotal;
      TextView tvSubtotal = rootView.findViewById(id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tv_trade_type;
      TextView tvTradeType = rootView.findViewById(id);
      if (tvTradeType == null) {
        break missingId;
      }

      // Checked last, so it is reported only when all twelve earlier children were present.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root class fails this cast after
      // every child lookup has passed.
      return new ActivityTransactionDetailBinding((LinearLayout) rootView, clRight, ivIcon, ivImg,
          titleBar, tvCount, tvCreateTime, tvCustomer, tvName, tvOrderNo, tvPrice, tvSubtotal,
          tvTradeType, viewLine);
    }
    // Converts the id of the first absent child into its resource name for the exception text, for
    // example id/tv_order_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
