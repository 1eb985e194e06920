/*
 * Holds typed references to the views of the activity_official_msg_list layout: an empty-state
 * include, a RecyclerView, a SmartRefreshLayout, a TitleBar and an all-read TextView. inflate
 * turns the layout into a view tree and passes it to bind, the only code that calls the private
 * constructor. bind looks each id up in field order and throws a NullPointerException naming the
 * first missing one. The include is exposed through its own LayoutNoDataBinding instead of as a
 * plain view.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodrama.lib.view.TitleBar;
import com.brimelor.rediodramas.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityOfficialMsgListBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns the concrete type; it is filled by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAllRead;

  private ActivityOfficialMsgListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoDataBinding includeNoData, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TitleBar titleBar,
      @NonNull TextView tvAllRead) {
    this.rootView = rootView;
    this.includeNoData = includeNoData;
    this.rvList = rvList;
    this.smartRefresh = smartRefresh;
    this.titleBar = titleBar;
    this.tvAllRead = tvAllRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfficialMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfficialMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a given parent supplies layout params, and the addView below
    // attaches only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_official_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfficialMsgListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A break out of this labelled block skips the constructor and falls to the throw with id
    // still holding the failed lookup.
    missingId: {
      View includeNoData;
      id = R.id.include_no_data;
      includeNoData = rootView.findViewById(id);
      if (includeNoData == null) {
        break missingId;
      }
      // The include's nested binding is created before rv_list is searched, keeping the lookups in
      // field order.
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

      id = R.id.tv_all_read;
      TextView tvAllRead = rootView.findViewById(id);
      if (tvAllRead == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityOfficialMsgListBinding((LinearLayout) rootView, binding_includeNoData,
          rvList, smartRefresh, titleBar, tvAllRead);
    }
    // Example: if include_no_data and rv_list are found but smartRefresh is not, id equals
    // R.id.smartRefresh and its full package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
