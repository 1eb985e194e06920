/*
 * Binds seven views of the adapter_comment_msg_detail_item layout. bind looks up six IDs in turn
 * and throws a NullPointerException naming the first absent one; llRoot is not looked up but taken
 * as the root view itself, so llRoot and getRoot return the same LinearLayout.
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

public final class AdapterCommentMsgDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMore;

  /**
   * Same object as rootView, set from the root in bind rather than found by ID, so it can never be
   * reported missing.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvReplyNickName;

  private AdapterCommentMsgDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHead, @NonNull ImageView ivMore, @NonNull LinearLayout llRoot,
      @NonNull TextView tvContent, @NonNull TextView tvCreateTime, @NonNull TextView tvNickName,
      @NonNull TextView tvReplyNickName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.llRoot = llRoot;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvNickName = tvNickName;
    this.tvReplyNickName = tvReplyNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommentMsgDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommentMsgDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachment, if requested, happens by addView on the parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.adapter_comment_msg_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommentMsgDetailItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // The lookups skip llRoot, so id moves straight from R.id.iv_more to R.id.tv_content.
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

      // The cast comes before the text-view lookups, so a root that is not a LinearLayout fails
      // with ClassCastException even if a later view is also missing.
      LinearLayout llRoot = (LinearLayout) rootView;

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

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_reply_nick_name;
      TextView tvReplyNickName = rootView.findViewById(id);
      if (tvReplyNickName == null) {
        break missingId;
      }

      // The root is cast again here; it passes since the same cast already succeeded above, and
      // the rootView and llRoot arguments are one object.
      return new AdapterCommentMsgDetailItemBinding((LinearLayout) rootView, ivHead, ivMore,
          llRoot, tvContent, tvCreateTime, tvNickName, tvReplyNickName);
    }
    // A missing tv_reply_nick_name, the last lookup, is reported only after the other five checks
    // pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
