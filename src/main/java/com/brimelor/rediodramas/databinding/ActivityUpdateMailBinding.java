/*
 * Gives typed access to the six views of the activity_update_mail layout. Both inflate overloads
 * end in bind, which looks up each view by ID in a fixed order and builds the instance only when
 * all are found; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodrama.lib.view.TitleBar;
import com.brimelor.rediodramas.R;

public final class ActivityUpdateMailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMail;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityUpdateMailBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etMail, @NonNull TitleBar titleBar, @NonNull TextView tvGetCode,
      @NonNull TextView tvMail, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etMail = etMail;
    this.titleBar = titleBar;
    this.tvGetCode = tvGetCode;
    this.tvMail = tvMail;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the root; attaching is always left false here and
    // done by hand below, so bind receives the layout's own root, and a true attachToParent with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_update_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateMailBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw below with id still set to the ID not
    // found, so when several views are missing only the first in this order is reported.
    missingId: {
      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_mail;
      EditText etMail = rootView.findViewById(id);
      if (etMail == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_mail;
      TextView tvMail = rootView.findViewById(id);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      return new ActivityUpdateMailBinding((LinearLayout) rootView, etCode, etMail, titleBar,
          tvGetCode, tvMail, tvUpdate);
    }
    // A missing et_mail, for example, gives "Missing required view with ID: " followed by its
    // package:id/et_mail resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
