/*
 * Binds the views of the adapter_home_type_two layout to typed fields so callers reach them
 * without their own lookups. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or passes an already inflated view straight to bind. bind
 * looks up fourteen child views by resource ID under a RelativeLayout root and builds a holder
 * whose fields are all final and set once in the private constructor. A missing child stops
 * construction with a NullPointerException naming that ID, so a holder never carries a null field.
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
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodrama.lib.view.CustomRoundAngleImageView;
import com.brimelor.rediodramas.R;

public final class AdapterHomeTypeTwoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; bind casts the view it is given to
   * RelativeLayout, so a root of another type fails with a ClassCastException once every child
   * lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomRoundAngleImageView ivFirst;

  @NonNull
  public final ImageView ivFirst2;

  @NonNull
  public final CustomRoundAngleImageView ivImg;

  @NonNull
  public final CustomRoundAngleImageView ivSecond;

  @NonNull
  public final ImageView ivSecond2;

  @NonNull
  public final CustomRoundAngleImageView ivThird;

  @NonNull
  public final ImageView ivThird2;

  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final RelativeLayout rlSecond;

  @NonNull
  public final RelativeLayout rlThird;

  @NonNull
  public final TextView tvFirstTitle;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvThirdTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor itself stores the references without further checks.
   */
  private AdapterHomeTypeTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRoundAngleImageView ivFirst, @NonNull ImageView ivFirst2,
      @NonNull CustomRoundAngleImageView ivImg, @NonNull CustomRoundAngleImageView ivSecond,
      @NonNull ImageView ivSecond2, @NonNull CustomRoundAngleImageView ivThird,
      @NonNull ImageView ivThird2, @NonNull RelativeLayout rlFirst, @NonNull RelativeLayout rlSecond,
      @NonNull RelativeLayout rlThird, @NonNull TextView tvFirstTitle,
      @NonNull TextView tvSecondTitle, @NonNull TextView tvThirdTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFirst = ivFirst;
    this.ivFirst2 = ivFirst2;
    this.ivImg = ivImg;
    this.ivSecond = ivSecond;
    this.ivSecond2 = ivSecond2;
    this.ivThird = ivThird;
    this.ivThird2 = ivThird2;
    this.rlFirst = rlFirst;
    this.rlSecond = rlSecond;
    this.rlThird = rlThird;
    this.tvFirstTitle = tvFirstTitle;
    this.tvSecondTitle = tvSecondTitle;
    this.tvThirdTitle = tvThirdTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is not attached anywhere.
   */
  @NonNull
  public static AdapterHomeTypeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attachToParent is true: the parent only supplies the
    // root's layout params, and attaching is done by the addView below, so bind receives the
    // layout's own root rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.adapter_home_type_two, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeTypeTwoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each lookup that returns null breaks out to the error path below, and id
    // always holds the ID of the lookup just tried, so the message names the first missing view;
    // for example, if iv_first and iv_first2 resolve but iv_img does not, id is R.id.iv_img at the
    // break and no later ID is searched.
    missingId: {
      id = R.id.iv_first;
      // findViewById searches the root and its descendants, and its generic result is cast to the
      // declared type, so a view with this ID but another class throws ClassCastException here
      // instead of reaching the null check.
      CustomRoundAngleImageView ivFirst = rootView.findViewById(id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_first2;
      ImageView ivFirst2 = rootView.findViewById(id);
      if (ivFirst2 == null) {
        break missingId;
      }

      id = R.id.iv_img;
      CustomRoundAngleImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_second;
      CustomRoundAngleImageView ivSecond = rootView.findViewById(id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.iv_second2;
      ImageView ivSecond2 = rootView.findViewById(id);
      if (ivSecond2 == null) {
        break missingId;
      }

      id = R.id.iv_third;
      CustomRoundAngleImageView ivThird = rootView.findViewById(id);
      if (ivThird == null) {
        break missingId;
      }

      id = R.id.iv_third2;
      ImageView ivThird2 = rootView.findViewById(id);
      if (ivThird2 == null) {
        break missingId;
      }

      id = R.id.rl_first;
      RelativeLayout rlFirst = rootView.findViewById(id);
      if (rlFirst == null) {
        break missingId;
      }

      id = R.id.rl_second;
      RelativeLayout rlSecond = rootView.findViewById(id);
      if (rlSecond == null) {
        break missingId;
      }

      id = R.id.rl_third;
      RelativeLayout rlThird = rootView.findViewById(id);
      if (rlThird == null) {
        break missingId;
      }

      id = R.id.tv_first_title;
      TextView tvFirstTitle = rootView.findViewById(id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = rootView.findViewById(id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_third_title;
      TextView tvThirdTitle = rootView.findViewById(id);
      if (tvThirdTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; only now is the root itself cast to
      // RelativeLayout.
      return new AdapterHomeTypeTwoBinding((RelativeLayout) rootView, ivFirst, ivFirst2, ivImg,
          ivSecond, ivSecond2, ivThird, ivThird2, rlFirst, rlSecond, rlThird, tvFirstTitle,
          tvSecondTitle, tvThirdTitle, tvTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message;
    // this path always throws, so bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
