/*
 * Binds dialog_fragment_complain: the LinearLayout root, which doubles as llContent, plus
 * tv_cancel, tv_complain and tv_delete. Both inflate overloads finish in bind. bind looks up these
 * three children in that order and builds the binding only when all of them are found. Otherwise
 * it throws a NullPointerException naming the first missing ID.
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

public final class DialogFragmentComplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplain;

  @NonNull
  public final TextView tvDelete;

  /**
   * Private, so every instance has first passed the null checks in bind.
   */
  private DialogFragmentComplainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView tvCancel, @NonNull TextView tvComplain,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvCancel = tvCancel;
    this.tvComplain = tvComplain;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentComplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. Attaching happens only through the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_complain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentComplainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast sits inside the block but before any lookup. A root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      LinearLayout llContent = (LinearLayout) rootView;

      // Lookups are scoped to this root. An ID such as tv_cancel, which other layouts also use,
      // resolves here only to a view inside this layout.
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complain;
      TextView tvComplain = rootView.findViewById(id);
      if (tvComplain == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      return new DialogFragmentComplainBinding((LinearLayout) rootView, llContent, tvCancel,
          tvComplain, tvDelete);
    }
    // id holds whichever of the three IDs was being checked when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
