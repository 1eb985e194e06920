/*
 * Holds the image, nested RelativeLayout and text view of the adapter_cherish_msg_item layout.
 * Both inflate methods end in bind, which requires cv_head_img, rl_text and tv_comment, in that
 * order, and throws a NullPointerException naming the first one not found.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;

public final class AdapterCherishMsgItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain ImageView, so whatever view class the layout declares under cv_head_img must
   * be an ImageView or subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final ImageView cvHeadImg;

  @NonNull
  public final RelativeLayout rlText;

  @NonNull
  public final TextView tvComment;

  private AdapterCherishMsgItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cvHeadImg, @NonNull RelativeLayout rlText, @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.cvHeadImg = cvHeadImg;
    this.rlText = rlText;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCherishMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added by hand only when attachToParent is true, which then
   * needs a non-null parent.
   */
  @NonNull
  public static AdapterCherishMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_cherish_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCherishMsgItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cv_head_img;
      ImageView cvHeadImg = rootView.findViewById(id);
      if (cvHeadImg == null) {
        break missingId;
      }

      id = R.id.rl_text;
      RelativeLayout rlText = rootView.findViewById(id);
      if (rlText == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      return new AdapterCherishMsgItemBinding((RelativeLayout) rootView, cvHeadImg, rlText,
          tvComment);
    }
    // Reached only by a break, so id holds the failing ID; getResourceName turns it into a
    // readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
