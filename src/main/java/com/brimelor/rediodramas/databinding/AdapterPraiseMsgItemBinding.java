/*
 * Binds adapter_praise_msg_item, a LinearLayout row with one image view and four text views for
 * content, creation time, drama name and nickname. inflate inflates the layout and delegates to
 * bind. bind resolves the children by ID in a fixed order, aliases the root as llRoot, and throws
 * naming the first ID it cannot find.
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

public final class AdapterPraiseMsgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  /**
   * Same view as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDramaName;

  @NonNull
  public final TextView tvNickName;

  private AdapterPraiseMsgItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull LinearLayout llRoot, @NonNull TextView tvContent, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDramaName, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llRoot = llRoot;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvDramaName = tvDramaName;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPraiseMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPraiseMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. addView attaches the row and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_praise_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPraiseMsgItemBinding bind(@NonNull View rootView) {
    int id;
    // Order is iv_head, the root cast, then tv_content, tv_create_time, tv_drama_name,
    // tv_nick_name. For example, with iv_head present and tv_content missing, id is
    // R.id.tv_content at the break.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // This cast has no null check and does not change id. A root that is not a LinearLayout
      // throws ClassCastException after iv_head is found.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = (TextView) rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_drama_name;
      TextView tvDramaName = (TextView) rootView.findViewById(id);
      if (tvDramaName == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = (TextView) rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      return new AdapterPraiseMsgItemBinding((LinearLayout) rootView, ivHead, llRoot, tvContent,
          tvCreateTime, tvDramaName, tvNickName);
    }
    // id still holds the ID of the lookup that broke out, which getResourceName expands for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
