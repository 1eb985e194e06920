/*
 * Gives typed access to the head image, focus text and nick-name text of the adapter_cv_list_item
 * layout, whose root is a ConstraintLayout. inflate produces the view tree and hands it to bind,
 * which looks up the three children in order and returns a binding only when all are present.
 * Otherwise it throws NullPointerException naming the first missing id.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;

public final class AdapterCvListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvNickName;

  private AdapterCvListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView tvFocus, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvFocus = tvFocus;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCvListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCvListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value so that bind searches the right
    // tree; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.adapter_cv_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCvListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // If iv_head was found but this id is absent, the break leaves id equal to R.id.tv_focus,
      // and that is the name put in the message.
      id = R.id.tv_focus;
      TextView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      // Casts the root unchecked, so a layout whose root is another type fails with
      // ClassCastException instead.
      return new AdapterCvListItemBinding((ConstraintLayout) rootView, ivHead, tvFocus,
          tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
