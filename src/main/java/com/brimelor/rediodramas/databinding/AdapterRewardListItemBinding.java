/*
 * Binds adapter_reward_list_item, a LinearLayout root holding one image view, ivHead. inflate
 * inflates the layout and calls bind, which throws if iv_head cannot be found.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;

public final class AdapterRewardListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  private AdapterRewardListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead) {
    this.rootView = rootView;
    this.ivHead = ivHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRewardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRewardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. addView below attaches the row and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_reward_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRewardListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_head;
      // findViewById also searches the root's descendants, so iv_head may sit at any depth under
      // the root.
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // The root is cast only after iv_head is found. A root of another type then throws
      // ClassCastException.
      return new AdapterRewardListItemBinding((LinearLayout) rootView, ivHead);
    }
    // Only the iv_head lookup can break out, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
