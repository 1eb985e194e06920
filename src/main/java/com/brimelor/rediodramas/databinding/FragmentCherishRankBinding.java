/*
 * Gives typed access to the views of the fragment_cherish_rank layout so callers do not look each
 * child up by hand. Both inflate overloads build the view tree and pass it to bind. bind finds
 * each required child by id, wraps the included no-data view in its own binding, and builds the
 * instance around a RelativeLayout root. If any child is missing, construction stops with an
 * exception that names that id, so every instance that exists holds all of its views.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCherishRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding for the included layout, not the raw included view, so its own children can be
   * reached as typed fields.
   */
  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentCherishRankBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutNoDataBinding includeNoData, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.includeNoData = includeNoData;
    this.rvList = rvList;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCherishRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the new tree gets no parent layout params and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCherishRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the call returns the layout's own root rather than the
    // parent; the parent only supplies layout params, and attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_cherish_rank, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCherishRankBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. id still holds the
    // id just tried, so the message names the first missing view: a tree lacking rv_list reports
    // rv_list even if smartRefresh is also absent.
    missingId: {
      View includeNoData;
      id = R.id.include_no_data;
      includeNoData = rootView.findViewById(id);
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

      // The cast throws ClassCastException when the tree's root is not a RelativeLayout.
      return new FragmentCherishRankBinding((RelativeLayout) rootView, binding_includeNoData,
          rvList, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
