/*
 * Binds the fragment_cv_detail layout: a RelativeLayout root with an included no-data layout and a
 * RecyclerView, and no refresh layout. inflate produces the tree and bind resolves both children
 * in order. The included view is wrapped in a nested binding before the list is checked. The first
 * id that is not found stops bind with a NullPointerException carrying its resource name.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;

public final class FragmentCvDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final RecyclerView rvList;

  private FragmentCvDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutNoDataBinding includeNoData, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.includeNoData = includeNoData;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCvDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the inflated root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCvDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; attaching, if asked for, happens below, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_cv_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCvDetailBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so breaking out leaves it on the missing one. For example,
    // an absent include_no_data reports that id and rv_list is never searched.
    missingId: {
      View includeNoData;
      id = R.id.include_no_data;
      includeNoData = rootView.findViewById(id);
      if (includeNoData == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method directly, not through the
      // missing-id path.
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // Succeeds only when the root is a RelativeLayout; another root type throws
      // ClassCastException.
      return new FragmentCvDetailBinding((RelativeLayout) rootView, binding_includeNoData, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
