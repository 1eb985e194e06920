/*
 * Binds the fragment_recommend layout to typed final fields: one banner, a LinearLayout, a single
 * RecyclerView, a NestedScrollView and four TextViews. inflate builds the tree and passes its root
 * to bind, which looks up eight child views by id and throws a NullPointerException naming the
 * first one that is absent. The root must be a SmartRefreshLayout, and it serves as both rootView
 * and smartRefresh.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodrama.lib.view.banner.Banner;
import com.brimelor.rediodramas.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Comes from the root view rather than from an id lookup, so it is the same object as rootView.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvRadioDrama;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvTimeTable;

  private FragmentRecommendBinding(@NonNull SmartRefreshLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout llCenter, @NonNull RecyclerView rvList,
      @NonNull NestedScrollView scrollView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvIndex, @NonNull TextView tvRadioDrama, @NonNull TextView tvShop,
      @NonNull TextView tvTimeTable) {
    this.rootView = rootView;
    this.banner = banner;
    this.llCenter = llCenter;
    this.rvList = rvList;
    this.scrollView = scrollView;
    this.smartRefresh = smartRefresh;
    this.tvIndex = tvIndex;
    this.tvRadioDrama = tvRadioDrama;
    this.tvShop = tvShop;
    this.tvTimeTable = tvTimeTable;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns this layout's root rather than the
    // parent; bind needs that root to find the ids.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    int id;
    // On each null result the block is left early and id still holds the failed lookup; for
    // example, if ll_center and rv_list are both missing, only ll_center is reported, because it
    // is checked first.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // A cast rather than a lookup, so a root of any other type throws ClassCastException here,
      // after the banner, ll_center, rv_list and scrollView checks have passed.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_radio_drama;
      TextView tvRadioDrama = rootView.findViewById(id);
      if (tvRadioDrama == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = rootView.findViewById(id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_time_table;
      TextView tvTimeTable = rootView.findViewById(id);
      if (tvTimeTable == null) {
        break missingId;
      }

      return new FragmentRecommendBinding((SmartRefreshLayout) rootView, banner, llCenter, rvList,
          scrollView, smartRefresh, tvIndex, tvRadioDrama, tvShop, tvTimeTable);
    }
    // Converts the id left over from the failed check into its resource name, so the exception
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
