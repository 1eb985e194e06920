/*
 * Binds fragment_music_search: a SmartRefreshLayout root holding a RecyclerView and an included
 * no-data layout. bind finds the include by ID, wraps it in its own LayoutNoDataBinding, then
 * finds the list. It builds the binding only when both steps pass. The refresh layout is the root
 * itself.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMusicSearchBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * A nested binding rather than a View, so the included layout's children are reached through it.
   */
  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentMusicSearchBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LayoutNoDataBinding includeNoData, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.includeNoData = includeNoData;
    this.rvList = rvList;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_music_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_no_data;
      View includeNoData = rootView.findViewById(id);
      if (includeNoData == null) {
        break missingId;
      }
      // Runs before rv_list is checked, so anything LayoutNoDataBinding.bind throws surfaces ahead
      // of a missing-list error.
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // smartRefresh and rootView end up as the same object; the cast requires the root to be a
      // SmartRefreshLayout.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      return new FragmentMusicSearchBinding((SmartRefreshLayout) rootView, binding_includeNoData,
          rvList, smartRefresh);
    }
    // id is either include_no_data or rv_list, whichever lookup came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
