/*
 * Binds the thirteen views of the adapter_comment_list_item layout, a LinearLayout root holding
 * images, text views, a nested LinearLayout, a RecyclerView and an ExpandTextView, to typed final
 * fields. inflate builds the tree and passes it to bind; bind checks each ID in alphabetical order
 * from iv_head to tv_praise and returns an instance only when all thirteen are found. The first
 * absent ID stops the lookup and is reported by name in a NullPointerException, so later views are
 * not checked.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;
import com.brimelor.rediodramas.activity.player.view.ExpandTextView;

public final class AdapterCommentListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llSubContent;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvSubList;

  @NonNull
  public final TextView tvCommentCount;

  /**
   * The declared type is ExpandTextView, so the view under tv_content must be that class or a
   * subclass; a plain TextView there would fail the implicit cast in bind.
   */
  @NonNull
  public final ExpandTextView tvContent;

  @NonNull
  public final TextView tvContentExtend;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDramaName;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPraise;

  /**
   * Private; bind is the only caller, and it passes the fourteen references in the same order as
   * the fields are declared.
   */
  private AdapterCommentListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivHot, @NonNull ImageView ivMore, @NonNull LinearLayout llSubContent,
      @NonNull RecyclerView rvSubList, @NonNull TextView tvCommentCount,
      @NonNull ExpandTextView tvContent, @NonNull TextView tvContentExtend,
      @NonNull TextView tvCreateTime, @NonNull TextView tvDramaName, @NonNull TextView tvFloor,
      @NonNull TextView tvNickName, @NonNull TextView tvPraise) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivHot = ivHot;
    this.ivMore = ivMore;
    this.llSubContent = llSubContent;
    this.rvSubList = rvSubList;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvContentExtend = tvContentExtend;
    this.tvCreateTime = tvCreateTime;
    this.tvDramaName = tvDramaName;
    this.tvFloor = tvFloor;
    this.tvNickName = tvNickName;
    this.tvPraise = tvPraise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching even when attachToParent is true, then adds the root itself, so
   * bind always receives the item's LinearLayout and never the parent; a null parent with
   * attachToParent true throws in addView.
   */
  @NonNull
  public static AdapterCommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_comment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommentListItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Each step first stores the ID in id, then looks it up, so id always names the view being
    // searched when a break happens.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = rootView.findViewById(id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_sub_content;
      LinearLayout llSubContent = rootView.findViewById(id);
      if (llSubContent == null) {
        break missingId;
      }

      id = R.id.rv_sub_list;
      RecyclerView rvSubList = rootView.findViewById(id);
      if (rvSubList == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The generic findViewById result is cast to ExpandTextView on assignment, so a type
      // mismatch surfaces as ClassCastException here rather than the missing-view exception.
      ExpandTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_extend;
      TextView tvContentExtend = rootView.findViewById(id);
      if (tvContentExtend == null) {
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

      id = R.id.tv_floor;
      TextView tvFloor = rootView.findViewById(id);
      if (tvFloor == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root; llSubContent is a separate view found by its
      // own ID.
      return new AdapterCommentListItemBinding((LinearLayout) rootView, ivHead, ivHot, ivMore,
          llSubContent, rvSubList, tvCommentCount, tvContent, tvContentExtend, tvCreateTime,
          tvDramaName, tvFloor, tvNickName, tvPraise);
    }
    // For example, a layout lacking tv_floor leaves id equal to R.id.tv_floor, and the message
    // ends with that ID's package:id/tv_floor name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
