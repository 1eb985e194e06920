/*
 * Gives typed access to the views of the comment detail layout so callers can use them without
 * looking each one up again. The two inflate methods build the layout and pass its root to bind.
 * bind finds every required child by id in a fixed order and only then calls the private
 * constructor. All fields are final and are set once, so an instance always points at the view
 * tree it was bound to. If any required child is absent, binding stops with a NullPointerException
 * that names that child's id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodrama.lib.view.TitleBar;
import com.brimelor.rediodramas.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so getRoot exposes the top-level view. The constructor is private, so
 * instances come only from bind, directly or through inflate.
 */
public final class ActivityCommentDetailBinding implements ViewBinding {
  /**
   * This is the same object as llRoot, because bind casts the root view for both fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final LinearLayout lySend;

  @NonNull
  public final RecyclerView rvImgList;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final View viewLine;

  private ActivityCommentDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivMore, @NonNull LinearLayout llComment, @NonNull RelativeLayout llRoot,
      @NonNull LinearLayout lySend, @NonNull RecyclerView rvImgList, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TitleBar titleBar,
      @NonNull TextView tvCommentCount, @NonNull TextView tvContent, @NonNull TextView tvCreateTime,
      @NonNull TextView tvMessage, @NonNull TextView tvNickName, @NonNull TextView tvSend,
      @NonNull View viewLine) {
    // Only stores references; bind has already checked that every view exists before calling this.
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.llComment = llComment;
    this.llRoot = llRoot;
    this.lySend = lySend;
    this.rvImgList = rvImgList;
    this.rvList = rvList;
    this.smartRefresh = smartRefresh;
    this.titleBar = titleBar;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvMessage = tvMessage;
    this.tvNickName = tvNickName;
    this.tvSend = tvSend;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent with attachToParent false builds the root without parent layout params and
   * leaves it detached for the caller to place.
   */
  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attaching is done by the explicit addView below. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if tv_content is absent, the lookups from iv_head through tv_comment_count succeed.
    // id then holds R.id.tv_content, the break skips the return, and control reaches the throw
    // below.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      // llRoot is not searched for; it is the root itself, cast directly. A root that is not a
      // RelativeLayout fails here with a ClassCastException, not with the missing-view error.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.ly_send;
      LinearLayout lySend = rootView.findViewById(id);
      if (lySend == null) {
        break missingId;
      }

      id = R.id.rv_img_list;
      RecyclerView rvImgList = rootView.findViewById(id);
      if (rvImgList == null) {
        break missingId;
      }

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

      id = R.id.tv_comment_count;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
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

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have returned non-null views.
      return new ActivityCommentDetailBinding((RelativeLayout) rootView, ivHead, ivMore, llComment,
          llRoot, lySend, rvImgList, rvList, smartRefresh, titleBar, tvCommentCount, tvContent,
          tvCreateTime, tvMessage, tvNickName, tvSend, viewLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view is missing instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
