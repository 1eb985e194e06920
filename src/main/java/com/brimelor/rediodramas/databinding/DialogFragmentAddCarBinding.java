/*
 * Inflates the dialog_fragment_add_car layout and exposes its LinearLayout root, a
 * NumberAddSubView, a rounded image and three text views as typed fields. Both inflate overloads
 * end in bind, which looks up five children by id and reuses the root as llContent. bind returns a
 * fully populated, immutable instance, or throws with the resource name of the first id that was
 * not found.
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
import com.brimelor.rediodramas.view.NumberAddSubView;

/**
 * Instances can only come from bind because the constructor is private; all fields are final and
 * non-null afterwards.
 */
public final class DialogFragmentAddCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberAddSubView addSub;

  @NonNull
  public final CustomRoundAngleImageView ivImg;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvAddCar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private DialogFragmentAddCarBinding(@NonNull LinearLayout rootView,
      @NonNull NumberAddSubView addSub, @NonNull CustomRoundAngleImageView ivImg,
      @NonNull LinearLayout llContent, @NonNull TextView tvAddCar, @NonNull TextView tvName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.addSub = addSub;
    this.ivImg = ivImg;
    this.llContent = llContent;
    this.tvAddCar = tvAddCar;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAddCarBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the dialog content is inflated without container layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAddCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens through addView,
    // so a true flag with a null parent fails at that call.
    View root = inflater.inflate(R.layout.dialog_fragment_add_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAddCarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so add_sub is reported first even if later views are also
      // missing.
      id = R.id.add_sub;
      NumberAddSubView addSub = rootView.findViewById(id);
      if (addSub == null) {
        break missingId;
      }

      id = R.id.iv_img;
      CustomRoundAngleImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // llContent is the root view, not a child, so there is no id to record and no lookup that
      // can fail here; a root of another type throws ClassCastException at this cast instead.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_add_car;
      TextView tvAddCar = rootView.findViewById(id);
      if (tvAddCar == null) {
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

      // The root and llContent point to the same LinearLayout.
      return new DialogFragmentAddCarBinding((LinearLayout) rootView, addSub, ivImg, llContent,
          tvAddCar, tvName, tvPrice);
    }
    // Every break follows an id assignment, so id names the failed view; for example, a null
    // tv_price gives the resource name of R.id.tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
