/*
 * Holds typed references to the views of the activity_chase layout: its LinearLayout root, a
 * RecyclerView, a SmartRefreshLayout, a TitleBar and a nested LayoutNoDataBinding for an included
 * layout. Both inflate overloads build the view tree and pass it to bind. bind resolves each
 * required view by id and either returns a filled instance or throws, naming the first id it could
 * not find.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodrama.lib.view.TitleBar;
import com.brimelor.rediodramas.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityChaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the result of passing the view found under include_no_data to LayoutNoDataBinding.bind,
   * so callers reach the included layout through this nested binding rather than through a raw
   * view.
   */
  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TitleBar titleBar;

  private ActivityChaseBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoDataBinding includeNoData, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.includeNoData = includeNoData;
    this.rvList = rvList;
    this.smartRefresh = smartRefresh;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only supplies layout params. Attaching happens
    // in the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChaseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves its id for the error message.
    int id;
    missingId: {
      id = R.id.include_no_data;
      View includeNoData = rootView.findViewById(id);
      if (includeNoData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException after all
      // four lookups have passed.
      return new ActivityChaseBinding((LinearLayout) rootView, binding_includeNoData, rvList,
          smartRefresh, titleBar);
    }
    // id holds the lookup that failed. For example, if rv_list is absent the checks stop there,
    // smartRefresh and titleBar are never searched, and the message names rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
