/*
 * Binds the sign-in grid item, a LinearLayout root with an icon image and score and sort text
 * views. bind checks iv_icon, tv_score and tv_sort in that order and takes the root itself as
 * rlRoot. It throws a NullPointerException naming the first ID it cannot find, so a layout without
 * one of these children fails at bind time.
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
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;

public final class AdapterSignInItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSort;

  private AdapterSignInItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout rlRoot, @NonNull TextView tvScore, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlRoot = rlRoot;
    this.tvScore = tvScore;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSignInItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSignInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, because attachToRoot is false. Attaching is done
    // next on request, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.adapter_sign_in_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSignInItemBinding bind(@NonNull View rootView) {
    int id;
    // Before each search id takes the ID being looked for. A break therefore carries the missing
    // child's ID down to the exception.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // rlRoot needs no lookup or null check: it is rootView itself, cast to LinearLayout, so it
      // and getRoot() return the same object.
      LinearLayout rlRoot = (LinearLayout) rootView;

      id = R.id.tv_score;
      TextView tvScore = (TextView) rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = (TextView) rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      // Both LinearLayout casts apply to the same root, so a root of any other type raises
      // ClassCastException rather than the missing-view error.
      return new AdapterSignInItemBinding((LinearLayout) rootView, ivIcon, rlRoot, tvScore, tvSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
