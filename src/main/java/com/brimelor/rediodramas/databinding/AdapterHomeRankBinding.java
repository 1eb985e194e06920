/*
 * Holds the six required child views of one adapter_home_rank layout, which has a ConstraintLayout
 * root. Both inflate overloads end in bind, which looks the children up in field order and either
 * builds the holder or throws on the first absent id. The fields are final and the constructor is
 * private, so each instance comes from bind and never changes its views.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodrama.lib.view.CustomRoundAngleImageView;
import com.brimelor.rediodramas.R;

public final class AdapterHomeRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDecorate;

  @NonNull
  public final CustomRoundAngleImageView ivImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  private AdapterHomeRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDecorate, @NonNull CustomRoundAngleImageView ivImg,
      @NonNull TextView tvContent, @NonNull TextView tvRank, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.ivDecorate = ivDecorate;
    this.ivImg = ivImg;
    this.tvContent = tvContent;
    this.tvRank = tvRank;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and is done by hand below, so bind always gets the inflated
    // root. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_home_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeRankBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findViewById also matches the root itself. Each result is cast to the field's type, so a
      // view with the right id but a different class throws ClassCastException.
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

      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        id = R.id.tv_content;
        break missingId;
      }

      TextView tvRank = rootView.findViewById(R.id.tv_rank);
      if (tvRank == null) {
        id = R.id.tv_rank;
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

      return new AdapterHomeRankBinding((ConstraintLayout) rootView, ivDecorate, ivImg, tvContent,
          tvRank, tvTitle, tvUpdate);
    }
    // Only the first missing id is reported. If tv_content and tv_rank are both absent, the
    // lookups stop at tv_content and the message names only that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
