/*
 * Binds the version-update dialog layout: a RelativeLayout root holding a close image, a top
 * LinearLayout, a NestedScrollView, and content, title and update text views. inflate creates the
 * tree from the layout resource and delegates to bind, which finds each of the six children by ID
 * in a fixed order and throws on the first one missing. The private constructor is called only
 * after all six are found.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;

public final class DialogLayoutVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloseButton;

  @NonNull
  public final LinearLayout lyTopLayout;

  /**
   * Found by its own ID; tvContent is searched for separately from the root, so bind does not
   * check that it sits inside this scroll view.
   */
  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  private DialogLayoutVersionUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCloseButton, @NonNull LinearLayout lyTopLayout,
      @NonNull NestedScrollView svContent, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.ivCloseButton = ivCloseButton;
    this.lyTopLayout = lyTopLayout;
    this.svContent = svContent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards still gives the root the parent's layout params;
    // a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_layout_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutVersionUpdateBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks past the constructor to the throw with id set to that view's ID; with
    // ly_top_layout absent, the search stops at the second lookup and sv_content and later IDs are
    // never checked.
    missingId: {
      id = R.id.iv_close_button;
      ImageView ivCloseButton = (ImageView) rootView.findViewById(id);
      if (ivCloseButton == null) {
        break missingId;
      }

      id = R.id.ly_top_layout;
      LinearLayout lyTopLayout = (LinearLayout) rootView.findViewById(id);
      if (lyTopLayout == null) {
        break missingId;
      }

      id = R.id.sv_content;
      NestedScrollView svContent = (NestedScrollView) rootView.findViewById(id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = (TextView) rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a RelativeLayout.
      return new DialogLayoutVersionUpdateBinding((RelativeLayout) rootView, ivCloseButton,
          lyTopLayout, svContent, tvContent, tvTitle, tvUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
