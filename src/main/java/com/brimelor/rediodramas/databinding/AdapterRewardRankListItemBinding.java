/*
 * Wraps one inflated reward-rank list row and gives typed references to its ImageView (ivHead) and
 * its index, nickname and reward-count text views. Both inflate calls build the row from its
 * layout and then pass it to bind. bind looks up every child once, so callers read the public
 * fields instead of searching the view tree again.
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

public final class AdapterRewardRankListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRewardCount;

  private AdapterRewardRankListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHead, @NonNull TextView tvIndex, @NonNull TextView tvNickName,
      @NonNull TextView tvRewardCount) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvIndex = tvIndex;
    this.tvNickName = tvNickName;
    this.tvRewardCount = tvRewardCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRewardRankListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRewardRankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params suited to it. Attaching
    // is done below by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_reward_rank_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRewardRankListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break out of this block therefore leaves
    // id naming the first child that was not found. Lookups run in field order, starting with
    // iv_head.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = (TextView) rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = (TextView) rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_reward_count;
      TextView tvRewardCount = (TextView) rootView.findViewById(id);
      if (tvRewardCount == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; any other type
      // raises ClassCastException here.
      return new AdapterRewardRankListItemBinding((LinearLayout) rootView, ivHead, tvIndex,
          tvNickName, tvRewardCount);
    }
    // Reached only when a child is missing. The numeric ID is turned into its resource name for
    // the message, so the failure names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
