/*
 * Binds the empty-state layout, a LinearLayout root with an icon, two tip TextViews and a refresh
 * TextView. inflate creates the view, optionally adds it to a parent, and hands it to bind. bind
 * checks each child id in order and throws a NullPointerException naming the first one missing.
 * The root itself is exposed twice, through getRoot and as llEmpty.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;

public final class LayoutViewEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyIcon;

  /**
   * Refers to the root view, not a child, so it needs no lookup and can never be reported as
   * missing.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvEmptyTip;

  @NonNull
  public final TextView tvEmptyTip2;

  @NonNull
  public final TextView tvRefresh;

  private LayoutViewEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmptyIcon,
      @NonNull LinearLayout llEmpty, @NonNull TextView tvEmptyTip, @NonNull TextView tvEmptyTip2,
      @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.ivEmptyIcon = ivEmptyIcon;
    this.llEmpty = llEmpty;
    this.tvEmptyTip = tvEmptyTip;
    this.tvEmptyTip2 = tvEmptyTip2;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_empty_icon;
      ImageView ivEmptyIcon = rootView.findViewById(id);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      // Taken between the first and second lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after iv_empty_icon was found; if the icon is missing, the
      // missing-id exception comes first.
      LinearLayout llEmpty = (LinearLayout) rootView;

      id = R.id.tv_empty_tip;
      TextView tvEmptyTip = rootView.findViewById(id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      id = R.id.tv_empty_tip_2;
      TextView tvEmptyTip2 = rootView.findViewById(id);
      if (tvEmptyTip2 == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      return new LayoutViewEmptyBinding((LinearLayout) rootView, ivEmptyIcon, llEmpty, tvEmptyTip,
          tvEmptyTip2, tvRefresh);
    }
    // id still holds the lookup that broke out, for example the tv_refresh id when only the
    // refresh text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
