/*
 * Binds the studio detail layout: a RelativeLayout root holding three BackgroundTitleView views,
 * three RecyclerViews, a NestedScrollView and an included empty-state layout. Callers inflate
 * R.layout.fragment_studio_detail or pass an existing tree to bind. bind resolves each id in turn
 * and wraps the include in its own LayoutNoDataBinding before it builds the instance. The first id
 * that resolves to null stops the chain and is named in a NullPointerException.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.view.BackgroundTitleView;

public final class FragmentStudioDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BackgroundTitleView btGf;

  @NonNull
  public final BackgroundTitleView btUnknow;

  @NonNull
  public final BackgroundTitleView btXd;

  @NonNull
  public final LayoutNoDataBinding includeNoData;

  /**
   * Three independent lists. The binding stores each as found and sets no adapter or layout
   * manager on any of them.
   */
  @NonNull
  public final RecyclerView rvList1;

  @NonNull
  public final RecyclerView rvList2;

  @NonNull
  public final RecyclerView rvList3;

  /**
   * A child found by id, distinct from the RelativeLayout root.
   */
  @NonNull
  public final NestedScrollView slContent;

  /**
   * Private; reached only from bind, after all eight lookups and the nested bind have succeeded.
   */
  private FragmentStudioDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull BackgroundTitleView btGf, @NonNull BackgroundTitleView btUnknow,
      @NonNull BackgroundTitleView btXd, @NonNull LayoutNoDataBinding includeNoData,
      @NonNull RecyclerView rvList1, @NonNull RecyclerView rvList2, @NonNull RecyclerView rvList3,
      @NonNull NestedScrollView slContent) {
    this.rootView = rootView;
    this.btGf = btGf;
    this.btUnknow = btUnknow;
    this.btXd = btXd;
    this.includeNoData = includeNoData;
    this.rvList1 = rvList1;
    this.rvList2 = rvList2;
    this.rvList3 = rvList3;
    this.slContent = slContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudioDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params during inflation. Attaching happens afterwards
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_studio_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudioDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_gf;
      BackgroundTitleView btGf = rootView.findViewById(id);
      if (btGf == null) {
        break missingId;
      }

      id = R.id.bt_unknow;
      BackgroundTitleView btUnknow = rootView.findViewById(id);
      if (btUnknow == null) {
        break missingId;
      }

      id = R.id.bt_xd;
      BackgroundTitleView btXd = rootView.findViewById(id);
      if (btXd == null) {
        break missingId;
      }

      // Checked after the three BackgroundTitleView lookups. If one of those views and the include
      // are both absent, that view's id is the one reported.
      id = R.id.include_no_data;
      View includeNoData = rootView.findViewById(id);
      if (includeNoData == null) {
        break missingId;
      }
      // Delegates to LayoutNoDataBinding.bind on the included view. The field keeps the nested
      // binding rather than the raw View.
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      id = R.id.rv_list1;
      RecyclerView rvList1 = rootView.findViewById(id);
      if (rvList1 == null) {
        break missingId;
      }

      id = R.id.rv_list2;
      RecyclerView rvList2 = rootView.findViewById(id);
      if (rvList2 == null) {
        break missingId;
      }

      id = R.id.rv_list3;
      RecyclerView rvList3 = rootView.findViewById(id);
      if (rvList3 == null) {
        break missingId;
      }

      id = R.id.sl_content;
      NestedScrollView slContent = rootView.findViewById(id);
      if (slContent == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if the layout root has another type.
      return new FragmentStudioDetailBinding((RelativeLayout) rootView, btGf, btUnknow, btXd,
          binding_includeNoData, rvList1, rvList2, rvList3, slContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
