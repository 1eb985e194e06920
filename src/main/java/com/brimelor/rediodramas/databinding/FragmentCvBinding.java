/*
 * Binds the fragment_cv layout, whose root is itself a SmartRefreshLayout containing a
 * RecyclerView. The inflate overloads build the tree and pass it to bind. bind finds the one child
 * by id and takes the refresh layout from the root. A missing rv_list ends in a
 * NullPointerException that names it.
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

public final class FragmentCvBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentCvBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root that bind casts
    // below.
    View root = inflater.inflate(R.layout.fragment_cv, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // No lookup here: the root is the refresh layout, so smartRefresh and getRoot return the
      // same object. A root of another type throws ClassCastException, and only rv_list can reach
      // the missing-id message.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      return new FragmentCvBinding((SmartRefreshLayout) rootView, rvList, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
