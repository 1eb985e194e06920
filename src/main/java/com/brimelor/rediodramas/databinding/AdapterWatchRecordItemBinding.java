/*
 * Inflates the adapter_watch_record_item layout and binds its ConstraintLayout root, two images, a
 * RelativeLayout count area and seven text views to typed fields. inflate builds the view tree and
 * passes the root to bind. bind looks up the ten children in a fixed order and builds an instance
 * only when every lookup succeeds. A missing child stops binding at once with an exception
 * carrying the resource name of the id that failed, so partly bound instances never exist.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodrama.lib.view.CustomRoundAngleImageView;
import com.brimelor.rediodramas.R;

/**
 * The fields mirror the ten ids looked up in bind; adding a view to the layout means adding a
 * field, a constructor parameter and a lookup here in step.
 */
public final class AdapterWatchRecordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDecorate;

  @NonNull
  public final CustomRoundAngleImageView ivImg;

  @NonNull
  public final RelativeLayout rlCount;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvLoveCount;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvRadioDramaName;

  @NonNull
  public final TextView tvUpdate;

  private AdapterWatchRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDecorate, @NonNull CustomRoundAngleImageView ivImg,
      @NonNull RelativeLayout rlCount, @NonNull TextView tvClear, @NonNull TextView tvContent,
      @NonNull TextView tvCreateTime, @NonNull TextView tvLoveCount,
      @NonNull TextView tvPlayCount, @NonNull TextView tvRadioDramaName,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.ivDecorate = ivDecorate;
    this.ivImg = ivImg;
    this.rlCount = rlCount;
    this.tvClear = tvClear;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvLoveCount = tvLoveCount;
    this.tvPlayCount = tvPlayCount;
    this.tvRadioDramaName = tvRadioDramaName;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWatchRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is inflated on its own without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWatchRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to resolve layout params during inflation; attaching
    // happens separately through addView, which would fail on a null parent if attachToParent were
    // true.
    View root = inflater.inflate(R.layout.adapter_watch_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWatchRecordItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break exits this block to the error code after it; only the return inside the block
    // produces an instance.
    missingId: {
      // The order of lookups decides which id is reported when several are missing: the earliest
      // one in this sequence wins.
      id = R.id.iv_decorate;
      ImageView ivDecorate = rootView.findViewById(id);
      if (ivDecorate == null) {
        break missingId;
      }

      id = R.id.iv_img;
      CustomRoundAngleImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rl_count;
      RelativeLayout rlCount = rootView.findViewById(id);
      if (rlCount == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_love_count;
      TextView tvLoveCount = rootView.findViewById(id);
      if (tvLoveCount == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = rootView.findViewById(id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_radio_drama_name;
      TextView tvRadioDramaName = rootView.findViewById(id);
      if (tvRadioDramaName == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Succeeds only if the top-level view is a ConstraintLayout; otherwise the cast throws
      // ClassCastException even though every child was found.
      return new AdapterWatchRecordItemBinding((ConstraintLayout) rootView, ivDecorate, ivImg,
          rlCount, tvClear, tvContent, tvCreateTime, tvLoveCount, tvPlayCount, tvRadioDramaName,
          tvUpdate);
    }
    // id keeps the value of the failed lookup, for example R.id.tv_play_count when that view is
    // absent, and getResourceName converts it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
