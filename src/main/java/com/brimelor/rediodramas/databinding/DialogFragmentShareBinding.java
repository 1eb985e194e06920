/*
 * Binds dialog_fragment_share: a LinearLayout root exposed as llContent, a RecyclerView and a
 * cancel TextView. The inflate overloads inflate the layout, optionally attach it, and call bind.
 * bind casts the root, looks up rv_list then tv_cancel, and throws a NullPointerException naming
 * whichever is missing first.
 */
package com.brimelor.rediodramas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimelor.rediodramas.R;

public final class DialogFragmentShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so both child views reach it only after bind has confirmed they are non-null.
   */
  private DialogFragmentShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rvList, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. The addView below attaches it, and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs first, so a root that is not a LinearLayout throws ClassCastException before
      // any child lookup.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same object as llContent.
      return new DialogFragmentShareBinding((LinearLayout) rootView, llContent, rvList, tvCancel);
    }
    // If both children are missing, rv_list is reported, because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
