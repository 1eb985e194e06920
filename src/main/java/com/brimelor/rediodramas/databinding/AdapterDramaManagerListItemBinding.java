/*
 * Gives typed access to the seventeen child views of the adapter_drama_manager_list_item layout,
 * whose root is a ConstraintLayout: images including a CustomRoundAngleImageView, two
 * RelativeLayout containers, a LinearLayout and many text views. Both inflate overloads inflate
 * the layout and call bind, and bind can also take an already inflated root. bind resolves each id
 * in a fixed order, assigning it to a local of the declared type, and builds the binding only when
 * every lookup succeeds. If any lookup fails it throws with the resource name of the first missing
 * id.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodrama.lib.view.CustomRoundAngleImageView;
import com.brimelor.rediodramas.R;

public final class AdapterDramaManagerListItemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDecorate;

  @NonNull
  public final ImageView ivHead;

  /**
   * Declared as the library's CustomRoundAngleImageView, so the view with id iv_img must be of
   * that class or a subclass.
   */
  @NonNull
  public final CustomRoundAngleImageView ivImg;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDramaName;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvGive;

  @NonNull
  public final TextView tvLeftSendNum;

  @NonNull
  public final TextView tvLoveCount;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvRadioDramaName;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Private; every argument has already been checked in bind, and the argument order must match
   * the order of the fields it assigns.
   */
  private AdapterDramaManagerListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDecorate, @NonNull ImageView ivHead,
      @NonNull CustomRoundAngleImageView ivImg, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlCount,
      @NonNull TextView tvContent, @NonNull TextView tvCreateTime, @NonNull TextView tvDramaName,
      @NonNull TextView tvExchange, @NonNull TextView tvGive, @NonNull TextView tvLeftSendNum,
      @NonNull TextView tvLoveCount, @NonNull TextView tvNickName, @NonNull TextView tvPlayCount,
      @NonNull TextView tvRadioDramaName, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.ivDecorate = ivDecorate;
    this.ivHead = ivHead;
    this.ivImg = ivImg;
    this.llTitle = llTitle;
    this.rlBottom = rlBottom;
    this.rlCount = rlCount;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvDramaName = tvDramaName;
    this.tvExchange = tvExchange;
    this.tvGive = tvGive;
    this.tvLeftSendNum = tvLeftSendNum;
    this.tvLoveCount = tvLoveCount;
    this.tvNickName = tvNickName;
    this.tvPlayCount = tvPlayCount;
    this.tvRadioDramaName = tvRadioDramaName;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDramaManagerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root keeps default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDramaManagerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not parent, which bind
    // requires; attaching happens by hand below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.adapter_drama_manager_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDramaManagerListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this exact order, and that order decides which id the error names when
      // several are absent.
      id = R.id.iv_decorate;
      ImageView ivDecorate = rootView.findViewById(id);
      if (ivDecorate == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_img;
      // findViewById infers its type from the assignment target, so a view with this id that is
      // not a CustomRoundAngleImageView throws ClassCastException here, not the missing-view
      // exception.
      CustomRoundAngleImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      // rl_bottom and rl_count are typed as RelativeLayout, so those ids must refer to
      // RelativeLayout views for this cast to succeed.
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_count;
      RelativeLayout rlCount = rootView.findViewById(id);
      if (rlCount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_drama_name;
      TextView tvDramaName = rootView.findViewById(id);
      if (tvDramaName == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_give;
      TextView tvGive = rootView.findViewById(id);
      if (tvGive == null) {
        break missingId;
      }

      id = R.id.tv_left_send_num;
      TextView tvLeftSendNum = rootView.findViewById(id);
      if (tvLeftSendNum == null) {
        break missingId;
      }

      id = R.id.tv_love_count;
      TextView tvLoveCount = rootView.findViewById(id);
      if (tvLoveCount == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = rootView.findViewById(id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_radio_drama_name;
      TextView tvRadioDramaName = rootView.findViewById(id);
      if (tvRadioDramaName == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root itself is cast to
      // ConstraintLayout, which throws ClassCastException for any other root type.
      return new AdapterDramaManagerListItemBinding((ConstraintLayout) rootView, ivDecorate, ivHead,
          ivImg, llTitle, rlBottom, rlCount, tvContent, tvCreateTime, tvDramaName, tvExchange, tvGive,
          tvLeftSendNum, tvLoveCount, tvNickName, tvPlayCount, tvRadioDramaName, tvUpdate);
    }
    // id still holds the id that failed. For example, if every view up to tv_exchange is found but
    // tv_give is not, the message names tv_give and the remaining lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
