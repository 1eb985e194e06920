/*
 * Holds the rounded image, drama name and introduction text of one adapter_home_type_three layout,
 * which has a ConstraintLayout root. Both inflate overloads end in bind, which resolves the three
 * children in order and either builds the holder or throws an exception naming the first absent
 * id.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodrama.lib.view.CustomRoundAngleImageView;
import com.brimelor.rediodramas.R;

public final class AdapterHomeTypeThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomRoundAngleImageView ivImg;

  @NonNull
  public final TextView tvDramaName;

  @NonNull
  public final TextView tvIntroduction;

  private AdapterHomeTypeThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRoundAngleImageView ivImg, @NonNull TextView tvDramaName,
      @NonNull TextView tvIntroduction) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvDramaName = tvDramaName;
    this.tvIntroduction = tvIntroduction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeTypeThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeTypeThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply LayoutParams. Attaching is done by hand, so a true flag
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_home_type_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeTypeThreeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      CustomRoundAngleImageView ivImg = rootView.findViewById(R.id.iv_img);
      if (ivImg == null) {
        id = R.id.iv_img;
        break missingId;
      }

      // Lookups stop at the first null, so a layout missing both tv_drama_name and tv_introduction
      // reports only tv_drama_name.
      TextView tvDramaName = rootView.findViewById(R.id.tv_drama_name);
      if (tvDramaName == null) {
        id = R.id.tv_drama_name;
        break missingId;
      }

      TextView tvIntroduction = rootView.findViewById(R.id.tv_introduction);
      if (tvIntroduction == null) {
        id = R.id.tv_introduction;
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new AdapterHomeTypeThreeBinding((ConstraintLayout) rootView, ivImg, tvDramaName,
          tvIntroduction);
    }
    // This line is reached only by a break, so id is set here. Its full resource name completes
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
