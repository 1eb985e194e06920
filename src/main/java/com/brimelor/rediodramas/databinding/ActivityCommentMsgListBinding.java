/*
 * Gives typed access to the comment message list layout: a list, its refresh container, a title
 * bar, an "all read" text view and a nested no-data binding. inflate builds the layout and hands
 * it to bind. bind checks each required view in order and throws a NullPointerException naming the
 * first absent id.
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

public final class ActivityCommentMsgListBinding implements ViewBinding {
  /**
   * Root of the layout. Unlike the detail bindings, it is not stored again under a second field.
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

  private ActivityCommentMsgListBinding(@NonNull LinearLayout rootView,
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
  public static ActivityCommentMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done explicitly, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_comment_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentMsgListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The no-data include is checked first, so a problem inside it is reported before the list or
    // title bar is looked up.
    missingId: {
      id = R.id.include_no_data;
      View includeNoData = rootView.findViewById(id);
      if (includeNoData == null) {
        break missingId;
      }
      // LayoutNoDataBinding.bind validates the included layout's own children and throws with its
      // own id if one is missing.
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

      return new ActivityCommentMsgListBinding((LinearLayout) rootView, binding_includeNoData,
          rvList, smartRefresh, titleBar, tvAllRead);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
