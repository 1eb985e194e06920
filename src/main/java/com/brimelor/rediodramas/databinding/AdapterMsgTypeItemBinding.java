/*
 * Binds the six children of the adapter_msg_type_item layout, two ImageViews, three TextViews and
 * a plain View, under a LinearLayout root. Both inflate overloads lead to bind, which can also
 * take a view inflated elsewhere. bind finds the children by ID in declaration order and throws a
 * NullPointerException with the first missing ID's resource name, so a holder never contains a
 * null field.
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

public final class AdapterMsgTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvUnreadCount;

  /**
   * Declared as plain View, so the lookup accepts any view class carrying the view_line ID.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private constructor; callers go through bind, which has checked each argument.
   */
  private AdapterMsgTypeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivIcon, @NonNull TextView tvMsgContent, @NonNull TextView tvTypeName,
      @NonNull TextView tvUnreadCount, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvMsgContent = tvMsgContent;
    this.tvTypeName = tvTypeName;
    this.tvUnreadCount = tvUnreadCount;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMsgTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMsgTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the return value is the item root; the parent, if any,
    // only supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.adapter_msg_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMsgTypeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup and breaks out on null, so id identifies the failed
    // lookup; with iv_arrow, iv_icon and tv_msg_content present but tv_type_name absent, the error
    // names tv_type_name.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = rootView.findViewById(id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      TextView tvUnreadCount = rootView.findViewById(id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new AdapterMsgTypeItemBinding((LinearLayout) rootView, ivArrow, ivIcon, tvMsgContent,
          tvTypeName, tvUnreadCount, viewLine);
    }
    // Reached only through a break; throwing here instead of returning means bind never yields a
    // partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
