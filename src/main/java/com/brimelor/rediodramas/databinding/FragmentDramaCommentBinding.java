/*
 * Binds the fragment_drama_comment layout, whose root is a SmartRefreshLayout. The tree holds a
 * BackgroundTitleView, an included no-data layout, a NestedScrollView, two RadioButtons inside a
 * RadioGroup, a RelativeLayout and a RecyclerView. The inflate overloads build the tree and pass
 * it to bind. bind looks up seven ids in a fixed order and wraps the included layout in its own
 * binding. The refresh layout is not looked up: it is taken from the root. The first child that
 * cannot be found ends bind with a NullPointerException naming its id. Otherwise every field is
 * set in one constructor call, and the fields never change afterwards.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.view.BackgroundTitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDramaCommentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final BackgroundTitleView btChooseSeries;

  /**
   * Nested binding for the include, so its inner views are typed fields too.
   */
  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final NestedScrollView nsView;

  /**
   * rbDate, rbHot and rgGroup are found by separate lookups under the root; nothing here checks
   * that the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton rbDate;

  @NonNull
  public final RadioButton rbHot;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentDramaCommentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull BackgroundTitleView btChooseSeries, @NonNull LayoutNoDataBinding includeNoData,
      @NonNull NestedScrollView nsView, @NonNull RadioButton rbDate, @NonNull RadioButton rbHot,
      @NonNull RadioGroup rgGroup, @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.btChooseSeries = btChooseSeries;
    this.includeNoData = includeNoData;
    this.nsView = nsView;
    this.rbDate = rbDate;
    this.rbHot = rbHot;
    this.rgGroup = rgGroup;
    this.rlTop = rlTop;
    this.rvList = rvList;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDramaCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: the tree is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDramaCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind later casts to
    // SmartRefreshLayout.
    View root = inflater.inflate(R.layout.fragment_drama_comment, parent, false);
    // Attaching needs a non-null parent; a null one throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDramaCommentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: bt_choose_series, include_no_data, ns_view, rb_date, rb_hot,
    // rg_group, rl_top, rv_list. The first missing one wins, so a tree lacking both ns_view and
    // rv_list reports ns_view.
    missingId: {
      id = R.id.bt_choose_series;
      BackgroundTitleView btChooseSeries = rootView.findViewById(id);
      if (btChooseSeries == null) {
        break missingId;
      }

      View includeNoData;
      id = R.id.include_no_data;
      includeNoData = rootView.findViewById(id);
      if (includeNoData == null) {
        break missingId;
      }
      // Done before the remaining lookups, so an exception from the nested bind stops the method
      // before ns_view is checked.
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      id = R.id.ns_view;
      NestedScrollView nsView = rootView.findViewById(id);
      if (nsView == null) {
        break missingId;
      }

      id = R.id.rb_date;
      RadioButton rbDate = rootView.findViewById(id);
      if (rbDate == null) {
        break missingId;
      }

      id = R.id.rb_hot;
      RadioButton rbHot = rootView.findViewById(id);
      if (rbHot == null) {
        break missingId;
      }

      id = R.id.rg_group;
      RadioGroup rgGroup = rootView.findViewById(id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The root is the refresh layout, so smartRefresh is the same object getRoot returns. A root
      // of another type fails here with ClassCastException.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      return new FragmentDramaCommentBinding((SmartRefreshLayout) rootView, btChooseSeries,
          binding_includeNoData, nsView, rbDate, rbHot, rgGroup, rlTop, rvList, smartRefresh);
    }
    // Only reached through a break, so id is always one of the eight checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
