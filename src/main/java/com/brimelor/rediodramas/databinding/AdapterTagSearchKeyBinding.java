/*
 * Binds the tag search-key row, a LinearLayout root with two text views, tvHot and tvSearchKey.
 * Inflation always goes through bind, which checks tv_hot before tv_search_key. Only a complete
 * row produces a binding; any missing view raises a NullPointerException carrying its resource
 * name.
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

import com.brimelor.rediodramas.R;

public final class AdapterTagSearchKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvSearchKey;

  private AdapterTagSearchKeyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHot,
      @NonNull TextView tvSearchKey) {
    this.rootView = rootView;
    this.tvHot = tvHot;
    this.tvSearchKey = tvSearchKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTagSearchKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTagSearchKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent for layout params but never attaches. With attachToParent
    // true, a null parent fails on the addView call.
    View root = inflater.inflate(R.layout.adapter_tag_search_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTagSearchKeyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break reports the child that failed. If both are missing,
    // the message names tv_hot.
    missingId: {
      id = R.id.tv_hot;
      TextView tvHot = (TextView) rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_search_key;
      TextView tvSearchKey = (TextView) rootView.findViewById(id);
      if (tvSearchKey == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a lookup, so another root type raises
      // ClassCastException instead of the missing-view error.
      return new AdapterTagSearchKeyBinding((LinearLayout) rootView, tvHot, tvSearchKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
