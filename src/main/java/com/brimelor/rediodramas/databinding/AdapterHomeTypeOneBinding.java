/*
 * Holds the nine views of one adapter_home_type_one layout: the root, decorate and rounded images,
 * a count container, and five text views. Both inflate overloads end in bind, which looks up the
 * eight children in field order and either builds the holder or throws on the first absent id. The
 * fields are final and set only by the private constructor, so every instance comes from bind with
 * all its views non-null.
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

public final class AdapterHomeTypeOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDecorate;

  @NonNull
  public final CustomRoundAngleImageView ivImg;

  @NonNull
  public final RelativeLayout rlCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLoveCount;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  private AdapterHomeTypeOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDecorate, @NonNull CustomRoundAngleImageView ivImg,
      @NonNull RelativeLayout rlCount, @NonNull TextView tvContent, @NonNull TextView tvLoveCount,
      @NonNull TextView tvPlayCount, @NonNull TextView tvTitle, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.ivDecorate = ivDecorate;
    this.ivImg = ivImg;
    this.rlCount = rlCount;
    this.tvContent = tvContent;
    this.tvLoveCount = tvLoveCount;
    this.tvPlayCount = tvPlayCount;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeTypeOneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeTypeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply LayoutParams. Attaching is done by hand, so a true flag
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_home_type_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeTypeOneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first null, so later ids are not checked once one is missing.
      ImageView ivDecorate = rootView.findViewById(R.id.iv_decorate);
      if (ivDecorate == null) {
        id = R.id.iv_decorate;
        break missingId;
      }

      CustomRoundAngleImageView ivImg = rootView.findViewById(R.id.iv_img);
      if (ivImg == null) {
        id = R.id.iv_img;
        break missingId;
      }

      // rlCount is looked up on its own. findViewById searches the whole subtree, so nesting under
      // rl_count does not affect whether the count text views are found.
      RelativeLayout rlCount = rootView.findViewById(R.id.rl_count);
      if (rlCount == null) {
        id = R.id.rl_count;
        break missingId;
      }

      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        id = R.id.tv_content;
        break missingId;
      }

      TextView tvLoveCount = rootView.findViewById(R.id.tv_love_count);
      if (tvLoveCount == null) {
        id = R.id.tv_love_count;
        break missingId;
      }

      TextView tvPlayCount = rootView.findViewById(R.id.tv_play_count);
      if (tvPlayCount == null) {
        id = R.id.tv_play_count;
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      TextView tvUpdate = rootView.findViewById(R.id.tv_update);
      if (tvUpdate == null) {
        id = R.id.tv_update;
        break missingId;
      }

      // All eight lookups have succeeded to reach this line. The root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new AdapterHomeTypeOneBinding((ConstraintLayout) rootView, ivDecorate, ivImg, rlCount,
          tvContent, tvLoveCount, tvPlayCount, tvTitle, tvUpdate);
    }
    // If tv_update alone is absent, the seven earlier lookups pass, id becomes tv_update, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
