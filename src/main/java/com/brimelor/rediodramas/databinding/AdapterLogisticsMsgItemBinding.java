/*
 * Gives typed access to the children of the adapter_logistics_msg_item layout, whose root is a
 * LinearLayout. inflate creates the root without attaching it, adds it to the parent on request
 * and passes it to bind. bind checks three children by ID, reuses the root itself for llRoot, and
 * fails with a NullPointerException naming the first missing child.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodrama.lib.view.CustomRoundAngleImageView;
import com.brimelor.rediodramas.R;

public final class AdapterLogisticsMsgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRoundAngleImageView ivImg;

  /**
   * Refers to the same object as rootView: bind fills it by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvGoodsTitle;

  private AdapterLogisticsMsgItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRoundAngleImageView ivImg, @NonNull LinearLayout llRoot,
      @NonNull TextView tvCreateTime, @NonNull TextView tvGoodsTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llRoot = llRoot;
    this.tvCreateTime = tvCreateTime;
    this.tvGoodsTitle = tvGoodsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLogisticsMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLogisticsMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_logistics_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLogisticsMsgItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_img;
      CustomRoundAngleImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself serves as llRoot, and id stays at
      // iv_img, which has already been found; a root that is not a LinearLayout throws
      // ClassCastException before the later checks.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = rootView.findViewById(id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      return new AdapterLogisticsMsgItemBinding((LinearLayout) rootView, ivImg, llRoot,
          tvCreateTime, tvGoodsTitle);
    }
    // id names the lookup that failed; for example a missing tv_goods_title, with the earlier
    // children present, gives a message ending in that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
