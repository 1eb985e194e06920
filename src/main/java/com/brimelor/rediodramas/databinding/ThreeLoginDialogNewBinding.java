/*
 * Wraps the three_login_dialog_new layout and binds the same four IDs as the older dialog binding:
 * the title plus the cancel, email and phone TextViews over a LinearLayout root. The inflate
 * overloads both end in bind, which resolves the children in order before constructing. As a
 * result, a layout lacking any of them yields an exception naming the first one missing, never a
 * half-filled binding.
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

import com.brimelor.rediodramas.R;

public final class ThreeLoginDialogNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView emailButton;

  @NonNull
  public final TextView phoneButton;

  @NonNull
  public final TextView tvTitle;

  private ThreeLoginDialogNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView emailButton, @NonNull TextView phoneButton,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.emailButton = emailButton;
    this.phoneButton = phoneButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeLoginDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root carries no container layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeLoginDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here. The actual attach happens in addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.three_login_dialog_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeLoginDialogNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The order of lookups decides which ID is reported when several are missing. Only the first
    // null is named, because the block exits there.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.email_button;
      TextView emailButton = rootView.findViewById(id);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.phone_button;
      TextView phoneButton = rootView.findViewById(id);
      if (phoneButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout with another root type fails with
      // ClassCastException instead of the missing-view error.
      return new ThreeLoginDialogNewBinding((LinearLayout) rootView, cancelButton, emailButton,
          phoneButton, tvTitle);
    }
    // Converts the failing ID to its resource name so the message identifies the view, not just a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
