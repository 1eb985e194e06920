/*
 * Binds dialog_fragment_give_drama, whose root is a RelativeLayout, to typed fields for an account
 * EditText, a close ImageView and four TextViews. The inflate overloads produce a root that is
 * either detached or attached by hand, then delegate to bind. bind checks each child by ID in
 * field order and constructs the binding only when none is null. The first missing ID is reported
 * by resource name in a NullPointerException. Unlike the LinearLayout dialogs alongside it, no
 * child field aliases the root.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;

public final class DialogFragmentGiveDramaBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast to RelativeLayout happens only when the binding is constructed,
   * after all children have been found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the six child views reach it only after bind has checked each one for null.
   */
  private DialogFragmentGiveDramaBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etAccount, @NonNull ImageView ivClose, @NonNull TextView tvCancel,
      @NonNull TextView tvSure, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentGiveDramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentGiveDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so attaching is left to the addView below. That call requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_give_drama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentGiveDramaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is stored before its lookup so the error path can name it. For example, with
      // et_account present but iv_close absent, the thrown message names iv_close.
      id = R.id.et_account;
      EditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This root cast throws ClassCastException if the layout's root is some other ViewGroup. It
      // is reached only after all six lookups succeed.
      return new DialogFragmentGiveDramaBinding((RelativeLayout) rootView, etAccount, ivClose,
          tvCancel, tvSure, tvTip, tvTitle);
    }
    // id is the ID from the check that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
