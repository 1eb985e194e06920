/*
 * Binds the activity_official_msg_detail layout to typed fields: a rounded image view, a TitleBar
 * and three TextViews for content, creation time and title. inflate builds the views and calls
 * bind, which resolves the five ids in order and constructs the binding only when all are present.
 * A missing view ends binding with a NullPointerException that gives its resource name, so a
 * layout and this class that disagree fail at bind time rather than on later use.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodrama.lib.view.CustomRoundAngleImageView;
import com.brimelor.rediodrama.lib.view.TitleBar;
import com.brimelor.rediodramas.R;

public final class ActivityOfficialMsgDetailBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRoundAngleImageView ivImg;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvTitleName;

  private ActivityOfficialMsgDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRoundAngleImageView ivImg, @NonNull TitleBar titleBar,
      @NonNull TextView tvContent, @NonNull TextView tvCreateTime, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfficialMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfficialMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only shapes layout params, and addView below
    // performs the attachment, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_official_msg_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfficialMsgDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Every break from this block skips the constructor and reaches the throw with id set to the
    // failed lookup.
    missingId: {
      id = R.id.iv_img;
      // iv_img is looked up first, so a layout missing several of these views reports iv_img ahead
      // of the others.
      CustomRoundAngleImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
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

      id = R.id.tv_title_name;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      // All five views were found; the cast requires the root to be a LinearLayout.
      return new ActivityOfficialMsgDetailBinding((LinearLayout) rootView, ivImg, titleBar,
          tvContent, tvCreateTime, tvTitleName);
    }
    // For instance, if only tv_create_time is missing, the first three lookups pass, id ends as
    // R.id.tv_create_time, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
