/*
 * Gives typed access to the views of the fragment_radio_drama layout, whose root must be a
 * SmartRefreshLayout holding six RecyclerViews. Both inflate overloads end in bind, which looks up
 * each view by ID once and stores it in a final field, so later access needs no further searching.
 * bind either returns a binding with every field set or throws, so no field is ever null. The
 * smartRefresh field and getRoot return the same root object.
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

public final class FragmentRadioDramaBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvTag1;

  @NonNull
  public final RecyclerView rvTag2;

  @NonNull
  public final RecyclerView rvTag3;

  @NonNull
  public final RecyclerView rvTag4;

  @NonNull
  public final RecyclerView rvTag5;

  /**
   * Same object as rootView, because bind casts the root view itself and passes it for both
   * constructor parameters.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentRadioDramaBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvTag1, @NonNull RecyclerView rvTag2,
      @NonNull RecyclerView rvTag3, @NonNull RecyclerView rvTag4, @NonNull RecyclerView rvTag5,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.rvTag1 = rvTag1;
    this.rvTag2 = rvTag2;
    this.rvTag3 = rvTag3;
    this.rvTag4 = rvTag4;
    this.rvTag5 = rvTag5;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioDramaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the layout root that bind expects. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_radio_drama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioDramaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_tag1;
      RecyclerView rvTag1 = rootView.findViewById(id);
      if (rvTag1 == null) {
        break missingId;
      }

      id = R.id.rv_tag2;
      RecyclerView rvTag2 = rootView.findViewById(id);
      if (rvTag2 == null) {
        break missingId;
      }

      id = R.id.rv_tag3;
      RecyclerView rvTag3 = rootView.findViewById(id);
      if (rvTag3 == null) {
        break missingId;
      }

      id = R.id.rv_tag4;
      RecyclerView rvTag4 = rootView.findViewById(id);
      if (rvTag4 == null) {
        break missingId;
      }

      id = R.id.rv_tag5;
      RecyclerView rvTag5 = rootView.findViewById(id);
      if (rvTag5 == null) {
        break missingId;
      }

      // The root itself is the refresh layout, so this cast throws ClassCastException if bind is
      // handed a view whose root is another type.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      return new FragmentRadioDramaBinding((SmartRefreshLayout) rootView, rvList, rvTag1, rvTag2,
          rvTag3, rvTag4, rvTag5, smartRefresh);
    }
    // id still holds the last ID tried, so if rv_list and rv_tag1 exist but rv_tag2 does not, the
    // message names rv_tag2 in the package:id/rv_tag2 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
