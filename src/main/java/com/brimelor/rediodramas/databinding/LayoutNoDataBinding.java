/*
 * Binds the no-data layout, a RelativeLayout root holding one TextView, and
 * FragmentWatchRecordListBinding also uses it to wrap its included copy of that layout. Because
 * the root doubles as rlNoData, only tv_no_data is looked up, and a missing one ends in a
 * NullPointerException naming it.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;

public final class LayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, so getRoot and rlNoData return one view.
   */
  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final TextView tvNoData;

  private LayoutNoDataBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlNoData, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rlNoData = rlNoData;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    // The root view itself is the rl_no_data layout.
    RelativeLayout rlNoData = (RelativeLayout) rootView;

    // The cast above runs before any lookup, so a root of another type fails with
    // ClassCastException before tv_no_data is searched.
    int id;
    missingId: {
      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      return new LayoutNoDataBinding((RelativeLayout) rootView, rlNoData, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
