/*
 * Binds the adapter_official_msg_item layout: a LinearLayout root, reused as llRoot, and two
 * TextViews. inflate inflates without attaching, adds the root to the parent on request and calls
 * bind, which throws a NullPointerException naming the first of tv_create_time and tv_msg_content
 * that is missing.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;

public final class AdapterOfficialMsgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by looking up an ID.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvMsgContent;

  private AdapterOfficialMsgItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView tvCreateTime, @NonNull TextView tvMsgContent) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvCreateTime = tvCreateTime;
    this.tvMsgContent = tvMsgContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOfficialMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOfficialMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the item root; addView then attaches it when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_official_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOfficialMsgItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before id is first assigned, so a root that is not a LinearLayout throws
      // ClassCastException here instead of a missing-view error.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = rootView.findViewById(id);
      if (tvMsgContent == null) {
        break missingId;
      }

      return new AdapterOfficialMsgItemBinding((LinearLayout) rootView, llRoot, tvCreateTime,
          tvMsgContent);
    }
    // On this path id is always one of the two TextView IDs, the only values it can hold at a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
