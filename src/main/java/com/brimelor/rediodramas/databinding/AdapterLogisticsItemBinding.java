/*
 * Holds typed references to the nine child views of the adapter_logistics_item layout, whose root
 * is a LinearLayout. inflate creates the root without attaching it, adds it to the parent on
 * request and then calls bind; bind can also be called on a view inflated elsewhere. bind resolves
 * each child by ID in declaration order and builds the holder only when every one exists,
 * otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodrama.lib.view.CustomRoundAngleImageView;
import com.brimelor.rediodramas.R;

public final class AdapterLogisticsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final CustomRoundAngleImageView ivImg;

  @NonNull
  public final TextView packgeName;

  @NonNull
  public final TextView packgeStatus;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvViewLogistics;

  /**
   * Typed as plain View, so any view class carrying the view_line ID passes the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private: only bind creates instances, after each reference has been checked non-null.
   */
  private AdapterLogisticsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRight, @NonNull CustomRoundAngleImageView ivImg,
      @NonNull TextView packgeName, @NonNull TextView packgeStatus, @NonNull TextView tvCount,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvViewLogistics,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clRight = clRight;
    this.ivImg = ivImg;
    this.packgeName = packgeName;
    this.packgeStatus = packgeStatus;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvViewLogistics = tvViewLogistics;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLogisticsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLogisticsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is left to the addView
    // below, so bind receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_logistics_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLogisticsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so on a break it still names the lookup that failed; if
    // cl_right, iv_img and packge_name resolve but packge_status does not, the message names
    // packge_status and the later IDs are never searched.
    missingId: {
      id = R.id.cl_right;
      // A view with this ID but another class fails with ClassCastException at this assignment,
      // not at the null check.
      ConstraintLayout clRight = rootView.findViewById(id);
      if (clRight == null) {
        break missingId;
      }

      id = R.id.iv_img;
      CustomRoundAngleImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.packge_name;
      TextView packgeName = rootView.findViewById(id);
      if (packgeName == null) {
        break missingId;
      }

      id = R.id.packge_status;
      TextView packgeStatus = rootView.findViewById(id);
      if (packgeStatus == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_view_logistics;
      TextView tvViewLogistics = rootView.findViewById(id);
      if (tvViewLogistics == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new AdapterLogisticsItemBinding((LinearLayout) rootView, clRight, ivImg, packgeName,
          packgeStatus, tvCount, tvName, tvPrice, tvViewLogistics, viewLine);
    }
    // Runs only after a break, so bind either returns a complete holder or throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
