/*
 * Binds the dialog_fragment_common layout, exposing its LinearLayout root as llContent and its
 * tv_cancel child. The inflate overloads inflate the layout without attaching it and pass it to
 * bind. bind throws a NullPointerException naming tv_cancel if that child is missing.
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

public final class DialogFragmentCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCancel;

  private DialogFragmentCommonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and addView is called separately, so the view is attached at most
    // once. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCommonBinding bind(@NonNull View rootView) {
    // The cast runs before the labeled block. A root that is not a LinearLayout therefore fails
    // with ClassCastException before tv_cancel is looked up.
    LinearLayout llContent = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogFragmentCommonBinding((LinearLayout) rootView, llContent, tvCancel);
    }
    // Reachable only through the break, so id still holds R.id.tv_cancel here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
