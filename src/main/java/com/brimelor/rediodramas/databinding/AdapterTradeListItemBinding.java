/*
 * Inflates the adapter_trade_list_item layout and holds typed references to its RelativeLayout
 * root, one icon, two LinearLayout rows and five text views. Every path to an instance goes
 * through bind, which looks up all eight children under the root. bind returns only when all eight
 * are present; otherwise it throws and names the missing id. The resulting object is immutable,
 * and getRoot hands back the same top-level view the fields were found under.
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
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;

/**
 * Each public field is final and non-null once bind succeeds, so a holder can write to any of them
 * directly.
 */
public final class AdapterTradeListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final TextView tvBizType;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTotal;

  private AdapterTradeListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llRemark, @NonNull LinearLayout llTotal, @NonNull TextView tvBizType,
      @NonNull TextView tvCount, @NonNull TextView tvCreateTime, @NonNull TextView tvRemark,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llRemark = llRemark;
    this.llTotal = llTotal;
    this.tvBizType = tvBizType;
    this.tvCount = tvCount;
    this.tvCreateTime = tvCreateTime;
    this.tvRemark = tvRemark;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTradeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the view is built without container layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTradeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, and the optional addView below does the
    // attaching; this keeps both cases returning the root view itself rather than the parent.
    View root = inflater.inflate(R.layout.adapter_trade_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTradeListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor straight to the error
    // code below with a plain break.
    missingId: {
      // Lookups run in field order, so if both iv_icon and tv_total were missing, only iv_icon
      // would be reported.
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = rootView.findViewById(id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.tv_biz_type;
      TextView tvBizType = rootView.findViewById(id);
      if (tvBizType == null) {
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

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a layout with a different top-level
      // type throws ClassCastException instead of the missing-view error.
      return new AdapterTradeListItemBinding((RelativeLayout) rootView, ivIcon, llRemark, llTotal,
          tvBizType, tvCount, tvCreateTime, tvRemark, tvTotal);
    }
    // id is always definitely assigned here, because every break comes after an assignment. For
    // example, a null from tv_remark leaves id equal to R.id.tv_remark, and its resource name goes
    // into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
