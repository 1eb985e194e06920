/*
 * Binds the goods-search layout: a search field with back and cancel controls, a refreshable list,
 * and an embedded empty-state section. inflate creates the root and passes it to bind. bind
 * resolves each child once and stores the empty-state section as its own nested binding rather
 * than as a raw View. Every field is set once and is non-null in any instance bind returns.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  /**
   * This field is a nested binding built from the include's root, so its inner views are reached
   * through it rather than through this class.
   */
  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvCancel;

  /**
   * The constructor is private; bind is the only path that creates instances, and only after every
   * lookup has succeeded.
   */
  private ActivitySearchGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull LayoutNoDataBinding includeNoData,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.includeNoData = includeNoData;
    this.ivBack = ivBack;
    this.rvList = rvList;
    this.smartRefresh = smartRefresh;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout's root rather than parent;
    // attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_search_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchGoodsBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the exception below.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.include_no_data;
      // The include is first found as a plain View, because its root class is not fixed by this
      // class.
      View includeNoData = rootView.findViewById(id);
      if (includeNoData == null) {
        break missingId;
      }
      // The nested binding is created before iv_back is looked up, so any failure inside
      // LayoutNoDataBinding.bind surfaces before the later lookups run.
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // rvList and smartRefresh are looked up separately from the root, so nesting between them in
      // the layout does not change how they are found here.
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all the
      // lookups have passed.
      return new ActivitySearchGoodsBinding((LinearLayout) rootView, etContent,
          binding_includeNoData, ivBack, rvList, smartRefresh, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is raised on purpose, even though nothing null was dereferenced; it carries
    // the resource name of the first view found missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
