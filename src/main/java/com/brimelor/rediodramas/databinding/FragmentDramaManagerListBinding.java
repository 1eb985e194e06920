/*
 * Binds the fragment_drama_manager_list layout: a RelativeLayout root with an included no-data
 * layout, a RecyclerView and a SmartRefreshLayout that is a child found by id, not the root. bind
 * checks the three ids in order and wraps the include in its own binding. A missing view throws a
 * NullPointerException carrying that view's resource name.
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

public final class FragmentDramaManagerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Found by lookup under the root, so it is a different object from getRoot, unlike layouts whose
   * root is the refresh view.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentDramaManagerListBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentDramaManagerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDramaManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind gets the layout root, which it casts to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_drama_manager_list, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDramaManagerListBinding bind(@NonNull View rootView) {
    int id;
    // Each break carries the current id to the throw. For example, if include_no_data exists but
    // rv_list does not, the message names rv_list and smartRefresh is never searched.
    missingId: {
      View includeNoData;
      id = R.id.include_no_data;
      includeNoData = rootView.findViewById(id);
      if (includeNoData == null) {
        break missingId;
      }
      // An exception from the nested bind stops this method before rv_list is looked up.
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

      // The cast requires a RelativeLayout root; another type throws ClassCastException.
      return new FragmentDramaManagerListBinding((RelativeLayout) rootView, binding_includeNoData,
          rvList, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
