/*
 * Holds typed references to the views of the adapter_comment_msg_item layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass the result to bind, and bind
 * can also be called on a view that is already inflated. bind looks up every child by id and
 * throws if any one is absent, so a binding it returns has all fields set. llRoot and the private
 * rootView point to the same root view object.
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

public final class AdapterCommentMsgItemBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChead;

  @NonNull
  public final ImageView ivComment;

  /**
   * Not looked up by id, because bind assigns the root view itself here, so this is the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCnickName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDramaName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRepliedContent;

  @NonNull
  public final TextView tvRepliedContentTime;

  /**
   * Private, so instances come only from bind, after it has found every argument.
   */
  private AdapterCommentMsgItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChead,
      @NonNull ImageView ivComment, @NonNull LinearLayout llRoot, @NonNull TextView tvCnickName,
      @NonNull TextView tvContent, @NonNull TextView tvCreateTime, @NonNull TextView tvDramaName,
      @NonNull TextView tvNickName, @NonNull TextView tvRepliedContent,
      @NonNull TextView tvRepliedContentTime) {
    this.rootView = rootView;
    this.ivChead = ivChead;
    this.ivComment = ivComment;
    this.llRoot = llRoot;
    this.tvCnickName = tvCnickName;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvDramaName = tvDramaName;
    this.tvNickName = tvNickName;
    this.tvRepliedContent = tvRepliedContent;
    this.tvRepliedContentTime = tvRepliedContentTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommentMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommentMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root and not parent, and
    // bind needs that root; attaching is done by hand below. Passing parent still lets the
    // inflater build layout params for the root. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.adapter_comment_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommentMsgItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_chead;
      // findViewById also matches the root view itself, so each search covers the whole inflated
      // tree.
      ImageView ivChead = rootView.findViewById(id);
      if (ivChead == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      // A direct cast of the root: a root that is not a LinearLayout throws ClassCastException
      // here rather than reaching the missing-id message.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_cnick_name;
      TextView tvCnickName = rootView.findViewById(id);
      if (tvCnickName == null) {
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

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_replied_content;
      TextView tvRepliedContent = rootView.findViewById(id);
      if (tvRepliedContent == null) {
        break missingId;
      }

      id = R.id.tv_replied_content_time;
      TextView tvRepliedContentTime = rootView.findViewById(id);
      if (tvRepliedContentTime == null) {
        break missingId;
      }

      return new AdapterCommentMsgItemBinding((LinearLayout) rootView, ivChead, ivComment, llRoot,
          tvCnickName, tvContent, tvCreateTime, tvDramaName, tvNickName, tvRepliedContent,
          tvRepliedContentTime);
    }
    // Reached only through a break, and id still holds the last id assigned before it. For
    // example, if iv_chead is found but iv_comment is not, the message names iv_comment. Later
    // views are never searched, so only the first missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
