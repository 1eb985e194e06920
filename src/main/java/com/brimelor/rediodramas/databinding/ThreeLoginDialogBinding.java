/*
 * Wraps the three_login_dialog layout, giving typed access to its title and its cancel, email and
 * phone TextViews over a LinearLayout root. inflate creates the layout and passes the root to
 * bind. bind finds the four children by ID and builds the binding only if all are present.
 * Otherwise it throws with the name of the first missing ID.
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

public final class ThreeLoginDialogBinding implements ViewBinding {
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

  /**
   * Private, so bind is the only way to create one, and every field is known to be non-null once a
   * binding exists.
   */
  private ThreeLoginDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView emailButton, @NonNull TextView phoneButton, @NonNull TextView tvTitle) {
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
  public static ThreeLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching waits for addView below. With attachToParent
    // true, the parent must be non-null.
    View root = inflater.inflate(R.layout.three_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeLoginDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // If email_button is missing, for example, the block exits at that check with id set to it,
    // and the phone and title lookups never run.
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

      // The cast assumes a LinearLayout root; a different root type throws ClassCastException
      // before the binding is built.
      return new ThreeLoginDialogBinding((LinearLayout) rootView, cancelButton, emailButton,
          phoneButton, tvTitle);
    }
    // Reached only through a break, so id always holds the one lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
